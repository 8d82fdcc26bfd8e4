// Stand-in for NoHttp's OnResponseListener: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

/** Request callbacks, all on the main thread; onFinish comes last, after success or failure. */
public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
