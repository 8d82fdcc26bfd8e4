/*
 * Loads the profile screen's two data sets, member info and order history, as two independent POST
 * requests keyed by device key and member id. Each request has its own in-flight flag, which is
 * set before the request is sent and cleared in onFinish. Each callback reads the other request's
 * flag, so that when both are in flight only the one finishing second ends a pull-to-refresh with
 * refreshSuccess or refreshFail. loadData fires both requests back to back, and both callbacks
 * write to the same PersonView.
 */
package com.pritaren.youyou.vote.ui.presenter;

import com.alibaba.fastjson.JSON;
import com.pritaren.youyou.vote.base.presenter.BasePresenter;
import com.pritaren.youyou.vote.http.EntityRequest;
import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.http.Result;
import com.pritaren.youyou.vote.sdk.HttpConst;
import com.pritaren.youyou.vote.sdk.bean.Member;
import com.pritaren.youyou.vote.sdk.bean.OrderRecord;
import com.pritaren.youyou.vote.sdk.param.MemberParam;
import com.pritaren.youyou.vote.ui.presenter.impl.IPersonPresenter;
import com.pritaren.youyou.vote.ui.view.PersonView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.tools.NetUtils;

import javax.inject.Inject;

import log.KLog;

/**
 * 个人中心Presenter
 */

public class PersonPresenter extends BasePresenter<PersonView> implements IPersonPresenter {

    private HttpUtil mHttpUtil;
    /**
     * Each flag is true while its request is pending, and the other request's callbacks read it to
     * decide whether they should close the refresh.
     */
    private boolean mIsOrderListLoading;
    private boolean mIsMemberInfoLoading;

    @Inject
    PersonPresenter(HttpUtil pHttpUtil) {
        mHttpUtil = pHttpUtil;
    }

    @Override
    public void loadData(String pDeviceKey, String pMemberId, boolean pIsRefresh) {
        // Neither request waits for the other; their completion order decides which callback ends
        // the refresh.
        getMemberInfo(pDeviceKey, pMemberId, pIsRefresh);
        loadOrderList(pDeviceKey, pMemberId, pIsRefresh);
    }

