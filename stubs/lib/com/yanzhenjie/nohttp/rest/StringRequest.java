// Stand-in for NoHttp's StringRequest: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

import java.nio.charset.Charset;

public class StringRequest {

    /** Decodes the body by the charset of the Content-Type, UTF-8 when it names none. */
    public static String parseResponseString(Headers headers, byte[] body) {
        String charset = "UTF-8";
        String type = headers.getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) charset = part.substring(8).replace("\"", "");
            }
        }
        return new String(body, Charset.forName(charset));
    }
}
