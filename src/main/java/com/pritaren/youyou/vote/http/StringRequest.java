/*
 * Request that returns the envelope's data field as raw text unchanged, or null when data is
 * absent.
 */
package com.pritaren.youyou.vote.http;

import com.yanzhenjie.nohttp.RequestMethod;

public class StringRequest extends  AbstractRequest<String>{

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    protected String getResult(String result) throws Exception {
        return result;
    }
}