    @Override
    public void getMemberInfo(String pDeviceKey, String pMemberId, final boolean pIsRefresh) {
        // A repeat call while the member request is pending sends nothing and reports
        // refreshSuccess for a refresh, so the indicator stops.
        if (mIsMemberInfoLoading) {
            if (pIsRefresh && getView() != null) {
                getView().refreshSuccess();
            }
            return;
        }
        mIsMemberInfoLoading = true;
        // Offline, a refresh fails while a first load still shows the content view; the flag is
        // reset because no onFinish will follow.
        if (!NetUtils.isNetworkAvailable()) {
            if (getView() != null) {
                if (pIsRefresh) {
                    getView().refreshFail();
                } else {
                    getView().showContent();
                }
            }
            mIsMemberInfoLoading = false;
            return;
        }
        MemberParam lMemberParam = new MemberParam();
        lMemberParam.setDevice_key(pDeviceKey);
        lMemberParam.setMember_id(pMemberId);

        String lJson = JSON.toJSONString(lMemberParam);
        EntityRequest<Member> lRequest = new EntityRequest<>(HttpConst.getInstance().getMemberInfoUrl(), RequestMethod.POST, Member.class);
        lRequest.setContentType("UTF-8");
        lRequest.addHeader("Content-type", "application/json");
        lRequest.setDefineRequestBodyForJson(lJson);

        mHttpUtil.request(0, lRequest, new SimpleResponseListener<Result<Member>>() {

            @Override
            public void onSucceed(int what, Response<Result<Member>> response) {
                // Content is shown on any delivered reply, before the result is checked, so the
                // content view appears even when the server rejects the request.
                if (getView() != null) {//更新内容显示
                    getView().showContent();
                }
                if (response.get().isSucceed()) {
                    Member lMember = response.get().getResult();
                    if (lMember != null && lMember.getMember() != null) {
                        if (getView() != null) {
                            // Example: during a refresh, if the order list is still loading, this
                            // branch only updates the user info. After its onFinish clears
                            // mIsMemberInfoLoading, the order callback sees false and ends the
                            // refresh itself.
                            if (pIsRefresh & !mIsOrderListLoading) {
                                getView().refreshSuccess();
                            }
                            getView().updateUserInfo(lMember.getMember());
                        }
                    } else {
                        // A success flag without member data counts as a failed refresh, but only
                        // when this request is the one finishing second.
                        if (getView() != null && pIsRefresh && !mIsOrderListLoading) {
                            getView().refreshFail();
                        }
                    }
                } else {
                    if (pIsRefresh && getView() != null && !mIsOrderListLoading) {
                        getView().refreshFail();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<Result<Member>> response) {
                // On a transport failure, a refresh reports refreshFail only if the order list has
                // already finished.
                if (getView() != null) {
                    if (pIsRefresh) {
                        if (!mIsOrderListLoading) {
                            getView().refreshFail();
                        }
                    } else {
                        // A first load that fails still switches to the content view instead of
                        // showing an error.
                        getView().showContent();
                    }
                }
                if (response != null && response.get() != null && !mIsOrderListLoading) {
                    KLog.e(response.get().getError());
                }
            }

            @Override
            public void onFinish(int what) {
                // Cleared only after this request's result callback, so an order callback running
                // later sees member info as finished.
                mIsMemberInfoLoading = false;
            }
        });
    }

    @Override
    public void loadOrderList(String pDeviceKey, String pMemberId, final boolean pIsRefresh) {
        // Same duplicate guard as getMemberInfo: a pending order request turns a repeat refresh
        // into refreshSuccess without sending anything.
        if (mIsOrderListLoading) {
            if (pIsRefresh && getView() != null) {
                getView().refreshSuccess();
            }
            return;
        }
        // Offline, only a refresh gets feedback. The check runs before the flag is set, so the
        // flag stays false on this path.
        if (!NetUtils.isNetworkAvailable()) {
            if (pIsRefresh && getView() != null) {
                getView().refreshFail();
            }
            mIsOrderListLoading = false;
            return;
        }
        mIsOrderListLoading = true;
        // The order request body is built from the same two fields as the member request, with the
        // reply parsed as an OrderRecord.
        MemberParam lMemberParam = new MemberParam();
        lMemberParam.setDevice_key(pDeviceKey);
        lMemberParam.setMember_id(pMemberId);

        String lJson = JSON.toJSONString(lMemberParam);
        EntityRequest<OrderRecord> lRequest = new EntityRequest<>(HttpConst.getInstance().getOrderRecordUrl(), RequestMethod.POST, OrderRecord.class);
        lRequest.setContentType("UTF-8");
        lRequest.addHeader("Content-type", "application/json");
        lRequest.setDefineRequestBodyForJson(lJson);

        HttpUtil.getInstance().request(1, lRequest, new SimpleResponseListener<Result<OrderRecord>>() {

            @Override
            public void onSucceed(int what, Response<Result<OrderRecord>> response) {
                // An order record with a non-null inner list is handed to updateOrderView. The
                // refresh is closed here only if member info has already finished; otherwise the
                // member callback closes it later.
                if (response.get().isSucceed()) {//请求成功
                    OrderRecord lOrderRecord = response.get().getResult();
                    if (lOrderRecord != null && lOrderRecord.getOrderRecord() != null) {
                        if (getView() != null) {
                            if (pIsRefresh && !mIsMemberInfoLoading) {
                                getView().refreshSuccess();
                            }
                            getView().updateOrderView(lOrderRecord.getOrderRecord());
                        }
                    } else {
                        if (getView() != null && pIsRefresh && !mIsMemberInfoLoading) {
                            getView().refreshFail();
                        }
                    }
                } else {//请求失败
                    if (getView() != null && pIsRefresh && !mIsMemberInfoLoading) {
                        getView().refreshFail();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<Result<OrderRecord>> response) {
                // A transport failure ends a refresh as failed only when member info is no longer
                // loading, and the error text is logged whenever present.
                if (getView() != null && pIsRefresh && !mIsMemberInfoLoading) {
                    getView().refreshFail();
                }
                if(response != null && response.get() != null){
                    KLog.e(response.get().getError());
                }
            }

            @Override
            public void onFinish(int what) {
                // Cleared after this request's result callback, so a member callback that runs
                // afterwards sees the order list as done.
                mIsOrderListLoading = false;
            }
        });
    }
}
