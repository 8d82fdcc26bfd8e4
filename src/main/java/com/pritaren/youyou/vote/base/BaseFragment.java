/*
 * Fragment counterpart of BaseActivity that implements BaseView for presenters. Dialogs go through
 * the child fragment manager, so they belong to this fragment rather than its activity. The
 * loading dialog uses one fixed tag for both show and hide. onCreate hands the shared app
 * component to setupComponent, and @CallSuper makes lint flag subclasses that override onCreate
 * without calling super, which would skip that injection.
 */
package com.pritaren.youyou.vote.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.lfh.custom.widget.dialog.LoadingDialogFragment;
import com.lfh.custom.widget.dialog.LoadingDialogParam;
import com.lfh.custom.widget.toast.ToastUtil;
import com.pritaren.youyou.vote.base.presenter.BaseView;
import com.pritaren.youyou.vote.inject.Dagger;
import com.pritaren.youyou.vote.inject.component.AppCmp;

public abstract class BaseFragment extends Fragment implements BaseView{

    private final static String LOADING_DIALOG = "loading_dialog";

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent(Dagger.instance.appCmp());
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with an empty message.
        showLoading("");
    }

    @Override
    public void showLoading(String message) {
        showDialog(LoadingDialogFragment.newInstance(LoadingDialogParam.builder()
                .setMessage(message)
                .build()), LOADING_DIALOG);
    }

    @Override
    public void hideLoading() {
        hideDialog(LOADING_DIALOG);
    }

    @Override
    public void toast(String msg) {
        // Null or empty messages are dropped. The toast is shown with the host activity as its
        // context.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void toast(@StringRes int resId) {
        toast(getString(resId));
    }

    /**
     * method: 显示对话框
     *
     * @param dialogFragment
     */
    public void showDialog(DialogFragment dialogFragment, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.add(dialogFragment, tag);
        // Committed at once, so a hideDialog straight after can find the dialog by its tag.
        // Allowing state loss avoids an exception after state is saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * method: 隐藏对话框
     */
    public void hideDialog(String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        // A missing tag makes this a no-op.
        if (dialogFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(dialogFragment);
            // Asynchronous commit, so the dialog can still be present right after this returns.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Empty hook run from onCreate. Override it to inject from appCmp.
     */
    protected void setupComponent(AppCmp appCmp) {
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void netWorkChange(){

    }
}
