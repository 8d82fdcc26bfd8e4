// Stand-in for NoHttp's InitializationConfig: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

/**
 * Global settings: timeouts in ms, retries on IOException, stores and the network executor.
 */
public class InitializationConfig {

    Context mContext;
    private int mConnectTimeout = 10 * 1000;
    private int mReadTimeout = 10 * 1000;
    private int mRetry;
    DBCookieStore mCookieStore;
    private OkHttpNetworkExecutor mNetworkExecutor = new OkHttpNetworkExecutor();

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public int getRetry() {
        return mRetry;
    }

    public OkHttpNetworkExecutor getNetworkExecutor() {
        return mNetworkExecutor;
    }

    public static class Builder {

        private final InitializationConfig mConfig = new InitializationConfig();

        Builder(Context context) {
            mConfig.mContext = context;
        }

        public Builder connectionTimeout(int ms) {
            mConfig.mConnectTimeout = ms;
            return this;
        }

        public Builder readTimeout(int ms) {
            mConfig.mReadTimeout = ms;
            return this;
        }

        public Builder cacheStore(DBCacheStore store) {
            // This stub ignores the store it is given, unlike NoHttp, whose configuration keeps
            // the cache store for requests to use.
            return this;
        }

        public Builder cookieStore(DBCookieStore store) {
            mConfig.mCookieStore = store;
            return this;
        }

        public Builder networkExecutor(OkHttpNetworkExecutor executor) {
            mConfig.mNetworkExecutor = executor;
            return this;
        }

        public Builder retry(int count) {
            mConfig.mRetry = count;
            return this;
        }

        public InitializationConfig build() {
            return mConfig;
        }
    }
}
