/*
 * Callbacks for queued requests; what is the integer given when the request was queued, and
 * onFailed carries no error detail.
 */
package com.pritaren.youyou.vote.http;

public interface HttpListener<T> {

    /**
     * 请求成功。
     */
    void onSucceed(int what, Result<T> response);

    /**
     * 请求失败。
     */
    void onFailed(int what);

    /**
     * 完成，无论成败。
     */
    void onFinish(int what);
}
