/*
 * Application subclass that sets up process-wide libraries once, when the app process starts: the
 * NoHttp client with its caches, Glide's view tag id and Bugly crash reporting.
 */
package com.pritaren.youyou.vote;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

public class LotteryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        // NoHttp 初始化
        // 这里设置debug为开时，框架会自动打印一些错误，比如混淆后的问题。
        Logger.setDebug(false);
        Logger.setTag("KingVoteRequest");
        // Both timeouts are 10 * 1000 = 10000 ms. Cache and cookie stores are database-backed, so
        // they persist across restarts. retry(1) allows one extra attempt after a failed connect.
        NoHttp.initialize(InitializationConfig.newBuilder(context)
                .connectionTimeout(10 * 1000)
                .readTimeout(10 * 1000)
                .cacheStore(new DBCacheStore(context).setEnable(true)) // 如果不使用缓存，setEnable(false)禁用。
                .cookieStore(new DBCookieStore(context).setEnable(true)) // 如果不维护cookie，setEnable(false)禁用。
                .networkExecutor(new OkHttpNetworkExecutor())
                .retry(1) // 全局连接服务器失败的重试次数。
                .build());

        // Glide then keeps its request on a view under this id instead of the plain view tag, so
        // adapters can still use setTag. This must happen before any Glide load into a view.
        ViewTarget.setTagId(R.id.kingvote_glide_tag);


        // The false flag turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(),
                KingVoteConst.BUGLY_APPID,
                false);
    }
}
