package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout's RefreshLayout interface, as handed to the listeners.
public interface RefreshLayout {

    // ends the load-more state
    void finishLoadMore();

    // ends the refresh state
    void finishRefresh();
}
