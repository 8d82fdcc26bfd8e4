/*
 * Launch screen view: start loading, go on to home, or show an error dialog.
 */
package com.pritaren.youyou.vote.ui.view;

import com.pritaren.youyou.vote.base.presenter.BaseView;

/**
 * 启动页
 */
public interface LaunchView extends BaseView {

    void loadData();

    void goHomeActivity();

    void showErrorDialog(String title, String msg);
}
