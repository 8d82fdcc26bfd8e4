// Stand-in for NoHttp's Headers: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

/**
 * The response status code and Content-Type.
 */
public class Headers {

    private final int mResponseCode;
    private final String mContentType;

    public Headers(int responseCode, String contentType) {
        mResponseCode = responseCode;
        mContentType = contentType;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getContentType() {
        return mContentType;
    }
}
