// Stand-in for the custom widget library's PermissionUtil: a small working replacement written from this app's callers.
package com.lfh.custom.common.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions. The activity must be a FragmentActivity: the answer comes back to a
 * headless fragment, so the activity needs no onRequestPermissionsResult of its own.
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 0x51;
    private static final String TAG = "permission_util";

    /** onSuccess at once when all are granted; otherwise asks, then onSuccess or onFailure. */
    public static void request(Activity activity, OnPermissionResultListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ResultFragment fragment = new ResultFragment();
                fragment.mListener = listener;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, TAG).commitNowAllowingStateLoss();
                fragment.requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        listener.onSuccess(activity);
    }

    /** Receives the answer, removes itself and tells the listener. */
    public static class ResultFragment extends Fragment {

        OnPermissionResultListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) mListener.onSuccess(activity);
            else mListener.onFailure(activity);
        }
    }
}
