/*
 * Binds SuggestionActivity's six view fields to their layout views and clears them again in
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws,
 * naming the field, when the id is missing or the view has the wrong type.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class SuggestionActivity_ViewBinding implements Unbinder {
  public SuggestionActivity target;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Uses the decor view so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    target.toolbarTitleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_title_sub, "field 'toolbarTitleSub'", TextView.class);
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.ed_suggestion = Utils.findRequiredViewAsType(source, R.id.ed_suggestion, "field 'ed_suggestion'", EditText.class);
    // btn_submit is typed as plain View, so no type check is needed.
    target.btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // unbind may run only once, because the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.toolbarTitleSub = null;
    target.tv_words = null;
    target.ed_suggestion = null;
    target.btn_submit = null;
    target.rvList = null;
    target.rvPhotoList = null;
  }
}
