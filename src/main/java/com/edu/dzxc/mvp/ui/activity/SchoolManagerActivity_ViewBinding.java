package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.RequiredTextView;

import unnamed.az;
import unnamed.h72;

/**
 * Binds the layout's views into the activity's fields and routes the OK button to onClickWay.
 * unbind undoes both.
 */
public class SchoolManagerActivity_ViewBinding implements Unbinder {
    public SchoolManagerActivity target;

    @UiThread
    public SchoolManagerActivity_ViewBinding(SchoolManagerActivity target) {
        // Uses the window's decor view, so ids are looked up across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolManagerActivity_ViewBinding(SchoolManagerActivity target, View source) {
        this.target = target;

        target.etSchool = h72.f(source, R.id.etSchool, "field 'etSchool'", TextView.class);
        target.etSchoolAll = h72.f(source, R.id.etSchoolAll, "field 'etSchoolAll'", TextView.class);
        target.etPhone = h72.f(source, R.id.etPhone, "field 'etPhone'", TextView.class);
        target.tvTrainingGroundTitle = h72.f(source, R.id.tvTrainingGroundTitle,
          "field 'tvTrainingGroundTitle'", RequiredTextView.class);
        target.tvSchoolTeamTitle = h72.f(source, R.id.tvSchoolTeamTitle,
          "field 'tvSchoolTeamTitle'", RequiredTextView.class);
        target.tvShiftTypeTitle = h72.f(source, R.id.tvShiftTypeTitle,
          "field 'tvShiftTypeTitle'", RequiredTextView.class);
        target.tvSchoolEnvironmentTitle = h72.f(source,
          R.id.tvSchoolEnvironmentTitle, "field 'tvSchoolEnvironmentTitle'", RequiredTextView.class);
        target.tvSchoolVideoTitle = h72.f(source, R.id.tvSchoolVideoTitle,
          "field 'tvSchoolVideoTitle'", RequiredTextView.class);
        target.tvSchoolImageTitle = h72.f(source, R.id.tvSchoolImageTitle,
          "field 'tvSchoolImageTitle'", RequiredTextView.class);
        target.etMore = h72.f(source, R.id.et_more, "field 'etMore'", TextView.class);
        target.tv_words = h72.f(source, R.id.tv_words, "field 'tv_words'", TextView.class);
        // Field names and ids differ here: several "more" fields hold views with ll-prefixed ids.
        // onClickMore switches on those ids, not on the field names.
        target.tvTrainingGroundMore = h72.e(source, R.id.llTrainingGroundMore,
          "field 'tvTrainingGroundMore'");
        target.tvSchoolTeamMore = h72.e(source, R.id.tvSchoolTeamMore,
          "field 'tvSchoolTeamMore'");
        target.tvShiftTypeMore = h72.e(source, R.id.llShiftTypeMore,
          "field 'tvShiftTypeMore'");
        target.tvSchoolEnvironmentMore = h72.e(source, R.id.llSchoolEnvironmentMore,
          "field 'tvSchoolEnvironmentMore'");
        target.tvSchoolVideoMore = h72.e(source, R.id.tvSchoolVideoMore,
          "field 'tvSchoolVideoMore'");
        target.tvSchoolImageMore = h72.e(source, R.id.tvSchoolImageMore,
          "field 'tvSchoolImageMore'");
        target.rvTagList = h72.f(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
        target.rvTrainingGround = h72.f(source, R.id.rvTrainingGround,
          "field 'rvTrainingGround'", RecyclerView.class);
        target.rvSchoolTeam = h72.f(source, R.id.rvSchoolTeam,
          "field 'rvSchoolTeam'", RecyclerView.class);
        target.rvShiftType = h72.f(source, R.id.rvShiftType,
          "field 'rvShiftType'", RecyclerView.class);
        target.rvSchoolEnvironment = h72.f(source, R.id.rvSchoolEnvironment,
          "field 'rvSchoolEnvironment'", RecyclerView.class);
        target.rvSchoolVideo = h72.f(source, R.id.rvSchoolVideo,
          "field 'rvSchoolVideo'", RecyclerView.class);
        target.rvSchoolImage = h72.f(source, R.id.rvSchoolImage,
          "field 'rvSchoolImage'", RecyclerView.class);

        // okButton is kept as a field so that unbind can detach its listener.
        okButton = h72.e(source, R.id.btn_ok, "method 'onClickWay'");
        okButton.setOnClickListener(new az() {
            @Override
            public void b(View view) {
                target.onClickWay(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SchoolManagerActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is nulled, so any access to these views after unbind sees null.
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

        // Clearing the listener removes the click path back to the activity once bindings are
        // cleared.
        okButton.setOnClickListener(null);
        okButton = null;
    }

    public View okButton;
}
