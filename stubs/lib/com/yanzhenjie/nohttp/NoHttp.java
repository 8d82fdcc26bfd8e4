// Stand-in for NoHttp's NoHttp: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Keeps the global configuration and makes request queues.
 */
public class NoHttp {

    private static InitializationConfig sConfig;

    /** Keeps the config; an enabled cookie store installs a default CookieManager. */
    public static void initialize(InitializationConfig config) {
        sConfig = config;
        if (config.mCookieStore != null && config.mCookieStore.isEnable()) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    public static InitializationConfig getInitializeConfig() {
        return sConfig;
    }

    public static Context getContext() {
        return sConfig.mContext;
    }

    /** A queue that runs requests on the given number of worker threads. */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }
}
