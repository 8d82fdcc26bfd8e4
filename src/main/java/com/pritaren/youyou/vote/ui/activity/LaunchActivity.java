/*
 * Splash screen that decides on startup whether the device still needs to register. If no member
 * ID is stored, it asks for the phone-state and storage permissions and then calls the presenter
 * to register with the device key and the Android platform constant. If a member ID is stored, it
 * goes to HomeActivity after 500 ms. The injected presenter must be attached before either path,
 * since it reports back through the LaunchView methods here. A permission refusal opens a dialog
 * whose confirm button retries the request and whose cancel button closes the app.
 */
package com.pritaren.youyou.vote.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lfh.custom.common.util.permission.OnPermissionResultListener;
import com.lfh.custom.common.util.permission.PermissionUtil;
import com.pritaren.youyou.vote.KingVoteConst;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseActivity;
import com.pritaren.youyou.vote.helper.DeviceUtil;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.inject.component.AppCmp;
import com.pritaren.youyou.vote.ui.presenter.LaunchPresenter;
import com.pritaren.youyou.vote.ui.view.LaunchView;

import javax.inject.Inject;

import log.KLog;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity implements LaunchView {

    /**
     * Public so the members injector can assign it directly. It is set in setComponent, which has
     * to run before onCreate uses it.
     */
    @Inject public LaunchPresenter mPresenter;

    @Override
    protected void setComponent(AppCmp cmp) {
        cmp.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching the view and context before loadData ensures the presenter can call back into
        // this activity once registration finishes.
        mPresenter.onViewAttach(this);
        mPresenter.setContext(this);
        // An empty or null stored member ID means this device has not registered, so the
        // permission and register flow runs.
        if(TextUtils.isEmpty(SharedPreferenceHelper.getInstance().getMemberId(this))){
            loadData();
        }else {
            // The 500 ms delay keeps the splash visible briefly before HomeActivity replaces it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHomeActivity();
                }
            }, 500);
        }
    }

    @Override
    public void loadData() {
        // Registration only starts after both permissions are granted, since it needs the device
        // key.
        PermissionUtil.request(this, new OnPermissionResultListener() {
            @Override
            public void onSuccess(Activity activity) {
                mPresenter.register(DeviceUtil.getDeviceKey(LaunchActivity.this), KingVoteConst.ANDROID);
            }

            @Override
            public void onFailure(Activity activity) {
                showErrorDialog(getString(R.string.kingvote_no_permission_title), getString(R.string.kingvote_permission_deny));

            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void goHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorDialog(String title, String msg) {
        // Cancel finishes this activity. Confirm calls loadData again, which re-requests
        // permissions, so the user can retry as often as they like.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(title)
                .content(msg)
                .negativeText(getString(R.string.kingvote_cancel))
                .positiveText(getString(R.string.kingvote_confirm))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        loadData();
                    }
                });

        // show throws BadTokenException if the activity's window is already gone. That case is
        // logged and the dialog is simply not shown.
        try {
            MaterialDialog dialog = builder.build();
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            KLog.e(e.getMessage());
        }
    }

}
