/*
 * Connects the NoHttp response callbacks to this package's HttpListener. Success and failure are
 * passed on only while the request is not canceled, but onFinish is always passed on. The listener
 * may be null; when it is not, the request must not be null either, because its canceled state is
 * checked first.
 */
package com.pritaren.youyou.vote.http;

import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 请求异步回掉。
 */
public class DefaultResponseListener<T> implements OnResponseListener<Result<T>> {

    private HttpListener<T> httpListener;

    private AbstractRequest<T> abstractRequest;

    public DefaultResponseListener(HttpListener<T> httpListener, AbstractRequest<T> abstractRequest) {
        this.httpListener = httpListener;
        this.abstractRequest = abstractRequest;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<Result<T>> response) {
        // response.get() is the Result built by AbstractRequest.parseResponse, so a server error
        // code still arrives here as a failed Result, not through onFailed.
        if (httpListener != null && !abstractRequest.isCanceled())
            httpListener.onSucceed(what, response.get());
    }

    @Override
    public void onFailed(int what, Response<Result<T>> response) {
        //请求超时
        if (response.getException() instanceof TimeoutError) {
        }

        if (httpListener != null && !abstractRequest.isCanceled())
            httpListener.onFailed(what);
    }

    @Override
    public void onFinish(int what) {
        if (httpListener != null) httpListener.onFinish(what);
    }
}
