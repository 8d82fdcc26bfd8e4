// Stand-in for the custom widget library's ToastUtil: a small working replacement written from this app's callers.
package com.lfh.custom.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Shows a short toast. */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
