/*
 * Owns one NoHttp request queue and passes queuing, cancelling and stopping through to it.
 * getInstance lazily creates a shared instance with double-checked locking on a volatile field.
 * Every instance, including ones made through the public constructor, has its own queue, so
 * cancelAll and stop affect only that instance's requests.
 */
package com.pritaren.youyou.vote.http;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

public class HttpUtil {


    public static HttpUtil getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (HttpUtil.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtil();
                }
            }
        }

        return sInstance;
    }

    private static volatile HttpUtil sInstance;

    private RequestQueue mHttpQueue;

    public HttpUtil() {
        // The queue is created once per instance and is the target of every later call.
        mHttpQueue = NoHttp.newRequestQueue(5);
    }

    /**
     * 添加一个请求到请求队列。
     *
     * @param what     用来标志请求, 当多个请求使用同一个{@link OnResponseListener} 时, 用来区分请求.
     * @param request  请求对象。
     * @param listener 结果回调对象。
     * @param <T>      请求返回的数据类型。
     */
    public <T> void request(int what, Request<T> request, SimpleResponseListener<T> listener) {
        mHttpQueue.add(what, request, listener);
    }

    /**
     * 通过取消标志取消请求
     *
     * @param sign
     */
    public void cancelBySign(Object sign) {
        mHttpQueue.cancelBySign(sign);
    }

    /**
     * 清理所有请求
     *
     */
    public void cancelAll() {
        mHttpQueue.cancelAll();
    }

    public void stop() {
        mHttpQueue.stop();
    }
}
