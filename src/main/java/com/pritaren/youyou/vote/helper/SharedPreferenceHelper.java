/*
 * Stores and reads the device id, member id and balance in one private SharedPreferences file,
 * reached through a lazily created singleton. Each setter writes a single key and commits it. Each
 * getter reads a single key and falls back to a default when that key was never written.
 */
package com.pritaren.youyou.vote.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps no state of its own. Every call opens the private "king_vote_cp" file through the
 * given context.
 */
public final class SharedPreferenceHelper {
    private final static String SHARED_PREFERENCE_NAME = "king_vote_cp";

    /**
     * Created on the first getInstance call.
     */
    private static SharedPreferenceHelper sInstance;

    private final static String DEVICE_ID = "device_id";
    private final static String MEMBER_ID = "member_id";
    private final static String BALANCE = "balance";

    private SharedPreferenceHelper() {
    }

    public static SharedPreferenceHelper getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferenceHelper.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferenceHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * method: 设置设备id;
     *
     * @param deviceId
     */
    public void setDeviceId(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DEVICE_ID, deviceId);
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }

    /**
     * method: 获取设备id;
     *
     * @param context
     * @return
     */
    public String getDeviceId(Context context) {
        // Returns "" when no device id has been saved.
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(DEVICE_ID, "");
    }

    /**
     * method: 设置会员id;
     *
     * @param context
     * @param memberId
     */
    public void setMemberId(Context context, String memberId) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(MEMBER_ID, memberId);
        editor.commit();
    }

    /**
     * method: 获取会员id
     *
     * @param context
     */
    public String getMemberId(Context context) {
        // Returns "" when no member id has been saved.
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(MEMBER_ID, "");
    }

    /**
     * 设置会员余额
     */
    public void setBalance(Context context, float balance) {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as a float, so amounts carry float precision, not exact decimals.
        editor.putFloat(BALANCE, balance);
        editor.commit();
    }

    /**
     * 获取会员余额
     */
    public float getBalance(Context context) {
        // Reads 0 on a fresh install or before any balance has been saved.
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getFloat(BALANCE, 0);
    }
}
