/*
 * Shows and edits one school's profile. Each onResume asks the presenter to reload, and the
 * presenter hands the result to showSchoolInfo. That method fills the text fields and the selected
 * tags, then uses bindSection to refill six horizontal lists. Each list field is given to its
 * adapter once in initData and is afterwards cleared and refilled in place, so the adapter keeps
 * reading the same object. Tags are held as allTags (the choices) and selectedTagNames (the chosen
 * values); the bottom dialog edits the chosen values, and the OK button turns them back into ids
 * for saveSchool.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.presenter.SchoolManagerPresenter;
import com.edu.dzxc.mvp.ui.widget.RequiredTextView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CoachImageAdapter;
import unnamed.SchoolTagAdapter;
import unnamed.CoachImageAdapter;
import unnamed.SchoolTeamAdapter;
import unnamed.CoachImageAdapter2;
import unnamed.ShiftTypeAdapter;
import unnamed.FilterTagHolder;
import unnamed.TrainingGroundAdapter;
import com.jess.arms.utils.ArmsUtils;
import unnamed.SchoolManagerContract;
import unnamed.UserPreferences;
import unnamed.DaggerSchoolManagerComponent;

public class SchoolManagerActivity
        extends BaseActivity<SchoolManagerPresenter>
        implements SchoolManagerContract.View {

    // region 数据
    // 选中的标签值
    public ArrayList<String> selectedTagNames = new ArrayList<>();

    /**
     * Each section below is a RecyclerView, an adapter and a backing list. The list is passed to
     * the adapter in initData and refilled by bindSection, so replacing the list field would
     * disconnect it from its adapter.
     */
    @BindView(R.id.rvTrainingGround)
    public RecyclerView rvTrainingGround;
    public TrainingGroundAdapter trainingGroundAdapter;
    public ArrayList<ResultSchoolManagerBean.TraningGroundsBean> trainingGrounds = new ArrayList<>();
    @BindView(R.id.rvSchoolTeam)
    public RecyclerView rvSchoolTeam;
    public SchoolTeamAdapter teamAdapter;
    public ArrayList<ResultSchoolManagerBean.TeamMembersBean> teamMembers = new ArrayList<>();
    @BindView(R.id.rvShiftType)
    public RecyclerView rvShiftType;
    public ShiftTypeAdapter shiftTypeAdapter;
    public ArrayList<ResultSchoolManagerBean.ClassesBean> classes = new ArrayList<>();
    @BindView(R.id.rvSchoolEnvironment)
    public RecyclerView rvSchoolEnvironment;
    public CoachImageAdapter environmentAdapter;
    public ArrayList<String> schoolPictures = new ArrayList<>();
    @BindView(R.id.rvSchoolVideo)
    public RecyclerView rvSchoolVideo;
    public CoachImageAdapter2 videoAdapter;
    /**
     * Each bean carries a cover and a URL; the click handlers split these into two parallel lists,
     * where index i of one pairs with index i of the other.
     */
    public ArrayList<ResultSchoolManagerBean.SchoolVideosBean> schoolVideos = new ArrayList<>();
    @BindView(R.id.rvSchoolImage)
    public RecyclerView rvSchoolImage;
    public CoachImageAdapter schoolImageAdapter;
    public ArrayList<String> schoolShowPictures = new ArrayList<>();
    // endregion

    // region view
    @BindView(R.id.etSchool)
    public TextView etSchool;
    @BindView(R.id.etSchoolAll)
    public TextView etSchoolAll;
    @BindView(R.id.etPhone)
    public TextView etPhone;
    /**
     * Each title shows a count in parentheses, which bindSection rewrites on every load.
     */
    @BindView(R.id.tvTrainingGroundTitle)
    public RequiredTextView tvTrainingGroundTitle;
    @BindView(R.id.tvSchoolTeamTitle)
    public RequiredTextView tvSchoolTeamTitle;
    @BindView(R.id.tvShiftTypeTitle)
    public RequiredTextView tvShiftTypeTitle;
    @BindView(R.id.tvSchoolEnvironmentTitle)
    public RequiredTextView tvSchoolEnvironmentTitle;
    @BindView(R.id.tvSchoolVideoTitle)
    public RequiredTextView tvSchoolVideoTitle;
    @BindView(R.id.tvSchoolImageTitle)
    public RequiredTextView tvSchoolImageTitle;
    @BindView(R.id.et_more)
    public TextView etMore;
    @BindView(R.id.tv_words)
    public TextView tv_words;
    /**
     * These views are visible only when their section has at least one item. Their ids, some ll*
     * and some tv* despite the tv* field names, are the ids matched in onClickMore.
     */
    @BindView(R.id.llTrainingGroundMore)
    public View tvTrainingGroundMore;
    @BindView(R.id.tvSchoolTeamMore)
    public View tvSchoolTeamMore;
    @BindView(R.id.llShiftTypeMore)
    public View tvShiftTypeMore;
    @BindView(R.id.llSchoolEnvironmentMore)
    public View tvSchoolEnvironmentMore;
    @BindView(R.id.tvSchoolVideoMore)
    public View tvSchoolVideoMore;
    @BindView(R.id.tvSchoolImageMore)
    public View tvSchoolImageMore;
    //--------标签
    @BindView(R.id.rv_tag_list)
    public RecyclerView rvTagList;
    public SchoolTagAdapter tagListAdapter;

    /**
     * Built lazily on the first showTagDialog and reused after that, so tagDialogAdapter and
     * tagDialogList stay null until the dialog is first requested.
     */
    public AlertDialog tagDialog;
    public FilterTagHolder tagDialogAdapter;
    public RecyclerView tagDialogList;
    // 数据加载后是否弹出标签弹窗
    public boolean tagDialogPending = false;
    /**
     * Every selectable tag from the last load that carried tags. It is empty before that, which is
     * how onClickAdd knows to defer the dialog, and it backs the dialog's adapter once that
     * adapter exists.
     */
    public ArrayList<ResultSchoolManagerBean.TagsBean> allTags = new ArrayList<>();
    // endregion


    // region 初始化
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_school_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 手机号最长20、介绍最长300
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // 选择标签
        rvTagList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTagList.setAdapter(tagListAdapter = new SchoolTagAdapter(this, selectedTagNames));
        // Stays hidden until showSchoolInfo or confirmTagSelection finds at least one selected
        // tag.
        rvTagList.setVisibility(View.GONE);
        tagListAdapter.setData(selectedTagNames);

        etMore.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        etMore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text, so "  ab " shows "2/300" even though the field
                // holds 5 characters. The LengthFilter caps the untrimmed text at 300.
                String text = s.toString().trim();
                tv_words.setText(String.format(Locale.CHINA, "%d/300", text.length()));
            }
        });

        // All six sections use the same horizontal setup, and each adapter is assigned to its
        // field inline.
        setupRecyclerView(rvTrainingGround, trainingGroundAdapter = new TrainingGroundAdapter(this, trainingGrounds));
        setupRecyclerView(rvSchoolTeam, teamAdapter = new SchoolTeamAdapter(this, teamMembers));
        setupRecyclerView(rvShiftType, shiftTypeAdapter = new ShiftTypeAdapter(this, classes));
        setupRecyclerView(rvSchoolEnvironment, environmentAdapter = new CoachImageAdapter(this, schoolPictures));
        setupRecyclerView(rvSchoolVideo, videoAdapter = new CoachImageAdapter2(this, schoolVideos));
        setupRecyclerView(rvSchoolImage, schoolImageAdapter = new CoachImageAdapter(this, schoolShowPictures));
    }

    // 点击事件
    @OnClick(R.id.btn_ok)
    public void onClickWay(View view) {
        // Builds the ids in allTags order, not in selection order. With allTags [{id 4,"A"},{id
        // 9,"B"}] and selected ["B","A"], the result is "4|9". Selected names that are absent from
        // allTags are dropped, and if nothing matches (including before tags have loaded) an empty
        // string is sent.
        if (view.getId() == R.id.btn_ok) {
            StringBuffer id = new StringBuffer();
            for (ResultSchoolManagerBean.TagsBean tagsBean : allTags) {
                if (selectedTagNames.contains(tagsBean.value)) {
                    if (id.length() > 0) {
                        id.append("|");
                    }
                    id.append(tagsBean.id);
                }
            }
            mPresenter.saveSchool(etPhone.getText().toString().trim(), etMore.getText().toString().trim(), id.toString());
        }
    }
    // endregion

    // region 显示数据
    @Override
    public void showSchoolInfo(ResultSchoolManagerBean bean) {
        etSchool.setText(bean.shortName);
        etSchoolAll.setText(bean.schoolName);
        etPhone.setText(bean.enrollmentPhone);
        etMore.setText(bean.selfDescription);
        // 标签
        if (bean.tagsChoose != null) {
            selectedTagNames.clear();
            selectedTagNames.addAll(bean.tagsChoose);
            tagListAdapter.notifyDataSetChanged();
            rvTagList.setVisibility(selectedTagNames.size() > 0 ? View.VISIBLE : View.GONE);
        }
        if (bean.tags != null) {
            allTags.clear();
            allTags.addAll(bean.tags);
            // 弹出选择标签
            if (tagDialogPending) {
                tagDialogPending = false;
                showTagDialog();
            }
        }
        // 班型只保留 state 为 1 的
        if (bean.classes != null && bean.classes.size() > 0) {
            // Walks backwards so that removing index i does not shift items that are still to be
            // visited. States ["1","0","1"] leave two items. A null state is also removed, and the
            // removal changes bean.classes itself.
            for (int i = bean.classes.size() - 1; i >= 0; i--) {
                if (!"1".equals(bean.classes.get(i).state)) {
                    bean.classes.remove(i);
                }
            }
        }
        // 训练场
        bindSection(bean.traningGrounds, tvTrainingGroundTitle, tvTrainingGroundMore, trainingGrounds, trainingGroundAdapter);
        // 教学班子
        bindSection(bean.teamMembers, tvSchoolTeamTitle, tvSchoolTeamMore, teamMembers, teamAdapter);
        // 班型
        bindSection(bean.classes, tvShiftTypeTitle, tvShiftTypeMore, classes, shiftTypeAdapter);
        // 学校环境照片
        bindSection(bean.schoolPics, tvSchoolEnvironmentTitle, tvSchoolEnvironmentMore, schoolPictures, environmentAdapter);
        // 教学视频
        bindSection(bean.schoolVideos, tvSchoolVideoTitle, tvSchoolVideoMore, schoolVideos, videoAdapter);
        // 学校宣传画
        bindSection(bean.schoolShowPics, tvSchoolImageTitle, tvSchoolImageMore, schoolShowPictures, schoolImageAdapter);
    }

    public final void setupRecyclerView(RecyclerView rv, RecyclerView.Adapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * Copies list into targetList, the adapter's backing list, and treats null the same as empty.
     * The title's current text loses its first character, and every "(digits)" group is replaced
     * with the new count. "#Team(2)" with 3 items becomes "Team(3)", and with no items it becomes
     * "Team(0)". An empty "()" also matches.
     */
    public final void bindSection(List list, RequiredTextView titleView, View moreView, List targetList, RecyclerView.Adapter adapter) {
        targetList.clear();
        if (list != null && list.size() > 0) {
            moreView.setVisibility(View.VISIBLE);
            titleView.setText(titleView.getText().toString().substring(1).replaceAll("\\([0-9]*\\)", "(" + list.size() + ")"));
            targetList.addAll(list);
        } else {
            moreView.setVisibility(View.GONE);
            titleView.setText(titleView.getText().toString().substring(1).replaceAll("\\([0-9]*\\)", "(0)"));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible again, including on return from any screen
        // launched from here.
        mPresenter.loadSchoolManagers();
    }
    // endregion

    // region 操作
    public void onClickAdd(View v) {
        switch (v.getId()) {
            case R.id.tvTrainingGround:// 训练场
                launchActivity(new Intent(this, CoachTrainingGroundActivity.class));

                break;
            case R.id.tvSchoolTeam:// 教学班子
                launchActivity(new Intent(this, SchoolPeopleActivity.class));
                break;
            case R.id.tvShiftType:// 班型
                launchActivity(new Intent(this, CoachShiftTypeActivity.class));
                break;
            case R.id.tvSchoolEnvironment:// 学校环境
                launchActivity(new Intent(this, CoachAddImageActivity.class)
                        .putExtra("title", "驾校环境")
                        .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                        .putExtra("imgList", schoolPictures));
                break;
            case R.id.tvSchoolVideo:// 教学视频
                // Built fresh on each tap from the current schoolVideos, giving equal-length lists
                // in the same order.
                ArrayList<String> covers = new ArrayList<>();
                ArrayList<String> videoUrls = new ArrayList<>();
                if (schoolVideos.size() > 0) {
                    for (ResultSchoolManagerBean.SchoolVideosBean schoolVideosBean : schoolVideos) {
                        covers.add(schoolVideosBean.videoCover);
                        videoUrls.add(schoolVideosBean.videoUrl);
                    }
                }
                launchActivity(new Intent(this, CoachAddImageActivity.class)
                        .putExtra("title", "教学视频")
                        .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                        .putExtra("imgList", covers)
                        .putExtra("videoList", videoUrls));
                break;
            case R.id.tvSchoolImage:// 学校宣传图
                launchActivity(new Intent(this, CoachAddImageActivity.class)
                        .putExtra("title", "驾校宣传图")
                        .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                        .putExtra("imgList", schoolShowPictures));
                break;
            case R.id.etSchoolTag:// 标签
                // If tags have not loaded yet, the request is only remembered. The next
                // showSchoolInfo that receives tags opens the dialog.
                if (allTags.isEmpty()) {
                    tagDialogPending = true;
                } else {
                    showTagDialog();
                }
                break;
        }
    }

    /**
     * Uses the same extras as onClickAdd but launches the *Info and CoachImageActivity screens
     * instead of the add screens.
     */
    public void onClickMore(View v) {
        switch (v.getId()) {
            case R.id.llTrainingGroundMore:// 训练场
                launchActivity(new Intent(this, CoachTrainingGroundInfoActivity.class));
                break;
            case R.id.tvSchoolTeamMore:// 教学班子
                launchActivity(new Intent(this, SchoolPeopleInfoActivity.class));
                break;
            case R.id.llShiftTypeMore:// 班型
                launchActivity(new Intent(this, CoachShiftTypeInfoActivity.class));
                break;
            case R.id.llSchoolEnvironmentMore:// 学校环境
                launchActivity(new Intent(this, CoachImageActivity.class)
                        .putExtra("title", "驾校环境")
                        .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                        .putExtra("imgList", schoolPictures));
                break;
            case R.id.tvSchoolVideoMore:// 教学视频
                ArrayList<String> covers = new ArrayList<>();
                ArrayList<String> videoUrls = new ArrayList<>();
                if (schoolVideos.size() > 0) {
                    for (ResultSchoolManagerBean.SchoolVideosBean schoolVideosBean : schoolVideos) {
                        covers.add(schoolVideosBean.videoCover);
                        videoUrls.add(schoolVideosBean.videoUrl);
                    }
                }
                launchActivity(new Intent(this, CoachImageActivity.class)
                        .putExtra("title", "教学视频")
                        .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                        .putExtra("imgList", covers)
                        .putExtra("videoList", videoUrls));
                break;
            case R.id.tvSchoolImageMore:// 学校宣传图
                launchActivity(new Intent(this, CoachImageActivity.class)
                        .putExtra("title", "驾校宣传图")
                        .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                        .putExtra("imgList", schoolShowPictures));
                break;
        }
    }

    /**
     * Creates the dialog only once. The OnShowListener rebuilds the dialog's working selection
     * from selectedTagNames on every show, so choices left unconfirmed when the dialog last closed
     * are discarded.
     */
    public final void showTagDialog() {
        if (tagDialog == null) {
            // 弹出选择的弹窗
            tagDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View tagRoot = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sel_tag, null);
            tagDialogList = tagRoot.findViewById(R.id.rv_list);
            tagDialogList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            tagDialogList.setAdapter(tagDialogAdapter = new FilterTagHolder(this, allTags, 3));
            // Both buttons act on the dialog adapter's working selection. Only OK writes back to
            // selectedTagNames.
            tagRoot.findViewById(R.id.btn_cancel).setOnClickListener(this::clearTagSelection);
            tagRoot.findViewById(R.id.btn_ok).setOnClickListener(this::confirmTagSelection);
            tagDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // 传入数据
                    tagDialogAdapter.getSelectedTagList().clear();
                    if (selectedTagNames != null && selectedTagNames.size() > 0) {
                        for (ResultSchoolManagerBean.TagsBean tagsBean : allTags) {
                            if (selectedTagNames.contains(tagsBean.value)) {
                                tagDialogAdapter.getSelectedTagList().add(tagsBean);
                            }
                        }
                    }
                    tagDialogAdapter.notifyDataSetChanged();
                }
            });
            tagDialog.setView(tagRoot);
        }
        tagDialog.show();

        // Applied after every show, making the dialog full width and anchored to the bottom of the
        // screen.
        Window window = tagDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    // 清空标签选择
    private void clearTagSelection(View v) {
        // Clears only the working selection and leaves the dialog open; selectedTagNames does not
        // change until OK is pressed.
        tagDialogAdapter.getSelectedTagList().clear();
        tagDialogAdapter.notifyDataSetChanged();
    }

    // 确定标签选择
    private void confirmTagSelection(View v) {
        // Replaces the chosen values with the dialog's selection in the dialog's list order, then
        // refreshes the visible tag list and its visibility before dismissing.
        selectedTagNames.clear();
        for (ResultSchoolManagerBean.TagsBean tagsBean : tagDialogAdapter.getSelectedTagList()) {
            selectedTagNames.add(tagsBean.value);
        }
        tagListAdapter.notifyDataSetChanged();
        rvTagList.setVisibility(selectedTagNames.size() > 0 ? View.VISIBLE : View.GONE);
        tagDialog.dismiss();
    }

    // endregion

    // region MVP
    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here rather than being shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component from the app component with this activity as the view,
        // then injects into this activity.
        DaggerSchoolManagerComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    // endregion
}
