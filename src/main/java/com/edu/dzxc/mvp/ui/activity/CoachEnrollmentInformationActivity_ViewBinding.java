/*
 * Binds the activity's annotated view fields from a root view by resource id, and releases them on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time, with
 * the quoted field name in the message. The one-argument constructor uses the window's decor view
 * as the root. unbind clears the stored target before nulling each bound field.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class CoachEnrollmentInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings are already
   * cleared.
   */
  public CoachEnrollmentInformationActivity target;

  @UiThread
  public CoachEnrollmentInformationActivity_ViewBinding(
      CoachEnrollmentInformationActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachEnrollmentInformationActivity_ViewBinding(
      CoachEnrollmentInformationActivity target, View source) {
    this.target = target;

    target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", TextView.class);
    target.etSchoolAll = Utils.findRequiredViewAsType(source, R.id.etSchoolAll, "field 'etSchoolAll'", TextView.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.etYear, "field 'etYear'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.etTransferMethod = Utils.findRequiredViewAsType(source, R.id.etTransferMethod, "field 'etTransferMethod'", TextView.class);
    target.etSparringService = Utils.findRequiredViewAsType(source, R.id.etSparringService, "field 'etSparringService'", TextView.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.tvSchoolEnvironmentTitle = Utils.findRequiredViewAsType(source, R.id.tvSchoolEnvironmentTitle, "field 'tvSchoolEnvironmentTitle'", TextView.class);
    target.tvSchoolEnvironment = Utils.findRequiredViewAsType(source, R.id.tvSchoolEnvironment, "field 'tvSchoolEnvironment'", TextView.class);
    // The more rows, and btn_ok below, are looked up as plain View with no cast, matching their
    // View field types.
    target.llSchoolEnvironmentMore = Utils.findRequiredView(source, R.id.llSchoolEnvironmentMore, "field 'llSchoolEnvironmentMore'");
    target.rvSchoolEnvironment = Utils.findRequiredViewAsType(source, R.id.rvSchoolEnvironment, "field 'rvSchoolEnvironment'", RecyclerView.class);
    target.tvTrainingGroundTitle = Utils.findRequiredViewAsType(source, R.id.tvTrainingGroundTitle, "field 'tvTrainingGroundTitle'", TextView.class);
    target.tvTrainingGround = Utils.findRequiredViewAsType(source, R.id.tvTrainingGround, "field 'tvTrainingGround'", TextView.class);
    target.llTrainingGroundMore = Utils.findRequiredView(source, R.id.llTrainingGroundMore, "field 'llTrainingGroundMore'");
    target.rvTrainingGround = Utils.findRequiredViewAsType(source, R.id.rvTrainingGround, "field 'rvTrainingGround'", RecyclerView.class);
    target.tvShiftTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvShiftTypeTitle, "field 'tvShiftTypeTitle'", TextView.class);
    target.tvShiftType = Utils.findRequiredViewAsType(source, R.id.tvShiftType, "field 'tvShiftType'", TextView.class);
    target.llShiftTypeMore = Utils.findRequiredView(source, R.id.llShiftTypeMore, "field 'llShiftTypeMore'");
    target.rvShiftType = Utils.findRequiredViewAsType(source, R.id.rvShiftType, "field 'rvShiftType'", RecyclerView.class);
    // The layout ids rv_tag_list and et_more map to the differently named fields rvTagList and
    // etMore. The quoted text names the field for error messages, not the id.
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
    target.etMore = Utils.findRequiredViewAsType(source, R.id.et_more, "field 'etMore'", TextView.class);
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.btn_ok = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachEnrollmentInformationActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree, so views are not
    // reached after unbind.
    target.etSchool = null;
    target.etSchoolAll = null;
    target.etYear = null;
    target.etPhone = null;
    target.etTransferMethod = null;
    target.etSparringService = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.tvSchoolEnvironmentTitle = null;
    target.tvSchoolEnvironment = null;
    target.llSchoolEnvironmentMore = null;
    target.rvSchoolEnvironment = null;
    target.tvTrainingGroundTitle = null;
    target.tvTrainingGround = null;
    target.llTrainingGroundMore = null;
    target.rvTrainingGround = null;
    target.tvShiftTypeTitle = null;
    target.tvShiftType = null;
    target.llShiftTypeMore = null;
    target.rvShiftType = null;
    target.rvTagList = null;
    target.etMore = null;
    target.tv_words = null;
    target.btn_ok = null;
  }
}
