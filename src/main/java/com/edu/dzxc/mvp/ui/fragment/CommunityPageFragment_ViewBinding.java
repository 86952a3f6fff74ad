/*
 * Binds the community page fragment's views from an inflated layout. The constructor looks up each
 * required view by id, casts it where the field needs a concrete widget type, and stores it in the
 * fragment's fields. unbind clears those same fields and drops the fragment reference.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class CommunityPageFragment_ViewBinding implements Unbinder {
  public CommunityPageFragment target;

  @UiThread
  public CommunityPageFragment_ViewBinding(CommunityPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source. For typed lookups, it also throws
    // if the view has another class. The quoted description names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.btnCommunityRelease = Utils.findRequiredViewAsType(source, R.id.btn_community_release, "field 'btnCommunityRelease'", DragFloatActionButton.class);
    // These two use the untyped lookup, so only their presence is enforced, with no class check.
    target.btnRelease = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease'");
    target.btnMyBlog = Utils.findRequiredView(source, R.id.btn_my_blog, "field 'btnMyBlog'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is nulled first, so a repeated unbind hits the check above and
    // throws instead of clearing twice.
    this.target = null;

    target.ivAvatar = null;
    target.tabLayout = null;
    target.vp = null;
    target.btnCommunityRelease = null;
    target.btnRelease = null;
    target.btnMyBlog = null;
  }
}
