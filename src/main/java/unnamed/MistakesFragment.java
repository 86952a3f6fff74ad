/*
 * Shows how many wrong or collected questions exist for one subject, and opens the answer screen
 * for all of them or for one listed group. setParams supplies userType, subjectType and title and
 * must run before initData, because initData branches on userType. Without setParams, the
 * collection branch is taken and title stays null. initData looks up the views, builds the adapter
 * over analysisList and asks the presenter for counts. The presenter's showCount result then fills
 * the header, enables buttons, toggles the empty page and refills the shared list in place. In
 * mistakes mode, the auto-remove switch and its 1-or-3 choice are read from and written to
 * UserPreferences.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.presenter.MistakesPresenter;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

public class MistakesFragment extends LoginRedirectFragment<MistakesPresenter> implements MistakesContract.MistakesView {

    public SwitchCompat autoRemoveSwitch;
    public RadioGroup checkCountGroup;
    public RadioButton check1Button;
    public RadioButton check3Button;
    public TextView allCountView;
    public ImageView allButton;
    public View clearButton;//清空
    public View autoRemoveLayout;//自动移除
    public View errorPageView;//错误页面
    public RecyclerView recyclerView;
    /**
     * Reads analysisList directly, so showCount must change that list in place and then notify the
     * adapter.
     */
    public MistakesAdapter adapter;

    /**
     * "wrong" selects mistakes mode; any other value, null included, gives collection mode.
     */
    public String userType;//类型
    public String subjectType;//科目
    public String title;//标题

    /**
     * The adapter keeps this exact list, so assigning a new list here would stop the screen from
     * showing updates.
     */
    public List<MistakesCount.AnaysisBean> analysisList = new ArrayList<>();
    /**
     * Created on the first clear request and reused on later ones.
     */
    public AlertDialog clearDialog;


    public static MistakesFragment newInstance() {
        MistakesFragment fragment = new MistakesFragment();
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only mistakes mode looks up the auto-remove controls. In collection mode they stay null,
        // and the listeners that use them are never attached.
        if ("wrong".equals(userType)) {//错题
            autoRemoveLayout = getView().findViewById(R.id.ll_auto_remove);
            autoRemoveLayout.setVisibility(View.VISIBLE);
            checkCountGroup = getView().findViewById(R.id.rg_check_count);
            check1Button = getView().findViewById(R.id.rb_check1);
            check3Button = getView().findViewById(R.id.rb_check3);
            autoRemoveSwitch = getView().findViewById(R.id.sw_auto_remove);

            // The listener is attached before setChecked, so restoring the stored value runs
            // onAutoRemoveChecked whenever it changes the switch state, and the count group's
            // visibility follows.
            autoRemoveSwitch.setOnCheckedChangeListener(this::onAutoRemoveChecked);
            autoRemoveSwitch.setChecked(UserPreferences.getInstance().isAutoDeleteSwitch());

            check1Button.setOnCheckedChangeListener(MistakesFragment::onCheck1Checked);
            check3Button.setOnCheckedChangeListener(MistakesFragment::onCheck3Checked);
            // Any stored number other than 3 selects the one-time button; for example, 0 or 2 both
            // check rb_check1.
            checkCountGroup.check(UserPreferences.getInstance().getAutoDeleteNum() == 3 ? R.id.rb_check3 : R.id.rb_check1);

            // A tap anywhere on the row flips the switch, which in turn runs onAutoRemoveChecked.
            getView().findViewById(R.id.ll_auto_remove).setOnClickListener(this::toggleAutoRemove);
        }

        errorPageView = getView().findViewById(R.id.ll_error_page);
        allCountView = getView().findViewById(R.id.tv_all_count);
        allButton = getView().findViewById(R.id.btn_all);

        // Picks the icon by the same userType rule used for the auto-remove controls.
        allButton.setImageResource("wrong".equals(userType) ? R.drawable.ic_all_mistakes : R.drawable.ic_all_collection);
        allButton.setOnClickListener(this::onAllButtonClick);

        clearButton = getView().findViewById(R.id.btn_all_clear);//清空
        clearButton.setOnClickListener(this::onClearButtonClick);

        recyclerView = getView().findViewById(R.id.rv_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps analysisList, the same list showCount later clears and refills.
        recyclerView.setAdapter(adapter = new MistakesAdapter(analysisList, mContext));
        adapter.setOnItemClickListener(this::onItemClick);
        // Runs last, after every view that showCount writes to has been looked up.
        loadData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MistakesComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is attempted.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    public void loadData() {
        // Before injection there is no mPresenter. Nothing is requested then, and the screen keeps
        // its empty state until a later load.
        if(mPresenter == null){
            // No request is made and the screen keeps its current state.
            return;
        }

        mPresenter.loadMistakesCount(userType, subjectType);
    }


    public MistakesFragment setParams(String userType, String subjectType) {
        // For example, "wrong" gives "我的错题" and any other value gives "我的收藏". The same title is
        // shown in the count header and passed to the answer screen.
        this.title = "我的" + ("wrong".equals(userType) ? "错题" : "收藏");
        this.userType = userType;
        this.subjectType = subjectType;
        // Returns this so the call can be chained onto newInstance().
        return this;
    }

    @Override
    public void showCount(MistakesCount mistakesCount) {
        // A null result leaves every view as it was.
        if (mistakesCount != null) {
            // Builds two lines, the total above the title. For example, total 12 in mistakes mode
            // shows "12" over "我的错题", with the title line at 13dp in the default typeface.
            allCountView.setText(new SpanUtils()
                    .append(String.valueOf(mistakesCount.total))
                    .append("\n" + title)
                    .setFontSize(DensityUtil.dp2px(13f))
                    .setTypeface(Typeface.DEFAULT)//去除粗体
                    .create());

            allButton.setEnabled(mistakesCount.total > 0);
            clearButton.setEnabled(mistakesCount.total > 0);

            // The empty page appears only for exactly 0, while the list hides for 0 or less, so a
            // negative total hides both.
            errorPageView.setVisibility(mistakesCount.total == 0 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(mistakesCount.total <= 0 ? View.GONE : View.VISIBLE);//列表

            analysisList.clear();
            // anaysis must not be null: ArrayList.addAll throws NullPointerException on a null
            // collection, after the list has already been cleared.
            analysisList.addAll(mistakesCount.anaysis);
            adapter.notifyDataSetChanged();
        }
    }


    private void onAutoRemoveChecked(CompoundButton compoundButton, boolean checked) {//----------------------------------自动移除
        checkCountGroup.setVisibility(checked ? View.VISIBLE : View.GONE);

        // Writes only when the value differs, so restoring the saved state in initData does not
        // store the same value again.
        if (UserPreferences.getInstance().isAutoDeleteSwitch() != checked) {
            UserPreferences.getInstance().setAutoDeleteSwitch(checked);
        }
    }

    /**
     * Unchecked events are ignored. When the selection moves, the old button reports false and the
     * new one reports true, so only the new choice is saved.
     */
    public static void onCheck1Checked(CompoundButton compoundButton, boolean checked) {//------------------------------1次自动移除
        if (checked) {
            UserPreferences.getInstance().setAutoDeleteNum(1);
        }
    }

    public static void onCheck3Checked(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            UserPreferences.getInstance().setAutoDeleteNum(3);
        }
    }

    //点击全部按钮----------------------------------------------------操作
    private void onAllButtonClick(View v) {
        // Passes userType unchanged, so the answer screen receives every entry of the current mode
        // rather than one group.
        startAnswerActivity(title, userType);
    }

    //清空---------------------------------------------------操作
    private void onClearButtonClick(View v) {
        showClearDialog();
    }

    private void toggleAutoRemove(View v) {//-----------------------------------------------------开关
        // Changing the switch also fires onAutoRemoveChecked, so visibility and the stored
        // preference update together.
        autoRemoveSwitch.setChecked(!autoRemoveSwitch.isChecked());
    }

    private void onItemClick(int position) {//----------------------------------------进入答题界面
        // The local variable shadows the field. For example, field "wrong" and an item value of 5
        // give "wrong|5", which selects that one group.
        String userType = this.userType + "|" + analysisList.get(position).value;
        startAnswerActivity(title, userType);
    }

    public final void showClearDialog() {//-------------------------------------------------------------清除
        // Built once and kept, so later clear requests reuse the same view and listeners.
        if (clearDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_mistakes_clear, null);//视图
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.saveMistake(userType, subjectType);//回调数据请求
                    clearDialog.dismiss();
                }
            });
            TextView message = view.findViewById(R.id.tv_message);
            TextView title = view.findViewById(R.id.btn_ok);
            // Not cancelable, so back presses do not close it and only the cancel or ok button
            // dismisses it.
            clearDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();//对话框
        }
        clearDialog.show();
    }

    /**
     * 进入答题界面
     * @param title
     * @param userType
     */
    public final void startAnswerActivity(String title, String userType) {//进入答题界面--------------------------------------------------------------------------
        Intent intent = new Intent(getActivity(), AnswerNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("userType", userType);
        // subjectType always comes from the field, so every answer screen opened here shares the
        // subject set by setParams.
        intent.putExtra("subjectType", subjectType);
        // Request code 14; onActivityResult reloads the counts whatever code or result comes back.
        startActivityForResult(intent, 14);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; initData later finds its children through getView.
        return inflater.inflate(R.layout.fragment_mistakes_collection, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, so returning from the answer screen refreshes
        // the counts. Unlike loadData, this call does not check mPresenter for null.
        mPresenter.loadMistakesCount(userType, subjectType);
    }
}
