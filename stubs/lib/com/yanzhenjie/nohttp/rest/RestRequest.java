// Stand-in for NoHttp's RestRequest: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

/** The request base class that apps extend with their own parseResponse. */
public abstract class RestRequest<T> extends Request<T> {

    public RestRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }
}
