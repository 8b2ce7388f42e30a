/*
 * SmartRefreshLayout 1.x names (not served here) over the served 3.0.0-alpha kernel (the first one on AndroidX), which does the work.
 * The kernel calls back with the layout, which is always a 1.x SmartRefreshLayout here.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
