/*
 * Connects SchoolManagerActivity's fields to its views. The constructor finds each id under the
 * source view, assigns the result to the matching public field, and fails if a view is missing or
 * has the wrong type. It also wires btn_ok to onClickWay through a debouncing listener. unbind
 * nulls those fields and the listener, and it may be called only once.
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
import com.edu.dzxc.mvp.ui.widget.RequiredTextView;

import butterknife.internal.DebouncingOnClickListener;

public class SchoolManagerActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public SchoolManagerActivity target;

    @UiThread
    public SchoolManagerActivity_ViewBinding(SchoolManagerActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolManagerActivity_ViewBinding(SchoolManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view cannot be cast. The quoted
        // field name is used in that error message.
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", TextView.class);
        target.etSchoolAll = Utils.findRequiredViewAsType(source, R.id.etSchoolAll, "field 'etSchoolAll'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
        target.tvTrainingGroundTitle = Utils.findRequiredViewAsType(source, R.id.tvTrainingGroundTitle,
          "field 'tvTrainingGroundTitle'", RequiredTextView.class);
        target.tvSchoolTeamTitle = Utils.findRequiredViewAsType(source, R.id.tvSchoolTeamTitle,
          "field 'tvSchoolTeamTitle'", RequiredTextView.class);
        target.tvShiftTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvShiftTypeTitle,
          "field 'tvShiftTypeTitle'", RequiredTextView.class);
        target.tvSchoolEnvironmentTitle = Utils.findRequiredViewAsType(source,
          R.id.tvSchoolEnvironmentTitle, "field 'tvSchoolEnvironmentTitle'", RequiredTextView.class);
        target.tvSchoolVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvSchoolVideoTitle,
          "field 'tvSchoolVideoTitle'", RequiredTextView.class);
        target.tvSchoolImageTitle = Utils.findRequiredViewAsType(source, R.id.tvSchoolImageTitle,
          "field 'tvSchoolImageTitle'", RequiredTextView.class);
        target.etMore = Utils.findRequiredViewAsType(source, R.id.et_more, "field 'etMore'", TextView.class);
        target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
        // These fields are declared as plain View, so no cast is checked. The ids here must stay
        // the ones that onClickMore switches on.
        target.tvTrainingGroundMore = Utils.findRequiredView(source, R.id.llTrainingGroundMore,
          "field 'tvTrainingGroundMore'");
        target.tvSchoolTeamMore = Utils.findRequiredView(source, R.id.tvSchoolTeamMore,
          "field 'tvSchoolTeamMore'");
        target.tvShiftTypeMore = Utils.findRequiredView(source, R.id.llShiftTypeMore,
          "field 'tvShiftTypeMore'");
        target.tvSchoolEnvironmentMore = Utils.findRequiredView(source, R.id.llSchoolEnvironmentMore,
          "field 'tvSchoolEnvironmentMore'");
        target.tvSchoolVideoMore = Utils.findRequiredView(source, R.id.tvSchoolVideoMore,
          "field 'tvSchoolVideoMore'");
        target.tvSchoolImageMore = Utils.findRequiredView(source, R.id.tvSchoolImageMore,
          "field 'tvSchoolImageMore'");
        target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
        target.rvTrainingGround = Utils.findRequiredViewAsType(source, R.id.rvTrainingGround,
          "field 'rvTrainingGround'", RecyclerView.class);
        target.rvSchoolTeam = Utils.findRequiredViewAsType(source, R.id.rvSchoolTeam,
          "field 'rvSchoolTeam'", RecyclerView.class);
        target.rvShiftType = Utils.findRequiredViewAsType(source, R.id.rvShiftType,
          "field 'rvShiftType'", RecyclerView.class);
        target.rvSchoolEnvironment = Utils.findRequiredViewAsType(source, R.id.rvSchoolEnvironment,
          "field 'rvSchoolEnvironment'", RecyclerView.class);
        target.rvSchoolVideo = Utils.findRequiredViewAsType(source, R.id.rvSchoolVideo,
          "field 'rvSchoolVideo'", RecyclerView.class);
        target.rvSchoolImage = Utils.findRequiredViewAsType(source, R.id.rvSchoolImage,
          "field 'rvSchoolImage'", RecyclerView.class);

        // Kept in a field so that unbind can detach the listener. The debouncing listener ignores
        // repeated taps in quick succession, so one double tap does not call saveSchool twice.
        okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickWay'");
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickWay(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is cleared before the views are released, so any later unbind call hits the
        // exception.
        SchoolManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSchool = null;
        target.etSchoolAll = null;
        target.etPhone = null;
        target.tvTrainingGroundTitle = null;
        target.tvSchoolTeamTitle = null;
        target.tvShiftTypeTitle = null;
        target.tvSchoolEnvironmentTitle = null;
        target.tvSchoolVideoTitle = null;
        target.tvSchoolImageTitle = null;
        target.etMore = null;
        target.tv_words = null;
        target.tvTrainingGroundMore = null;
        target.tvSchoolTeamMore = null;
        target.tvShiftTypeMore = null;
        target.tvSchoolEnvironmentMore = null;
        target.tvSchoolVideoMore = null;
        target.tvSchoolImageMore = null;
        target.rvTagList = null;
        target.rvTrainingGround = null;
        target.rvSchoolTeam = null;
        target.rvShiftType = null;
        target.rvSchoolEnvironment = null;
        target.rvSchoolVideo = null;
        target.rvSchoolImage = null;

        // Detaching the listener releases the anonymous class's reference to the activity.
        okButton.setOnClickListener(null);
        okButton = null;
    }

    public View okButton;
}
