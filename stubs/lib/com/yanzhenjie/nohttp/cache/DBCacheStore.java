// Stand-in for NoHttp's DBCacheStore: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

/**
 * Only keeps its enabled flag: the app's POST requests are never cached.
 */
public class DBCacheStore {

    private boolean mEnable;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        mEnable = enable;
        return this;
    }
}
