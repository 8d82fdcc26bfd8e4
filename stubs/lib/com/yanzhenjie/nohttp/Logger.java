// Stand-in for NoHttp's Logger: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

import android.util.Log;

/**
 * Logs request failures through android.util.Log when debug is on.
 */
public class Logger {

    private static boolean sDebug;
    private static String sTag = "NoHttp";

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    /** Logs a failed request, only in debug. */
    public static void e(Throwable e) {
        if (sDebug) Log.e(sTag, "request failed", e);
    }
}
