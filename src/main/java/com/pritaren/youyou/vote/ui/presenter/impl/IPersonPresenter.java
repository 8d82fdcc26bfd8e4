/*
 * Personal-centre presenter: each call takes the device key and member id, plus a flag marking a
 * refresh.
 */
package com.pritaren.youyou.vote.ui.presenter.impl;

public interface IPersonPresenter {

    /**
     * Loads member info and the order list.
     */
    void loadData(String pDeviceKey, String pMemberId, boolean pIsRefresh);

    void getMemberInfo(String pDeviceKey, String pMemberId, boolean pIsRefresh);

    void loadOrderList(String pDeviceKey, String pMemberId, boolean pIsRefresh);
}
