/*
 * Both payment methods take the same twelve order arguments in the same order, so a caller can
 * build them once and then choose how the order is paid.
 */
package com.pritaren.youyou.vote.ui.presenter.impl;

public interface IVoteProductPresenter {

    void balancePay(String pDeviceKey, String pMemberId, int pPlatform, int pVoteType, int pProductId, String pTelephone, String pWeixin, String pArea, String pVoteUrl, String pVotePlayer, String pPayType, int pQuantity);

    void zfbPay(String pDeviceKey, String pMemberId, int pPlatform, int pVoteType, int pProductId, String pTelephone, String pWeixin, String pArea, String pVoteUrl, String pVotePlayer, String pPayType, int pQuantity);
}
