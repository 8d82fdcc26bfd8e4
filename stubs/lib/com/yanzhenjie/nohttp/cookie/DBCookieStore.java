// Stand-in for NoHttp's DBCookieStore: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.cookie;

import android.content.Context;

/**
 * When enabled, NoHttp.initialize installs a java.net.CookieManager as the default handler.
 */
public class DBCookieStore {

    private boolean mEnable;

    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public boolean isEnable() {
        return mEnable;
    }
}
