// Stand-in for NoHttp's SimpleResponseListener: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

/** OnResponseListener with empty bodies; override what you need. */
public class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
