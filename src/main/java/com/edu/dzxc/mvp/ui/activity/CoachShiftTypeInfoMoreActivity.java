/*
 * Shows the details of one class, identified by the classId extra, and optionally lets the user
 * edit it. initData checks the extras, wires the tag list adapter and asks the presenter for the
 * class. The presenter answers through showClassInfo, which refills the shared tagList and the
 * header views. Editing opens CoachShiftTypeActivity through editLauncher, and a successful edit
 * reloads the class and passes RESULT_OK back to whoever opened this screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultClassBean;
import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

import unnamed.ClassInfoContract;
import unnamed.ClassInfoTagAdapter;
import unnamed.CoachShiftTypeComponent;

public class CoachShiftTypeInfoMoreActivity extends BaseActivity<CoachShiftTypePresenter> implements ClassInfoContract.ClassInfoView {

    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_tag)
    public TextView tv_tag;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rv_tag_list;
    @BindView(R.id.btn_modify)
    public View btnModify;

    public String classId;

    public ClassInfoTagAdapter adapter;
    public ArrayList<String> tagList = new ArrayList<>();

    /**
     * Registered in a field initializer so that registration happens while the activity is
     * created, before it starts, as the Activity Result API requires. Only RESULT_OK triggers a
     * reload; a cancelled edit leaves the screen unchanged.
     */
    public ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        setResult(RESULT_OK);
                        mPresenter.loadClassInfo(classId);
                    }
                }
            });

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        classId = getIntent().getStringExtra("classId");
        // Defaults to false when the extra is missing, which hides the modify button.
        canEdit = getIntent().getBooleanExtra("canEdit", false);

        // Without a non-empty class id there is nothing to load, so the screen closes before any
        // views are wired or the presenter is called.
        if (classId == null || classId.length() == 0) {
            finish();
            return;
        }
        rv_tag_list.setLayoutManager(new LinearLayoutManager(CoachShiftTypeInfoMoreActivity.this));
        rv_tag_list.setAdapter(adapter = new ClassInfoTagAdapter(CoachShiftTypeInfoMoreActivity.this, tagList));

        btnModify.setOnClickListener(v -> {
            editLauncher.launch(new Intent(getActivity(), CoachShiftTypeActivity.class).putExtra("classId", classId));
        });
        btnModify.setVisibility(canEdit ?
                View.VISIBLE : View.GONE);

        mPresenter.loadClassInfo(classId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_shift_type_info_more;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Set from the extra in initData and read only there, to decide the modify button's
     * visibility.
     */
    public boolean canEdit = false;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CoachShiftTypeComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showClassInfo(ResultClassBean classBean) {
        tv_name.setText(classBean.name);
        // The price is prefixed with the yuan sign and concatenated as is, with no number
        // formatting.
        tv_money.setText("￥" + classBean.price);

        // Clearing first means a reload after editing replaces the entries instead of duplicating
        // them; kskm "2" picks the first subject label, and any other value, null included, picks
        // the second.
        tagList.clear();
        addInfoItem("训练科目,", "2".equals(classBean.kskm) ? "科目二" : "科目三");
        addInfoItem("训练车型,", classBean.vehicleType);
        addInfoItem("收费明细,", classBean.priceDetails);
        addInfoItem("接送方式,", classBean.transport);
        addInfoItem("练车人数,", classBean.studentsNum);
        addInfoItem("练车时间,", classBean.trainingTime);
        addInfoItem("拿本时长,", classBean.forLicence);
        addInfoItem("特殊服务,", classBean.special);
        addInfoItem("适合人群,", classBean.suited);
        addInfoItem("详细补充,", classBean.description);

        adapter.notifyDataSetChanged();
        // tv_tag is always made visible, but its text is replaced only when inAWord is non-empty;
        // otherwise it keeps the text it already had.
        tv_tag.setVisibility(View.VISIBLE);
        if (classBean.inAWord != null && !classBean.inAWord.isEmpty()) {
            tv_tag.setText(classBean.inAWord);
        }
    }

    /**
     * Appends the label directly followed by the value, and skips null or empty values, so absent
     * fields produce no row.
     */
    public final void addInfoItem(String name, String item) {
        if (item != null && item.length() > 0) {
            tagList.add(name + item);
        }
    }
}
