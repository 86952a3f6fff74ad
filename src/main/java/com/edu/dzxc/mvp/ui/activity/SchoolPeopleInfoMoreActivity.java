/*
 * Shows one person's details for the "id" extra, and lets the user delete that person or open the
 * edit screen. initData checks the id and wires the tag list and the buttons. onResume asks the
 * presenter for the details each time the screen comes to the front. The presenter answers through
 * onSchoolPeopleLoaded, which fills the header and rebuilds infoList, the list the adapter reads.
 * onNoData closes the screen. A successful edit sends RESULT_OK on to this screen's caller and
 * loads the details again.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

import unnamed.ClassInfoTagAdapter;
import unnamed.SchoolPeopleComponent;
import unnamed.SchoolPeopleContract;

/**
 * 教练详细信息
 */

public class SchoolPeopleInfoMoreActivity extends BaseActivity<SchoolPeoplePresenter> implements SchoolPeopleContract.View2 {

    /**
     * Holds the same infoList object as this activity, so the list is changed in place and the
     * adapter is then notified.
     */
    public ClassInfoTagAdapter adapter;

    /**
     * Each entry is a title and a value joined into one string, e.g. "姓名," + name. Clear it; never
     * replace it, or the adapter keeps the old list.
     */
    public ArrayList<String> infoList = new ArrayList<>();

    /**
     * Read once from the "id" extra. It is passed unchanged to the load, delete and edit calls.
     */
    public String personId;

    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvUserDay)
    public TextView tvUserDay;
    @BindView(R.id.tvZjcx)
    public TextView tvZjcx;
    @BindView(R.id.cl_user_info)
    public View cl_user_info;
    @BindView(R.id.ll_word)
    public View ll_word;
    @BindView(R.id.tv_word)
    public TextView tv_word;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rv_tag_list;
    @BindView(R.id.btn_modify)
    public View btnModify;
    @BindView(R.id.btn_delete)
    public View btnDelete;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_info_more;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        personId = getIntent().getStringExtra("id");
        // With no id there is nothing to load, so the screen closes before the list or either
        // button is set up.
        if (personId == null || personId.length() == 0) {
            finish();
            return;
        }
        rv_tag_list.setLayoutManager(new LinearLayoutManager(this));
        rv_tag_list.setAdapter(adapter = new ClassInfoTagAdapter(this, infoList));
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deletePeople(personId);
            }
        });
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets the same id. Its result is handled by editLauncher.
                editLauncher.launch(new Intent(getActivity(), SchoolPeopleActivity.class).putExtra("id", personId));
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SchoolPeopleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSchoolPeopleInfoMoreActivity(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not just the first, so details edited on another screen appear
        // when the user comes back.
        mPresenter.loadPeopleDetail(personId);
    }

    /**
     * Registered while the activity is being constructed, because the result API accepts
     * registration only before the activity is started.
     */
    public ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                // Tells this screen's caller that the person was changed.
                setResult(RESULT_OK);
                mPresenter.loadPeopleDetail(personId);
            }
        }
    });

    @Override
    public void onSchoolPeopleLoaded(ResultSchoolPeopleBean bean) {
        Glide.with(getActivity()).load(bean.photo).into(iv_avatar);
        tvUserName.setText(bean.name);
        tvZjcx.setText(bean.teachLicense);
        tvUserDay.setText(bean.teachAge + "年教龄");
        // Only the post "coach" gets the coach background, teaching years and licence; every other
        // post shows the post text instead.
        if ("coach".equals(bean.post)) {
            cl_user_info.setBackgroundResource(R.drawable.bg_coach_info_more);
            tvUserDay.setText(bean.teachAge + "年教龄");
            tvUserDay.setVisibility(View.VISIBLE);
            ll_word.setVisibility(View.GONE);
            tvZjcx.setVisibility(View.VISIBLE);
        } else {
            cl_user_info.setBackgroundResource(R.drawable.bg_coach_info_more2);
            tvUserDay.setVisibility(View.GONE);
            ll_word.setVisibility(View.VISIBLE);
            tv_word.setText(bean.getPostStr());
            tvZjcx.setVisibility(View.GONE);
        }
        // Cleared first so that a reload does not add each row a second time.
        infoList.clear();
        addInfoItem("职务,", bean.getPostStr());
        addInfoItem("姓名,", bean.name);
        // Only "1" maps to 男. Any other value, null included, shows 女.
        addInfoItem("性别,", "1".equals(bean.sex) ? "男" : "女");
        if ("coach".equals(bean.post)) {
            // Teaching years and licence rows are added only for the "coach" post, matching the
            // header above.
            addInfoItem("教龄,", bean.teachAge);
            addInfoItem("执教车型,", bean.teachLicense);
        }
        addInfoItem("手机号,", bean.phone);
        addInfoItem("身份证,", bean.identityNumber);
        adapter.notifyDataSetChanged();
    }

    /**
     * Skips null or empty values, so e.g. a person with no phone gets no "手机号," row at all.
     */
    public final void addInfoItem(String title, String content) {
        if (content != null && content.length() > 0) {
            infoList.add(title + content);
        }
    }

    @Override
    public void onNoData() {
        // With no details to show, the screen closes itself.
        finish();
    }


}
