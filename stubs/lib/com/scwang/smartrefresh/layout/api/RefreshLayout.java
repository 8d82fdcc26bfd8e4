// Stand-in for SmartRefreshLayout's RefreshLayout: a small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/** A pull-to-refresh container. */
public interface RefreshLayout {

    /** Stops the refresh indicator. */
    void finishRefresh(boolean success);

    /** Shows the indicator and notifies the listener as a pull would. */
    void autoRefresh();
}
