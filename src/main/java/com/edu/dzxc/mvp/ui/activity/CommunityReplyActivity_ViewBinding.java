/*
 * ButterKnife view binding for CommunityReplyActivity. The constructors look up the list, the
 * refresh layout and the send-bar text in the given root, which defaults to the window's decor
 * view, and assign them to the activity's fields; unbind clears those fields once.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class CommunityReplyActivity_ViewBinding implements Unbinder {
    public CommunityReplyActivity target;

    @UiThread
    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when a view is missing or has
        // another type, so the layout must contain all three ids.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'",
                SmartRefreshLayout.class);
        target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityReplyActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.smartRefreshLayout = null;
        target.tvSendComment = null;
    }
}
