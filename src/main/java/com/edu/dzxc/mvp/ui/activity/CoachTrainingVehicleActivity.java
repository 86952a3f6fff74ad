/*
 * Shows a pickable list of vehicles from the presenter, grouped and sorted by the first pinyin
 * letter of each name, with a side letter bar for jumping and a search box that filters the list.
 * Tapping an item returns its id, name and fullName as the result and closes the screen. allModels
 * holds every loaded vehicle. displayList, shared with the adapter and the item decoration, holds
 * the filtered and sorted view that filterModels rebuilds whenever the text or the data changes. A
 * reusable dialog sends its entered text to the presenter, and onVehicleRemoved then closes the
 * dialog, reloads, returns the entered name and finishes.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.SortModel;
import com.edu.dzxc.mvp.model.entity.result.ResultVehicleBean;
import com.edu.dzxc.mvp.presenter.CoachTrainingVehiclePresenter;
import com.edu.dzxc.mvp.ui.widget.ClearEditText;
import com.edu.dzxc.mvp.ui.widget.WaveSideBar;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CoachTrainingVehicleContract;
import unnamed.DaggerVehicleComponent;
import unnamed.LetterComparator;
import unnamed.PinyinUtils;
import unnamed.SortModelAdapter;
import unnamed.TitleItemDecoration;

/**
 * 车辆
 *
 */

public class CoachTrainingVehicleActivity extends BaseActivity<CoachTrainingVehiclePresenter> implements CoachTrainingVehicleContract.Model2 {

    @BindView(R.id.et_search)
    public ClearEditText mClearEditText;
    @BindView(R.id.sideBar)
    public WaveSideBar mSideBar;
    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;

    public SortModelAdapter sortAdapter ;
    public LetterComparator pinyinComparator;
    public TitleItemDecoration itemDecoration;
    /**
     * The adapter and the title decoration both read this list, so it is cleared and refilled in
     * place, never replaced.
     */
    public List<SortModel> displayList = new ArrayList<>(); // 显示列表，过滤后数据
    public List<SortModel> allModels = new ArrayList<>(); // 全部数据，未过滤
    @BindView(R.id.btn_add)
    public View btnAdd;

    public EditText nameEditText;
    public AlertDialog dialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_choose_training_vehicle;
    }

    /**
     * showVehicles clears allModels before adding only while this is 1.
     */
    public int page = 1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pinyinComparator = new LetterComparator();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The decoration reads the same displayList, so its group headers follow the filtered
        // list.
        itemDecoration = new TitleItemDecoration(this, displayList);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // Only the first character of the touched letter is used. The adapter gives -1
                // when no item starts with it, and then nothing scrolls.
                int pos = sortAdapter.getPositionForLetter(letter.charAt(0));

                if (pos != -1) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });

        sortAdapter = new SortModelAdapter(this, displayList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(sortAdapter);

        //RecyclerView的Item点击事件
        sortAdapter.setOnItemClickListener(new SortModelAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent();
                // position indexes displayList, the filtered list, so the result matches the row
                // the user tapped.
                data.putExtra("id", displayList.get(position).getId()); // 培训车辆id
                data.putExtra("name", displayList.get(position).getName());
                data.putExtra("fullName", displayList.get(position).getFullName());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterModels(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnAdd.setOnClickListener(this::onAddClick);

        // The presenter answers through showVehicles.
        mPresenter.loadVehicles();
    }

    private void onAddClick(View v) {
        showAddDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVehicleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    public final void filterModels(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        // For empty text the list is allModels itself, so the sort below reorders allModels in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = allModels;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : allModels) {
                String name = sortModel.getName();
                // An entry matches if its name contains the text, or if its pinyin starts with the
                // text as is, lower-cased or upper-cased.
                if (name.indexOf(filterStr) != -1 || PinyinUtils.toPinyin(name).startsWith(filterStr)
                        || PinyinUtils.toPinyin(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.toPinyin(name).toUpperCase().startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Copies into displayList instead of assigning it, keeping the instance the adapter and
        // decoration hold.
        displayList.clear();
        displayList.addAll(filterDateList);
        sortAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVehicles(List<ResultVehicleBean> list) {
        if (list != null) {
            if(page == 1) allModels.clear();
            for (int i = 0; i < list.size(); i++) {
                // Gives each entry its group letter from the first character of its sort pinyin,
                // upper-cased. For example, a pinyin starting with "b" goes under "B", and one
                // starting with "1" goes under "#".
                String pinyin = PinyinUtils.toPinyinForSort(list.get(i).getName());
                String firstLetter = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (firstLetter.matches("[A-Z]")) {
                    list.get(i).setLetters(firstLetter.toUpperCase());
                } else {
                    list.get(i).setLetters("#");
                }
            }
            allModels.addAll(list);
            // Applies the current search text to the new data, so an active filter stays in force.
            filterModels(mClearEditText.getText().toString());
        }
    }

    @Override
    public void onVehicleRemoved() {
        // Reached after the dialog's confirm request; the result carries the text typed in the
        // dialog.
        dialog.dismiss();
        mPresenter.loadVehicles();
        Intent intent = new Intent();
        intent.putExtra("name", nameEditText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void showAddDialog() {
        // The dialog and its views are built on first use and reused after that; the button
        // listeners read the nameEditText and dialog fields.
        if (dialog == null) {
            View v = View.inflate(this, R.layout.dialog_edit, null);
            nameEditText = v.findViewById(R.id.ed_text);
            v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel dismisses only the dialog.
                    dialog.dismiss();
                }
            });
            v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-empty text is passed to the presenter and the dialog stays open until
                    // onVehicleRemoved runs; empty text just closes it.
                    if (nameEditText.length() > 0) {
                        mPresenter.removeVehicle(nameEditText.getText().toString());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(v)
                    .setCancelable(false)
                    .create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Clears the field on each show, so earlier input is not offered again.
                    nameEditText.setText("");
                }
            });
        }
        dialog.show();
    }

}
