// Stand-in for NoHttp's Request: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.MultiValueMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP request. Parameters go into the query string for GET or when a JSON body is set;
 * otherwise a POST sends them form-urlencoded as its body.
 */
public abstract class Request<T> {

    private final String mUrl;
    private final RequestMethod mMethod;
    private final MultiValueMap<String, Object> mParams = new MultiValueMap<>();
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private String mContentType;
    private String mJsonBody;
    private SSLSocketFactory mSSLSocketFactory;
    private HostnameVerifier mHostnameVerifier;
    private Object mCancelSign;
    private volatile boolean mCanceled;

    public Request(String url, RequestMethod requestMethod) {
        mUrl = url;
        mMethod = requestMethod;
    }

    public void add(String key, String value) {
        List<Object> values = mParams.get(key);
        if (values == null) mParams.put(key, values = new ArrayList<>());
        values.add(value);
    }

    /** Sent as given; it replaces a default header of the same name. */
    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public MultiValueMap<String, Object> getParamKeyValues() {
        return mParams;
    }

    /** Content-Type of a form body. */
    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    /** The body, sent as application/json. */
    public void setDefineRequestBodyForJson(String json) {
        mJsonBody = json;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        mSSLSocketFactory = factory;
    }

    public void setHostnameVerifier(HostnameVerifier verifier) {
        mHostnameVerifier = verifier;
    }

    /** Called on the worker thread before the request is sent. */
    public void onPreExecute() {
    }

    /** Turns the response into the result, whatever its status code. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    public void setCancelSign(Object sign) {
        mCancelSign = sign;
    }

    Object getCancelSign() {
        return mCancelSign;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void cancel() {
        mCanceled = true;
    }

    public String getUrl() throws UnsupportedEncodingException {
        boolean inBody = mMethod != RequestMethod.GET && mJsonBody == null;
        if (inBody || mParams.isEmpty()) return mUrl;
        return mUrl + (mUrl.contains("?") ? "&" : "?") + encodeParams();
    }

    public RequestMethod getRequestMethod() {
        return mMethod;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public String getContentType() {
        if (mJsonBody != null) return "application/json";
        return mContentType != null ? mContentType : "application/x-www-form-urlencoded";
    }

    /** The bytes to send, or null for GET. */
    public byte[] getBody() throws UnsupportedEncodingException {
        if (mMethod == RequestMethod.GET) return null;
        return (mJsonBody != null ? mJsonBody : encodeParams()).getBytes(StandardCharsets.UTF_8);
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return mSSLSocketFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        return mHostnameVerifier;
    }

    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : mParams.entrySet()) {
            for (Object value : entry.getValue()) {
                if (s.length() > 0) s.append('&');
                s.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        return s.toString();
    }
}
