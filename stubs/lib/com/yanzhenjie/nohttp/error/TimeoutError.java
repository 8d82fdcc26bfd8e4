// Stand-in for NoHttp's TimeoutError: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.error;

/** A connect or read timeout. */
public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}
