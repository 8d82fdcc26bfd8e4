// Stand-in for the custom widget library's OnPermissionResultListener: a small working replacement written from this app's callers.
package com.lfh.custom.common.util.permission;

import android.app.Activity;

/** Told whether all requested permissions were granted. */
public interface OnPermissionResultListener {

    void onSuccess(Activity activity);

    void onFailure(Activity activity);
}
