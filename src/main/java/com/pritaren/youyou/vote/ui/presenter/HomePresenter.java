/*
 * Fetches the vote-type catalogue for the home screen and reports the outcome to the attached
 * HomeView. loadVoteType rejects overlapping calls with a loading flag and checks connectivity
 * first. It then posts a request through the injected HttpUtil, and its listener maps a usable
 * result to the content view plus the vote types. Every failure ends in refreshFail for a
 * pull-to-refresh, or in the error view for a first load. The flag is cleared in onFinish, so a
 * new load is accepted only after the previous request has completed.
 */
package com.pritaren.youyou.vote.ui.presenter;

import com.pritaren.youyou.vote.base.presenter.BasePresenter;
import com.pritaren.youyou.vote.http.EntityRequest;
import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.http.Result;
import com.pritaren.youyou.vote.sdk.HttpConst;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeNew;
import com.pritaren.youyou.vote.ui.presenter.impl.IHomePresenter;
import com.pritaren.youyou.vote.ui.view.HomeView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.tools.NetUtils;

import javax.inject.Inject;

import log.KLog;

public class HomePresenter extends BasePresenter<HomeView> implements IHomePresenter {

    private HttpUtil mHttpUtil;
    /**
     * True from the start of a request until its onFinish callback runs; a call made meanwhile is
     * rejected, not queued.
     */
    private boolean mIsLoading;

    @Inject
    HomePresenter(HttpUtil pHttpUtil) {
        mHttpUtil = pHttpUtil;
    }

    @Override
    public void loadVoteType(final boolean pIsRefresh) {
        // A refresh arriving while a load is in flight is ended with refreshFail so its indicator
        // stops; a non-refresh call is dropped silently.
        if (mIsLoading) {
            if (getView() != null && pIsRefresh) {
                getView().refreshFail();
            }
            return;
        }
        mIsLoading = true;
        // Offline, the flag is reset before returning, because no request is sent and so no
        // onFinish will ever clear it.
        if (!NetUtils.isNetworkAvailable()) {
            if (getView() != null) {
                if (pIsRefresh) {
                    getView().refreshFail();
                } else {
                    getView().showErrorView();
                }
            }
            mIsLoading = false;
            return;
        }

        // No JSON body is set on this request, unlike the other presenters' requests; only the
        // content-type headers are added.
        EntityRequest<VoteTypeNew> request = new EntityRequest<>(HttpConst.getInstance().getNewVoteProductUrl(), RequestMethod.POST, VoteTypeNew.class);
        request.setContentType("UTF-8");
        request.addHeader("Content-type", "application/json");
        mHttpUtil.request(0, request, new SimpleResponseListener<Result<VoteTypeNew>>() {
            @Override
            public void onSucceed(int what, Response<Result<VoteTypeNew>> response) {
                // A success flag with a non-null result shows content, ends a refresh as
                // successful, then passes the vote types. A null result or a non-success reply
                // falls back to the same refreshFail/error-view split as a transport failure.
                if (response.get().isSucceed()) {
                    VoteTypeNew lVoteTypeNew = response.get().getResult();
                    if (lVoteTypeNew != null) {
                        if (getView() != null) {
                            getView().showContentView();
                            if (pIsRefresh)
                                getView().refreshSuccess();
                            getView().showVoteType(lVoteTypeNew);
                        }
                    } else {
                        if (getView() != null)
                            if (pIsRefresh)
                                getView().refreshFail();
                            else
                                getView().showErrorView();
                    }
                } else {
                    if (getView() != null)
                        if (pIsRefresh)
                            getView().refreshFail();
                        else
                            getView().showErrorView();
                }
            }

            @Override
            public void onFailed(int what, Response<Result<VoteTypeNew>> response) {
                // A transport failure uses the refresh/error-view split too; the error text is
                // logged only when the response carries a result object.
                if (getView() != null)
                    if (pIsRefresh)
                        getView().refreshFail();
                    else
                        getView().showErrorView();

                if (response != null && response.get() != null) {
                    KLog.e(response.get().getError());
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after the success or failure callback and reopens the presenter for the
                // next loadVoteType call.
                mIsLoading = false;
            }
        });
    }
}
