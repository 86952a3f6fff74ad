/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: only what this
 * app calls. The served 2.x kernel (io.github.scwang90:refresh-layout-kernel:2.1.0) is built on the
 * pre-AndroidX support library, so this one is built on AndroidX SwipeRefreshLayout instead. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A layout that refreshes on a pull down and loads more at the end of its content. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
