package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.h;

// Stand-in for SmartRefreshLayout's RefreshLayout under its clean name: the same interface as a.h.
public interface RefreshLayout extends h {
}
