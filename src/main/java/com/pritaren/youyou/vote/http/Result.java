package com.pritaren.youyou.vote.http;

import com.yanzhenjie.nohttp.Headers;

/**
 * Outcome of one request. A success carries the parsed payload; a failure carries the server's
 * errno as code and its message as error (code is null when the body could not be read).
 */
public class Result<T> {

    private boolean mSucceed;
    private T mResult;
    private String mCode;
    private String mError;

    /**
     * The headers are accepted for the request classes but not kept; nothing reads them.
     */
    public Result(boolean succeed, T result, Headers headers, String code, String error) {
        mSucceed = succeed;
        mResult = result;
        mCode = code;
        mError = error;
    }

    public boolean isSucceed() {
        return mSucceed;
    }

    public T getResult() {
        return mResult;
    }

    public String getCode() {
        return mCode;
    }

    public String getError() {
        return mError;
    }
}
