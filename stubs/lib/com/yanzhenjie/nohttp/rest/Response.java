// Stand-in for NoHttp's Response: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

/** The parsed result, or null and the exception when the request failed. */
public class Response<T> {

    private final T mResult;
    private final Exception mException;

    public Response(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public T get() {
        return mResult;
    }

    public Exception getException() {
        return mException;
    }
}
