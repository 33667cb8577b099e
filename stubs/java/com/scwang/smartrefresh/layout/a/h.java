package com.scwang.smartrefresh.layout.a;

// Stand-in for SmartRefreshLayout's RefreshLayout interface, as handed to the listeners.
public interface h {

    // ends the load-more state
    void w();

    // ends the refresh state
    void x();
}
