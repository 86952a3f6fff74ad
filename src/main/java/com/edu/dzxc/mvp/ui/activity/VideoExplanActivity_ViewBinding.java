/*
 * Binds VideoExplanActivity's RecyclerView and its two TextViews from the layout into its fields,
 * and clears them on unbind. The activity looks up the player and the back button itself with
 * findViewById.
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


public class VideoExplanActivity_ViewBinding implements Unbinder {
    public VideoExplanActivity target;

    @UiThread
    public VideoExplanActivity_ViewBinding(VideoExplanActivity target) {
        // Searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoExplanActivity_ViewBinding(VideoExplanActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view is of another type, and
        // names the field in the message.
        target.rvVideo = Utils.findRequiredViewAsType(
                source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvVideoDesc = Utils.findRequiredViewAsType(
                source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoExplanActivity target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
        target.tvVideoTitle = null;
        target.tvVideoDesc = null;

    }
}
