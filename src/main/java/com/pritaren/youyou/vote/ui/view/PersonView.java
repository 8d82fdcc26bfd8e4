/*
 * Personal-centre callbacks: member info and the order list arrive separately, and refreshSuccess
 * or refreshFail ends a refresh.
 */
package com.pritaren.youyou.vote.ui.view;

import com.pritaren.youyou.vote.base.presenter.BaseView;
import com.pritaren.youyou.vote.sdk.bean.Member;
import com.pritaren.youyou.vote.sdk.bean.OrderInfo;

import java.util.List;

/**
 * 个人中心
 */
public interface PersonView extends BaseView {

    void showContent();

    void updateUserInfo(Member.MemberInfo memberInfo);

    void loadData(boolean isRefresh);

    void refreshSuccess();

    void refreshFail();

    void updateOrderView(List<OrderInfo> data);
}
