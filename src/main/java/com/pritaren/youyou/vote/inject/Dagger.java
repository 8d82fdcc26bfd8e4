/*
 * Creates the app component lazily on the first call; the enum gives one holder, and the
 * synchronized method makes sure creation happens only once across threads.
 */
package com.pritaren.youyou.vote.inject;

import com.pritaren.youyou.vote.inject.component.AppCmp;
import com.pritaren.youyou.vote.inject.component.DaggerAppCmp;

//使用enum结合单例
public enum Dagger {
    instance;

    private AppCmp mAppCmp;

    public  synchronized  AppCmp appCmp() {
        if(mAppCmp == null) {
            mAppCmp = DaggerAppCmp.create();
        }
        return mAppCmp;
    }
}
