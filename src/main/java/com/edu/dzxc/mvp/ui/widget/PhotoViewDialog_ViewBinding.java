/*
 * Binds the dialog's view fields by id from a root view and clears them again on unbind.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class PhotoViewDialog_ViewBinding implements Unbinder {
  public PhotoViewDialog target;

  @UiThread
  public PhotoViewDialog_ViewBinding(PhotoViewDialog target) {
    // With no root given, views are looked up under the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewDialog_ViewBinding(PhotoViewDialog target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HackyViewPager.class);
    target.imgDot1 = Utils.findRequiredViewAsType(source, R.id.img_dot_1, "field 'imgDot1'", ImageView.class);
    target.imgDot2 = Utils.findRequiredViewAsType(source, R.id.img_dot_2, "field 'imgDot2'", ImageView.class);
    target.imgDot3 = Utils.findRequiredViewAsType(source, R.id.img_dot_3, "field 'imgDot3'", ImageView.class);
    target.imgDot4 = Utils.findRequiredViewAsType(source, R.id.img_dot_4, "field 'imgDot4'", ImageView.class);
    target.imgDot5 = Utils.findRequiredViewAsType(source, R.id.img_dot_5, "field 'imgDot5'", ImageView.class);
    target.layoutDot = Utils.findRequiredViewAsType(source, R.id.layout_dot, "field 'layoutDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewDialog target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.pager = null;
    target.imgDot1 = null;
    target.imgDot2 = null;
    target.imgDot3 = null;
    target.imgDot4 = null;
    target.imgDot5 = null;
    target.layoutDot = null;
  }
}
