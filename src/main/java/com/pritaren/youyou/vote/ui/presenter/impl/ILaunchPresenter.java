package com.pritaren.youyou.vote.ui.presenter.impl;

public interface ILaunchPresenter {

    /**
     * Registers this device and stores the member id the server returns.
     */
    void register(String pDeviceKey, int pPlatform);
}
