// Stand-in for the custom widget library's ScreenUtil: a small working replacement written from this app's callers.
package com.lfh.custom.common.util;

import android.content.Context;

public class ScreenUtil {

    /** The display width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
