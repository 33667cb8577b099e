package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

// Stand-in for SmartRefreshLayout's refresh listener.
public interface c_2 {

    void b(h refreshLayout);
}
