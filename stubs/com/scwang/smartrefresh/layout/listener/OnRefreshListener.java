/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: only what this
 * app calls. The served 2.x kernel (io.github.scwang90:refresh-layout-kernel:2.1.0) is built on the
 * pre-AndroidX support library, so this one is built on AndroidX SwipeRefreshLayout instead. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
