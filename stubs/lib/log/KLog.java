// Stand-in for KLog's KLog: a small working replacement written from this app's callers.
package log;

import android.util.Log;

/** Error logging through android.util.Log; null messages are logged as "null". */
public class KLog {

    private static final String TAG = "KLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
