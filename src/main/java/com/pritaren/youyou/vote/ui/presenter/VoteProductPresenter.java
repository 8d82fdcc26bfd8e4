/*
 * Places a vote order and pays for it, either from the member's balance or by obtaining an Alipay
 * pay URL. Both methods take the same order details, copy them into a PayParam, serialise it to
 * JSON and post it through the injected HttpUtil, each to its own endpoint. Each request shows a
 * loading indicator in onStart and hides it in onFinish. Errors reach the VoteProductView as
 * toasts carrying the server's error text.
 */
package com.pritaren.youyou.vote.ui.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.presenter.BasePresenter;
import com.pritaren.youyou.vote.http.EntityRequest;
import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.http.Result;
import com.pritaren.youyou.vote.sdk.HttpConst;
import com.pritaren.youyou.vote.sdk.bean.AlipayPayData;
import com.pritaren.youyou.vote.sdk.bean.Member;
import com.pritaren.youyou.vote.sdk.param.PayParam;
import com.pritaren.youyou.vote.ui.presenter.impl.IVoteProductPresenter;
import com.pritaren.youyou.vote.ui.view.VoteProductView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.tools.NetUtils;

import javax.inject.Inject;

import log.KLog;

public class VoteProductPresenter extends BasePresenter<VoteProductView> implements IVoteProductPresenter {

    private HttpUtil mHttpUtil;

    @Inject
    VoteProductPresenter(HttpUtil pHttpUtil) {
        mHttpUtil = pHttpUtil;
    }


    /**
     * Balance payment: the server replies with the updated Member, which goes to balancePaySuccess
     * after a success toast. Offline, only a toast is shown, and neither a request nor the loading
     * indicator is started.
     */
    @Override
    public void balancePay(String pDeviceKey, String pMemberId, int pPlatform, int pVoteType, int pProductId, String pTelephone, String pWeixin, String pArea, String pVoteUrl, String pVotePlayer, String pPayType, int pQuantity) {
        if (!NetUtils.isNetworkAvailable()) {
            if (getView() != null) {
                getView().toast(R.string.kingvote_net_error);
            }
            return;
        }

        // Every argument is copied into the param as received; no field is validated or defaulted
        // here.
        PayParam lPayParam = new PayParam();
        lPayParam.setArea(pArea);
        lPayParam.setDevice_key(pDeviceKey);
        lPayParam.setMember_id(pMemberId);
        lPayParam.setPay_type(pPayType);
        lPayParam.setPlatform(pPlatform);
        lPayParam.setProduct_id(pProductId);
        lPayParam.setTelephone(pTelephone);
        lPayParam.setVote_player(pVotePlayer);
        lPayParam.setVote_type(pVoteType);
        lPayParam.setVote_url(pVoteUrl);
        lPayParam.setWeixin(pWeixin);
        lPayParam.setQuantity(pQuantity);

        String lJson = JSON.toJSONString(lPayParam);

        // The reply is parsed as a Member, the same bean the launch and profile requests use.
        EntityRequest<Member> lRequest = new EntityRequest<>(HttpConst.getInstance().getNewBalancePayUrl(), RequestMethod.POST, Member.class);
        lRequest.setContentType("UTF-8");
        lRequest.addHeader("Content-type", "application/json");
        lRequest.setDefineRequestBodyForJson(lJson);

        mHttpUtil.request(0, lRequest, new SimpleResponseListener<Result<Member>>() {
            // onStart and onFinish bracket the request, so the loading indicator is hidden after
            // both success and failure.
            @Override
            public void onStart(int what) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int i, Response<Result<Member>> response) {
                // A success flag with no member toasts the error text only when it is non-empty. A
                // non-success reply toasts the error text without that check.
                if (response.get().isSucceed()) {//请求成功
                    Member lMember = response.get().getResult();
                    if (lMember != null && lMember.getMember() != null) {
                        if (getView() != null) {
                            getView().toast(R.string.kingvote_vote_order_pay_success);
                            getView().balancePaySuccess(lMember.getMember());
                        }
                    } else {
                        if (getView() != null && response.get() != null && !TextUtils.isEmpty(response.get().getError())) {
                            getView().toast(response.get().getError());
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().toast(response.get().getError());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<Result<Member>> response) {
                // The error is toasted and logged only when a view is attached; with no view
                // attached, nothing is logged either.
                if (response != null && response.get() != null && getView() != null) {
                    getView().toast(response.get().getError());
                    KLog.e(response.get().getError());
                }
            }

            @Override
            public void onFinish(int what) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Alipay path with the same parameters and flow as balancePay. The reply carries a pay URL,
     * which is passed to zfbOrderInfoCreateSuccess, and no success toast is shown.
     */
    @Override
    public void zfbPay(String pDeviceKey, String pMemberId, int pPlatform, int pVoteType, int pProductId, String pTelephone, String pWeixin, String pArea, String pVoteUrl, String pVotePlayer, String pPayType, int pQuantity) {
        if (!NetUtils.isNetworkAvailable()) {
            if (getView() != null) {
                getView().toast(R.string.kingvote_net_error);
            }
            return;
        }
        PayParam lPayParam = new PayParam();
        lPayParam.setArea(pArea);
        lPayParam.setDevice_key(pDeviceKey);
        lPayParam.setMember_id(pMemberId);
        lPayParam.setPay_type(pPayType);
        lPayParam.setPlatform(pPlatform);
        lPayParam.setProduct_id(pProductId);
        lPayParam.setTelephone(pTelephone);
        lPayParam.setVote_player(pVotePlayer);
        lPayParam.setVote_type(pVoteType);
        lPayParam.setVote_url(pVoteUrl);
        lPayParam.setWeixin(pWeixin);
        lPayParam.setQuantity(pQuantity);

        String lJson = JSON.toJSONString(lPayParam);

        // The PayParam body is identical to balancePay's; only the endpoint and the parsed type,
        // AlipayPayData, differ.
        EntityRequest<AlipayPayData> lRequest = new EntityRequest<>(HttpConst.getInstance().getNewAlipayUrl(), RequestMethod.POST, AlipayPayData.class);
        lRequest.setContentType("UTF-8");
        lRequest.addHeader("Content-type", "application/json");
        lRequest.setDefineRequestBodyForJson(lJson);

        mHttpUtil.request(0, lRequest, new SimpleResponseListener<Result<AlipayPayData>>() {
            @Override
            public void onStart(int what) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int i, Response<Result<AlipayPayData>> response) {
                if (response.get().isSucceed()) {
                    AlipayPayData lAlipayPayData = response.get().getResult();
                    // A success flag with a null result produces no callback and no toast; the
                    // user only sees the loading indicator disappear.
                    if (lAlipayPayData != null && getView() != null) {
                        getView().zfbOrderInfoCreateSuccess(lAlipayPayData.getPayUrl());
                    }
                } else {
                    if (getView() != null) {
                        getView().toast(response.get().getError());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<Result<AlipayPayData>> response) {
                if (response != null && response.get() != null && getView() != null) {
                    getView().toast(response.get().getError());
                    KLog.e(response.get().getError());
                }
            }

            @Override
            public void onFinish(int what) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
