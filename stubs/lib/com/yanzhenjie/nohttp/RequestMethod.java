// Stand-in for NoHttp's RequestMethod: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
