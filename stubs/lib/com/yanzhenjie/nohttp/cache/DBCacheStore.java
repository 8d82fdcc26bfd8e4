// Stand-in for NoHttp's DBCacheStore: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

/**
 * Caches nothing: the app's POST requests are never cached, so the enabled flag changes nothing.
 */
public class DBCacheStore {

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        return this;
    }
}
