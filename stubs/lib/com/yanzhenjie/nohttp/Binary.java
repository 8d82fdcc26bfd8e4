// Stand-in for NoHttp's Binary: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp;

/** A file parameter; the app only tests for it with instanceof. */
public interface Binary {
}
