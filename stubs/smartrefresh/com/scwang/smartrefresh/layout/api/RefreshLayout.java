/*
 * SmartRefreshLayout 1.x names (not served here) over the served 3.0.0-alpha kernel (the first one on AndroidX), which does the work.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
