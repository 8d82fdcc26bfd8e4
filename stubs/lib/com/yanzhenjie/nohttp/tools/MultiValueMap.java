// Stand-in for NoHttp's MultiValueMap: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.tools;

import java.util.LinkedHashMap;
import java.util.List;

/** Keys in insertion order, each with a list of values. */
public class MultiValueMap<K, V> extends LinkedHashMap<K, List<V>> {
}
