// Stand-in for NoHttp's OkHttpNetworkExecutor: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Does the HTTP exchange with java.net.HttpURLConnection.
 */
public class OkHttpNetworkExecutor {

    /** Sends the request, copies the response body (error body too) into out, returns the headers. */
    public Headers execute(Request<?> request, int connectTimeout, int readTimeout, OutputStream out)
            throws IOException {
        // The exchange goes through the platform's HttpURLConnection here, unlike NoHttp's
        // OkHttpNetworkExecutor, which sends requests through OkHttp.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            if (request.getSSLSocketFactory() != null) https.setSSLSocketFactory(request.getSSLSocketFactory());
            if (request.getHostnameVerifier() != null) https.setHostnameVerifier(request.getHostnameVerifier());
        }
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(request.getRequestMethod().name());
            byte[] body = request.getBody();
            if (body != null) connection.setRequestProperty("Content-Type", request.getContentType());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = is.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            }
            return new Headers(code, connection.getContentType());
        } finally {
            connection.disconnect();
        }
    }
}
