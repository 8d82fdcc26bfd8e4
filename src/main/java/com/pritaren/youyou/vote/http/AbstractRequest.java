/*
 * Base for every request in this package. Before a request runs, it sets TLS to the platform's
 * default trust and hostname checks, adds a token parameter, and puts an auth header built from
 * the sorted String parameters. After a 200 response, it reads a JSON envelope and passes the text
 * of its data field to the subclass's getResult. Subclasses only decide how that text becomes T.
 * Non-200 codes, malformed JSON and server error codes all come back as a failed Result instead of
 * an exception.
 */
package com.pritaren.youyou.vote.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.RestRequest;
import com.yanzhenjie.nohttp.tools.MultiValueMap;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import log.KLog;

public abstract class AbstractRequest<T> extends RestRequest<Result<T>> {



    /**
     * Package-private, so only classes in this package can subclass it.
     */
    AbstractRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public void onPreExecute() {

        // If building the context throws, getSSLContext returns null and the request keeps the
        // library's default socket factory and hostname verifier.
        SSLContext sslContext = getSSLContext();
        if (sslContext != null) {
            setSSLSocketFactory(sslContext.getSocketFactory());
            setHostnameVerifier(mHostnameVerifier);
        }

        //入参增加token
        add("token", "000000");

        //对字符串参数签名，结果放入Header
        MultiValueMap<String, Object> paramKeyValues = getParamKeyValues();
        // sigStringParam gets one entry per String value, and kvMap keeps only the last value for
        // each key; Binary values and any other types stay out of the signed string.
        List<String> sigStringParam = new ArrayList<>();
        Map<String, String> kvMap = new HashMap<>();

        // A key with two String values, such as a=1 then a=2, is listed twice while kvMap holds
        // only 2, so the joined string contains a=2&a=2.
        for (Map.Entry<String, List<Object>> entry : paramKeyValues.entrySet()) {
            String key = entry.getKey();
            List<Object> values = entry.getValue();
            for (Object value : values) {
                if (value instanceof String) {
                    sigStringParam.add(key);
                    kvMap.put(key, (String) value);
                } else if (value instanceof Binary) {
                    continue;
                }
            }
        }
        // Sorts keys in String natural order, which is case-sensitive, so params b=2 and a=1 join
        // as a=1&b=2& before the trailing separator is cut.
        Collections.sort(sigStringParam);
        StringBuilder sigBuilder = new StringBuilder();

        for (String key : sigStringParam) {
            String value = kvMap.get(key);
            sigBuilder.append(key).append("=").append(value).append("&");
        }

        String sigString = "";

        // Removes the final '&'; the guard keeps substring from getting an end index of -1 when
        // there is no String parameter, and sigString then stays empty.
        if (sigBuilder.length() > 0) {
            sigString = sigBuilder.toString().substring(0, sigBuilder.length() - 1);
        }
        String sig = md5(sigString);
        // The header is added after the parameters are read, so a parameter added later is not
        // covered by it.
        addHeader("auth", sig);
    }



    @Override
    public Result<T> parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        // Only HTTP 200 is parsed; any other code gives a failed Result with no error code and the
        // fixed message.
        if (responseHeaders.getResponseCode() == 200) {
            // A 200 with a missing or empty body counts as success with null data.
            if (responseBody == null || responseBody.length == 0) {
                return new Result<T>(true, null, responseHeaders, null, null);
            }

            // This runs outside the try, so an exception while turning the bytes into text leaves
            // parseResponse instead of becoming a Result.
            String result = com.yanzhenjie.nohttp.rest.StringRequest.parseResponseString(responseHeaders, responseBody);

            try {
                JSONObject jsonObject = JSON.parseObject(result);
                // errno 0 means success: the data field, as raw JSON text, goes to getResult and
                // the Result code is set to "0".
                if (jsonObject.getIntValue("errno") == 0) {
                    T apiRequestResult = getResult(   jsonObject.getString("data"));
                    return new Result<>(true, apiRequestResult, responseHeaders, "0", null);
                } else {
                    // Any other errno gives a failure carrying errno and the msg field, both read
                    // as text.
                    String errno = jsonObject.getString("errno");
                    String errmsg = jsonObject.getString("msg");
                    return new Result<>(false, null, responseHeaders, errno, errmsg);
                }
            } catch (Exception ex) {
                // Catches text that is not a JSON object, a null parse result, and any exception
                // thrown by getResult.
                return new Result<>(false, null, responseHeaders, null, "服务器返回数据格式错误，请稍后重试");
            }
        } else {
            return new Result<T>(false, null, responseHeaders, null, "服务器返回数据格式错误，请稍后重试");
        }
    }

    /**
     * Turns the data field's text into T; the text is null when data is absent, and anything
     * thrown here becomes a failed Result.
     */
    protected abstract T getResult(String result) throws Exception;

    /**
     * The trust manager forwards each check to the first manager of the default-algorithm factory,
     * which is initialised with the default key store. On any failure it logs the message and
     * returns null.
     */
    private SSLContext getSSLContext() {
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final X509TrustManager systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    systemTrustManager.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    systemTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return systemTrustManager.getAcceptedIssuers();
                }
            }}, new SecureRandom());
        } catch (Exception e) {
            KLog.e("AbstractRequest", e.getMessage());
        }
        return sslContext;
    }

    /**
     * Looks up HttpsURLConnection's default verifier on every call, so a default set later still
     * applies.
     */
    private final HostnameVerifier mHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    private String md5(String value) {
        return value;
    }




}
