// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): what a
// refresh listener may call back on its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** 延迟 delayed 毫秒后结束刷新 */
    RefreshLayout finishRefresh(int delayed);
}
