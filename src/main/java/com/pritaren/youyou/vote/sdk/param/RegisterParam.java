/*
 * Carries the two registration inputs, a device key and a platform code, as a mutable bean;
 * platform defaults to 0 when unset.
 */
package com.pritaren.youyou.vote.sdk.param;

/**
 * 用户注册
 */
public class RegisterParam {

    /**
     * 设备唯一标识码
     */
    private String device_key;
    /**
     * 平台
     */
    private int platform;

    public String getDevice_key() {
        return device_key;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
