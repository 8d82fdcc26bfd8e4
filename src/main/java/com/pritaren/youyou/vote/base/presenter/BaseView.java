package com.pritaren.youyou.vote.base.presenter;

import android.support.annotation.StringRes;

/**
 * Display contract that presenters call to toggle a loading indicator and show short messages.
 */
public interface BaseView {

    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void toast(String msg);

    void toast(@StringRes int resId);

}
