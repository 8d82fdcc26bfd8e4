// Stand-in for the custom widget library's DimenUtil: a small working replacement written from this app's callers.
package com.lfh.custom.common.util;

import android.content.Context;

public class DimenUtil {

    /** Callers pass a dimen resource id (R.dimen...); returns that dimension in px. */
    public static int dip2px(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
