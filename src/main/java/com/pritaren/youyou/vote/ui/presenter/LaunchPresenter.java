/*
 * Registers the device with the backend at launch and, on success, stores the returned member id
 * and sends the view to the home screen. setContext must be called before register, because every
 * error dialog reads its strings from the stored context. register serialises a RegisterParam to
 * JSON and posts it through the injected HttpUtil. A rejected reply shows an error dialog, and so
 * does a transport failure that carries a result. A success carrying a member persists its id
 * through SharedPreferenceHelper before navigating.
 */
package com.pritaren.youyou.vote.ui.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.presenter.BasePresenter;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.http.EntityRequest;
import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.http.Result;
import com.pritaren.youyou.vote.sdk.HttpConst;
import com.pritaren.youyou.vote.sdk.bean.Member;
import com.pritaren.youyou.vote.sdk.param.RegisterParam;
import com.pritaren.youyou.vote.ui.presenter.impl.ILaunchPresenter;
import com.pritaren.youyou.vote.ui.view.LaunchView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.tools.NetUtils;

import javax.inject.Inject;

public class LaunchPresenter extends BasePresenter<LaunchView> implements ILaunchPresenter {

    private HttpUtil mHttpUtil;
    /**
     * Holds the application context set by setContext; a null value here makes any error-dialog
     * path fail when it looks up strings.
     */
    private Context mContext;

    @Inject
    LaunchPresenter(HttpUtil pHttpUtil) {
        mHttpUtil = pHttpUtil;
    }

    public void setContext(Context pContext) {
        // The application context is kept rather than the caller's, so a pending request does not
        // hold on to an Activity.
        mContext = pContext.getApplicationContext();
    }

    @Override
    public void register(String pDeviceKey, int pPlatform) {
        if (!NetUtils.isNetworkAvailable() && getView() != null) {
            getView().showErrorDialog(mContext.getString(R.string.kingvote_net_error), mContext.getString(R.string.kingvote_check_net));
            return;
        }
        // The device key and platform are the only fields sent; the reply is parsed as a Member.
        RegisterParam lRegisterParam = new RegisterParam();
        lRegisterParam.setDevice_key(pDeviceKey);
        lRegisterParam.setPlatform(pPlatform);
        String lJson = JSON.toJSONString(lRegisterParam);
        EntityRequest<Member> lRequest = new EntityRequest<Member>(HttpConst.getInstance().getRegisterUrl(), RequestMethod.POST, Member.class);
        lRequest.setContentType("UTF-8");
        lRequest.addHeader("Content-type", "application/json");
        lRequest.setDefineRequestBodyForJson(lJson);
        mHttpUtil.request(0, lRequest, new SimpleResponseListener<Result<Member>>() {
            @Override
            public void onSucceed(int i, Response<Result<Member>> response) {
                // A success flag with no Member, or a Member whose inner member is null, ends with
                // nothing shown and no navigation.
                if (response.get().isSucceed()) {//成功
                    Member lMember = response.get().getResult();
                    if (lMember != null && lMember.getMember() != null) {
                        // The id is persisted before navigation and is saved even when no view is
                        // attached.
                        SharedPreferenceHelper.getInstance().setMemberId(mContext, lMember.getMember().getId());
                        if (getView() != null) {
                            getView().goHomeActivity();
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorDialog(mContext.getString(R.string.kingvote_net_error), mContext.getString(R.string.kingvote_check_net));
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<Result<Member>> response) {
                // A transport failure shows the server's error text under the request-error title,
                // and shows nothing when the response holds no result.
                if (getView() != null) {
                    if (response != null && response.get() != null) {
                        getView().showErrorDialog(mContext.getString(R.string.kingvote_request_error), response.get().getError());
                    }
                }
            }
        });
    }
}
