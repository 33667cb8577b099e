package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

// Stand-in for SmartRefreshLayout's refresh listener under its clean name.
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
