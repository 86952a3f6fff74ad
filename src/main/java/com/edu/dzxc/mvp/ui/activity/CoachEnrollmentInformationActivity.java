/*
 * Shows and edits a coach's enrollment profile: phone, teaching years, sex, pick-up method,
 * sparring service, teaching tags, a 300-character description, and three horizontal sections for
 * environment pictures, training grounds and enabled class types. initData wires the views once
 * and gives each adapter one of the shared lists. Every onResume asks the presenter to load the
 * profile, and showEnrollmentInfo takes the loaded bean and refills those same lists in place. The
 * add and "more" clicks open other screens, so coming back triggers a fresh load. The submit
 * button collects the form into a single presenter call.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachEnrollmentInformationBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.presenter.CoachEnrollmentInformationPresenter;
import com.edu.dzxc.mvp.ui.dialog.BottomCirTraDialog;
import com.edu.dzxc.mvp.ui.dialog.DialogHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CoachEnrollmentInformationContract;
import unnamed.CoachImageAdapter;
import unnamed.DaggerCoachEnrollmentInformationComponent;
import unnamed.FilterTagHolder;
import unnamed.ShiftTypeAdapter;
import unnamed.TrainingGroundAdapter;
import unnamed.UserPreferences;


public class CoachEnrollmentInformationActivity extends BaseActivity<CoachEnrollmentInformationPresenter> implements CoachEnrollmentInformationContract.View {
    @BindView(R.id.etSchool)
    public TextView etSchool;
    @BindView(R.id.etSchoolAll)
    public TextView etSchoolAll;
    @BindView(R.id.etYear)
    public TextView etYear;
    @BindView(R.id.etPhone)
    public TextView etPhone;
    @BindView(R.id.etTransferMethod)
    public TextView etTransferMethod;
    @BindView(R.id.rb_man)
    public RadioButton rb_man;
    @BindView(R.id.rb_woman)
    public RadioButton rb_woman;
    @BindView(R.id.tvSchoolEnvironmentTitle)
    public TextView tvSchoolEnvironmentTitle;
    @BindView(R.id.tvSchoolEnvironment)
    public TextView tvSchoolEnvironment;
    @BindView(R.id.llSchoolEnvironmentMore)
    public View llSchoolEnvironmentMore;
    @BindView(R.id.rvSchoolEnvironment)
    public RecyclerView rvSchoolEnvironment;
    @BindView(R.id.tvTrainingGroundTitle)
    public TextView tvTrainingGroundTitle;
    @BindView(R.id.tvTrainingGround)
    public TextView tvTrainingGround;
    @BindView(R.id.llTrainingGroundMore)
    public View llTrainingGroundMore;
    @BindView(R.id.rvTrainingGround)
    public RecyclerView rvTrainingGround;
    @BindView(R.id.tvShiftTypeTitle)
    public TextView tvShiftTypeTitle;
    @BindView(R.id.tvShiftType)
    public TextView tvShiftType;
    @BindView(R.id.llShiftTypeMore)
    public View llShiftTypeMore;
    @BindView(R.id.rvShiftType)
    public RecyclerView rvShiftType;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rvTagList;
    @BindView(R.id.et_more)
    public TextView etMore;
    @BindView(R.id.tv_words)
    public TextView tv_words;
    @BindView(R.id.etSparringService)
    public TextView etSparringService;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. On RESULT_OK it reads the boolean isOpen extra,
     * defaulting to false, and shows 开启 or 关闭. Any other result code leaves the text unchanged.
     */
    public ActivityResultLauncher<Intent> sparringServiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            boolean isOpen = result.getData().getBooleanExtra("isOpen", false);
            etSparringService.setText(isOpen ? "开启" : "关闭");
        }
    });

    public FilterTagHolder tagAdapter;
    public TrainingGroundAdapter trainingGroundAdapter;
    public ShiftTypeAdapter shiftTypeAdapter;
    public CoachImageAdapter schoolEnvironmentAdapter;
    @BindView(R.id.btn_ok)
    public View btn_ok;

    public ArrayList<ResultSchoolManagerBean.TagsBean> tags = new ArrayList<>();      //标签集合
    /**
     * trainingGrounds, classes and schoolPics are handed by reference to their adapters in
     * initData. updateSection clears and refills them rather than replacing them, which keeps each
     * adapter pointed at current data.
     */
    public ArrayList<ResultSchoolManagerBean.TraningGroundsBean> trainingGrounds = new ArrayList<>();
    public ArrayList<ResultSchoolManagerBean.ClassesBean> classes = new ArrayList<>();
    public ArrayList<String> schoolPics = new ArrayList<>();

    /**
     * The dialog's item position indexes this array directly, so the order matters. The chosen
     * string itself is what submitEnrollmentInfo later sends as the transport value.
     */
    public String transferMethods[] = {"暂无接送方式", "教练接送", "班车接送", "自行前往"};
    public Dialog bottomDialog;  //接送方式选择弹窗


    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        // Builds the Dagger component with this activity as the view and injects it, which
        // supplies the mPresenter used by onResume and by submit.
        DaggerCoachEnrollmentInformationComponent.builder().appComponent(component).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_enrollment_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Prefills the phone only when both the stored user and its phone exist.
        // showEnrollmentInfo later overwrites it if the loaded data has an enrollmentPhone.
        if (UserPreferences.getInstance().getUser() != null && UserPreferences.getInstance().getUser().phone != null)
            etPhone.setText(UserPreferences.getInstance().getUser().phone);
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); // 设置最大字符数为20

        // 接送方式选择
        etTransferMethod.setOnClickListener(v -> showTransferMethodDialog());
        // 陪练服务
        etSparringService.setOnClickListener(v -> sparringServiceLauncher.launch(new Intent(getActivity(), CoachSparringServiceActivity.class)));
        // 初始化横向列表
        setupRecyclerView(rvSchoolEnvironment, schoolEnvironmentAdapter = new CoachImageAdapter(this, schoolPics));
        setupRecyclerView(rvTrainingGround, trainingGroundAdapter = new TrainingGroundAdapter(this, trainingGrounds));
        setupRecyclerView(rvShiftType, shiftTypeAdapter = new ShiftTypeAdapter(this, classes));
        // 初始化标签
        rvTagList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            // Returning false stops the tag list from scrolling vertically on its own; the wrapped
            // rows are laid out in full instead.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter shares the tags list. The list stays hidden until showEnrollmentInfo loads
        // at least one tag.
        rvTagList.setAdapter(tagAdapter = new FilterTagHolder(this, tags, 3));
        rvTagList.setVisibility(View.GONE);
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
                // The counter shows the trimmed length, so surrounding spaces count against the
                // 300-character filter but not against the shown number. For example, "  ab "
                // shows 2/300.
                String inputText = s.toString().trim();
                tv_words.setText(String.format(Locale.CHINA, "%d/300", inputText.length()));
            }
        });
        // 确定
        btn_ok.setOnClickListener(v -> submitEnrollmentInfo());

        // Male is the default until loaded data says otherwise.
        rb_man.setChecked(true);
    }

    @Override
    public void showEnrollmentInfo(ResultCoachEnrollmentInformationBean dataBean) {
        if (dataBean.shortName != null) etSchool.setText(dataBean.shortName);
        if (dataBean.schoolName != null) etSchoolAll.setText(dataBean.schoolName);
        if (dataBean.enrollmentPhone != null) etPhone.setText(dataBean.enrollmentPhone);
        if (dataBean.teachAge != null) etYear.setText(dataBean.teachAge);
        if ("1".equals(dataBean.sex))
            rb_man.setChecked(true);
        else
            rb_woman.setChecked(true);
        if (dataBean.transport != null)
            etTransferMethod.setText(dataBean.transport);
        // 陪练服务
        etSparringService.setText(dataBean.partnerTraining ? "开启" : "关闭");
        // 教学特色
        if (dataBean.selfDescription != null) etMore.setText(dataBean.selfDescription);
        tags.clear();
        if (dataBean.tags != null && dataBean.tags.size() > 0)
            tags.addAll(dataBean.tags);
        // Tag selection follows one of two paths. If nothing is selected yet, tags whose value
        // appears in tagsChoose are marked and collected. If a selection already exists, as on a
        // later resume, the user's unsaved picks win over tagsChoose and are moved onto the new
        // tag objects by id. If the new list has no tags, that selection ends up empty.
        if (dataBean.tagsChoose != null && dataBean.tagsChoose.size() > 0 && tags.size() > 0 && tagAdapter.getSelectedTagList().size() == 0) {
            for (ResultSchoolManagerBean.TagsBean bean : tags) {
                if (dataBean.tagsChoose.contains(bean.value)) {
                    bean.isSel = true;
                    tagAdapter.getSelectedTagList().add(bean);
                }
            }
        } else if (tagAdapter.getSelectedTagList().size() > 0) {
            // Carries the current selection over to the freshly loaded tag objects.
            ArrayList<String> selIds = new ArrayList<>();
            for (ResultSchoolManagerBean.TagsBean bean : tagAdapter.getSelectedTagList())
                selIds.add(String.valueOf(bean.id));
            tagAdapter.getSelectedTagList().clear();
            for (ResultSchoolManagerBean.TagsBean bean : tags) {
                if (selIds.contains(String.valueOf(bean.id))) {
                    bean.isSel = true;
                    tagAdapter.getSelectedTagList().add(bean);
                }
            }
        }
        tagAdapter.notifyDataSetChanged();
        rvTagList.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
        // 过滤班制，只显示启用的
        if (dataBean.classes != null && dataBean.classes.size() > 0) {
            // Walks backwards so each removal does not shift indexes still to be visited. For
            // example, states [1,0,0] remove index 2, then index 1, leaving [1]. Any state other
            // than the string "1", including null, is removed from the bean's own list.
            for (int i = dataBean.classes.size() - 1; i >= 0; i--) {
                if (!"1".equals(dataBean.classes.get(i).state))
                    dataBean.classes.remove(i);
            }
        }
        // 界面刷新
        updateSection(dataBean.traningGrounds, tvTrainingGroundTitle, llTrainingGroundMore, trainingGrounds, trainingGroundAdapter);
        updateSection(dataBean.classes, tvShiftTypeTitle, llShiftTypeMore, classes, shiftTypeAdapter);
        updateSection(dataBean.schoolPics, tvSchoolEnvironmentTitle, llSchoolEnvironmentMore, schoolPics, schoolEnvironmentAdapter);
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    public void onClickAdd(View view) {
        // Picks the target screen from the clicked view's id; any other id does nothing. The
        // environment screen gets the current picture list and the user's coachId under the key
        // userId.
        int i = view.getId();
        if (i == R.id.tvSchoolEnvironment) {  //教学环境添加
            launchActivity(new Intent(this, CoachAddImageActivity.class)
                    .putExtra("title", "教学环境")
                    .putExtra("userId", UserPreferences.getInstance().getUser().coachId)
                    .putExtra("imgList", schoolPics));
        } else if (i == R.id.tvTrainingGround) {  //训练场地添加
            launchActivity(new Intent(this, CoachTrainingGroundActivity.class));
        } else if (i == R.id.tvShiftType) {  //班制类型添加
            launchActivity(new Intent(this, CoachShiftTypeActivity.class));
        }
    }

    public void onClickMore(View view) {
        // Same id dispatch as onClickAdd. Here the picture viewer gets the user's schoolId under
        // the key userId.
        int i = view.getId();
        if (i == R.id.llSchoolEnvironmentMore) {   //教学环境-查看更多
            launchActivity(new Intent(this, CoachImageActivity.class)
                    .putExtra("title", "教学环境")
                    .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                    .putExtra("imgList", schoolPics));
        } else if (i == R.id.llTrainingGroundMore) {   //训练场地-查看更多
            launchActivity(new Intent(this, CoachTrainingGroundInfoActivity.class));
        } else if (i == R.id.llShiftTypeMore) {   //班制类型-查看更多
            launchActivity(new Intent(this, CoachShiftTypeInfoActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the add, more or sparring screens appear
        // when the user returns.
        mPresenter.loadEnrollmentInfo();
    }


    // Set up RecyclerView
    public final void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public final void submitEnrollmentInfo() {
        // Joins the selected tag ids with "|" and leaves no trailing separator. For example, ids
        // 4, 7 and 9 give "4|7|9", and an empty selection gives "". Sex is sent as "1" for male
        // and "2" otherwise.
        StringBuffer selTags = new StringBuffer();
        for (ResultSchoolManagerBean.TagsBean bean : tagAdapter.getSelectedTagList()) {
            if (selTags.length() > 0)
                selTags.append("|");
            selTags.append(bean.id);
        }
        // 提交数据与后台
        mPresenter.submitEnrollmentInfo(
            etPhone.getText().toString().trim(),
            etMore.getText().toString().trim(),
            selTags.toString(),
            etYear.getText().toString().trim(),
            rb_man.isChecked() ? "1" : "2",
            etTransferMethod.getText().toString().trim());
    }

    public final void showTransferMethodDialog() {
        // The dialog is built on first use and reused on later clicks.
        if (bottomDialog == null)
            bottomDialog = DialogHelper.createListDialogFromArray(this, new BottomCirTraDialog.ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    etTransferMethod.setText(transferMethods[position]);
                }
            }, transferMethods);
        bottomDialog.show();
    }

    // 刷新分区：更新标题中的数量，控制“查看更多”的显示
    public final void updateSection(List data, TextView section, View button, List listData, RecyclerView.Adapter adapter){
        // Replaces listData's contents with data and rewrites every bracketed digit run in the
        // title with the new count. For example, 训练场地(2) with 5 items becomes 训练场地(5). Null or
        // empty data writes (0) and hides the more button. A title without brackets is left
        // unchanged.
        listData.clear();
        if(data != null && data.size() > 0) {
            button.setVisibility(View.VISIBLE);
            section.setText(section.getText().toString().replaceAll("\\([0-9]*\\)", "(" + data.size() + ")"));
            listData.addAll(data);
        }else{
            button.setVisibility(View.GONE);
            section.setText(section.getText().toString().replaceAll("\\([0-9]*\\)", "(0)"));
        }
        // Notifies in both branches, so an emptied list is redrawn too.
        adapter.notifyDataSetChanged();
    }

}
