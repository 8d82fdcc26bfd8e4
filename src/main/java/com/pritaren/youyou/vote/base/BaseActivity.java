/*
 * Base activity that implements BaseView, so presenters can show or hide a loading dialog and show
 * toasts through it. The loading dialog is a LoadingDialogFragment added under one fixed tag, and
 * hideLoading finds and removes it by that same tag. onCreate passes the shared app component to
 * setComponent after super.onCreate, so subclasses can inject their dependencies there.
 */
package com.pritaren.youyou.vote.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.lfh.custom.widget.dialog.LoadingDialogFragment;
import com.lfh.custom.widget.dialog.LoadingDialogParam;
import com.lfh.custom.widget.toast.ToastUtil;
import com.pritaren.youyou.vote.base.presenter.BaseView;
import com.pritaren.youyou.vote.inject.Dagger;
import com.pritaren.youyou.vote.inject.component.AppCmp;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Shared by showLoading and hideLoading. Two showLoading calls add two dialogs under this tag,
     * and one hideLoading removes only the one findFragmentByTag returns.
     */
    private final static String LOADING_DIALOG = "loading_dialog";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setComponent(Dagger.instance.appCmp());
    }

    @Override
    public void showLoading() {
        // An empty message is passed through to the dialog builder.
        showLoading("");
    }

    @Override
    public void showLoading(String message) {
        showDialog(LoadingDialogFragment.newInstance(LoadingDialogParam.builder()
                .setMessage(message).build()),
                LOADING_DIALOG);
    }

    @Override
    public void hideLoading() {
        hideDialog(LOADING_DIALOG);
    }

    @Override
    public void toast(String msg) {
        // Null or empty messages are skipped, so a string resource that resolves to "" shows
        // nothing.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.show(this, msg);
    }

    @Override
    public void toast(@StringRes int resId) {
        toast(getString(resId));
    }

    /**
     * The dialog is added at once, so a hideDialog right after finds it. Allowing state loss
     * avoids an IllegalStateException after onSaveInstanceState. The dialog may then be missing
     * when the activity is restored.
     */
    public void showDialog(DialogFragment dialogFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(dialogFragment, tag);
        transaction.commitNowAllowingStateLoss();
    }

    public void hideDialog(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        // If no dialog has this tag, nothing happens.
        if (dialogFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(dialogFragment);
            // Unlike the add, the removal is committed asynchronously, so the dialog may still be
            // attached right after this returns.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Empty hook, called from onCreate. Override it to take dependencies from appCmp.
     */
    protected void setComponent(AppCmp appCmp) {
    }
}
