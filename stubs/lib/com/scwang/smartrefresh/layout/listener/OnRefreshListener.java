// Stand-in for SmartRefreshLayout's OnRefreshListener: a small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls to refresh. */
public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
