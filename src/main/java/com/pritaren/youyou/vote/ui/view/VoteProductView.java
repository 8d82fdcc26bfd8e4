package com.pritaren.youyou.vote.ui.view;

import com.pritaren.youyou.vote.base.presenter.BaseView;
import com.pritaren.youyou.vote.sdk.bean.Member;

/**
 * Order form for one vote product, paid by balance or Alipay.
 */
public interface VoteProductView extends BaseView {

    void showPayMethodDialog();

    void updatePrice();

    void updateTotalPrice(float totalPrice);

    void showAreaSelectDialog(int defaultSelection, String[] items);

    void zfbPay();

    void balancePay();

    void balancePaySuccess(Member.MemberInfo memberInfo);

    /**
     * @param orderInfo the order string handed to the Alipay SDK
     */
    void zfbOrderInfoCreateSuccess(String orderInfo);
}
