/*
 * Empty versions of all three callbacks, so a caller overrides only the ones it needs.
 */
package com.pritaren.youyou.vote.http;

public abstract class SimpleHttpListener<T> implements HttpListener<T> {
    @Override
    public void onSucceed(int what, Result<T> response) {

    }

    @Override
    public void onFailed(int what) {
    }

    @Override
    public void onFinish(int what) {

    }
}
