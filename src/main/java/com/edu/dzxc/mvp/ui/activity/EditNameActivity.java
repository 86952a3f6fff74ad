/*
 * Lets the user change their display name and saves the result to the locally stored user. A text
 * watcher rewrites the field on each change, so it only ever holds allowed characters and at most
 * 10 of them. The field starts with the stored user's name, or their phone when the name is null.
 * The change button sends the trimmed text to the presenter. onUpdateUserSuccess copies the
 * returned name into the stored user, reports RESULT_OK and closes the screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.PersonInfoPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerPersonInfoComponent;
import unnamed.PersonInfoContract;
import unnamed.UserPreferences;

public class EditNameActivity extends BaseLoginActivity<PersonInfoPresenter> implements PersonInfoContract.View2 {
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.btn_clear)
    public View btnClear;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches every character outside U+4E00–U+9FA5, the digits and the ASCII letters,
                // so replaceAll strips spaces, punctuation and symbols; for example "ab c!1"
                // becomes "abc1".
                Pattern emoji = Pattern.compile("[^\u4E00-\u9FA50-9a-zA-Z]");
                Matcher emojiMatcher = emoji.matcher(s.toString());
                String ss = emojiMatcher.replaceAll("").trim();
                if (ss.length() > 10) {
                    ss = ss.substring(0, 10);
                }
                // setText fires onTextChanged again, so the text is only replaced when it differs.
                // On that second pass the filtered text equals the field's text, which ends the
                // recursion. setSelection then puts the cursor at the end.
                if (!etUserName.getText().toString().equals(ss)) {
                    etUserName.setText(ss);
                    etUserName.setSelection(ss.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The stored user must be non-null here, because showUserName reads its fields directly.
        User obj = UserPreferences.getInstance().getUser();
        showUserName(obj);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_edit_name;
    }
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
    @Override
    public void showError(String message) {
        mPresenter.updateUserInfo(message, null);
    }
    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onUpdateUserSuccess(User result) {
        // Only userName is taken from the result, and the rest of the stored user is kept.
        // RESULT_OK lets the calling screen know the name changed.
        User user = UserPreferences.getInstance().getUser();
        user.userName = result.getUserName();
        UserPreferences.getInstance().setUser(user);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({R.id.btn_change})
    public void onclickWay(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // Text that is blank after trimming shows a prompt and never reaches the
                // presenter.
                if(etUserName.getText().toString().trim().length()==0){
                    showMessage("请输入昵称");
                    return;
                }
                mPresenter.updateUserInfo(null,etUserName.getText().toString().trim());
                break;
        }
    }

    public final void showUserName(User obj) {
        // Only a null userName falls back to the phone number; an empty name is shown as it is.
        etUserName.setText(obj.userName == null ? obj.phone : obj.userName);
    }
}
