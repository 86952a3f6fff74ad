/*
 * Binds SuggestionDialog's four form views and clears them in unbind; the close button is not
 * bound here. Lookups search the decor view and throw, naming the field, when an id is missing or
 * of the wrong type.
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


public class SuggestionDialog_ViewBinding implements Unbinder {
  public SuggestionDialog target;

  @UiThread
  public SuggestionDialog_ViewBinding(SuggestionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionDialog_ViewBinding(SuggestionDialog target, View source) {
    this.target = target;

    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.ed_suggestion = Utils.findRequiredViewAsType(source, R.id.ed_suggestion, "field 'ed_suggestion'", EditText.class);
    // Typed as plain View, so no type check is needed.
    target.btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionDialog target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.tv_words = null;
    target.ed_suggestion = null;
    target.btn_submit = null;
    target.rvPhotoList = null;
  }
}
