package com.pritaren.youyou.vote.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.UUID;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * method: 获取设备key;
     * Returns the stored device id. The first call makes a random UUID and stores it, so the key
     * sent to register is the same one later requests read through getDeviceId.
     */
    public static String getDeviceKey(Context context) {
        String deviceId = SharedPreferenceHelper.getInstance().getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedPreferenceHelper.getInstance().setDeviceId(context, deviceId);
        }
        return deviceId;
    }

    /**
     * Sizes params to the given width, keeping the design's aspect ratio in integer math,
     * e.g. width 1080 at 750x350 gives height 504.
     */
    public static ViewGroup.LayoutParams getLayoutParams(ViewGroup.LayoutParams params, int width, int designWidth, int designHeight) {
        params.width = width;
        params.height = width * designHeight / designWidth;
        return params;
    }
}
