/*
 * Collects a phone number, a verification code and two dropdown choices, then hands registration
 * to the injected presenter. initData uses the injected named adapters and mPresenter, so it
 * relies on setupFragmentComponent having injected them first. Item clicks on the two dropdowns
 * store the picked Data in selectedType and selectedArea. The code button checks the phone, asks
 * for a code and starts a countdown that locks that button. The register button checks all inputs
 * before calling register.
 */
package com.edu.dzxc.mvp.ui.fragment;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.presenter.RegisterPresenter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import unnamed.DaggerRegisterComponent;
import unnamed.ErrorMessageUtils;
import timber.log.Timber;
import unnamed.RegisterContract;
import javax.inject.Inject;
import javax.inject.Named;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et_phone) public EditText ed_phone;
    @BindView(R.id.et_code) public EditText ed_code;
    @BindView(R.id.actv_type) public AutoCompleteTextView actv_type;
    @BindView(R.id.actv_area) public AutoCompleteTextView actv_area;
    @BindView(R.id.btn_code) public Button btn_code;
    @BindView(R.id.btn_reg) public View btn_reg;

    /**
     * The name qualifier picks which of two ArrayAdapter<Data> bindings lands here, so swapping
     * "type" and "area" would swap the lists shown in the two dropdowns.
     */
    @Inject
    @Named("type") public ArrayAdapter<Data> typeAdapter;
    @Inject
    @Named("area") public ArrayAdapter<Data> areaAdapter;

    /**
     * Both stay null until an entry is tapped in the matching dropdown, and the register checks
     * depend on that. Typing text without picking an entry leaves them unchanged.
     */
    public Data selectedType, selectedArea;

    /**
     * Created in initData; cancelled and set to null in onDestroy.
     */
    public ButtonCountDownTimer countDownTimer;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Stores the adapter item at the tapped position and logs it at error level through Timber.
     */
    private void onTypeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedType = typeAdapter.getItem(position);
        Timber.e("type->%s",selectedType);
    }
    private void onAreaItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Assigns selectedArea and logs it in a single expression.
        Timber.e("area->%s", (selectedArea = areaAdapter.getItem(position)));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        actv_type.setAdapter(typeAdapter);
        actv_area.setAdapter(areaAdapter);
        actv_type.setOnItemClickListener((parent, view, position, id) -> onTypeItemSelected(parent, view, position, id));
        actv_area.setOnItemClickListener((parent, view, position, id) -> onAreaItemSelected(parent, view, position, id));

        // Runs 60 000 ms in total with one tick per 1000 ms.
        countDownTimer = new ButtonCountDownTimer(60 * 1000, 1000);
        //加载报名类型
        mPresenter.loadTypes();
        //加载地区
        mPresenter.loadAreas();
    }

    /**
     * Both buttons are routed here by the binding class through debouncing listeners.
     */
    @OnClick({R.id.btn_code,R.id.btn_reg})
    public void onClick(View v){
        switch (v.getId()){
            //发送验证码
            case R.id.btn_code:
                final String phone = ed_phone.getText().toString();
                // Only the length is tested, so any 11-character text passes. An empty string
                // fails both tests.
                if(TextUtils.isEmpty(phone) || phone.length() != 11){
                    showMessage("请输入正确的手机号");
                    return;
                }
                // Order matters: the request is handed to the presenter, the keyboard is hidden,
                // and then the countdown locks btn_code. Nothing waits for the request's result.
                mPresenter.sendVerifyCode(phone);
                ErrorMessageUtils.hideKeyboard(getActivity());
                //启动计时器
                countDownTimer.start();
                break;
            //注册
            case R.id.btn_reg:
                // The checks run in the order phone, type, area, code, and each one returns after
                // showing its message, so only the first failure is reported.
                final String phone2 = ed_phone.getText().toString();
                if(TextUtils.isEmpty(phone2) || phone2.length() != 11){
                    showMessage("请输入正确的手机号");
                    return;
                }else if (selectedType == null) {
                    showMessage("请选择准驾车型");
                    return;
                }else if(selectedArea == null){
                    showMessage("请选择报名地址");
                    return;
                }
                final String code = ed_code.getText().toString();
                if(TextUtils.isEmpty(code)){
                    showMessage("验证码不能为空");
                    return;
                }

                // Sends the value field of each selected Data rather than its display text, in the
                // order phone, area, type, code.
                mPresenter.register(phone2, selectedArea.value, selectedType.value, code);
                //隐藏键盘
                ErrorMessageUtils.hideKeyboard(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check lets this run safely if initData never created the timer. cancel() stops
        // further ticks that would write to btn_code.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }

    /**
     * This is an inner class, so its callbacks reach btn_code through the enclosing fragment.
     */
    public class ButtonCountDownTimer extends CountDownTimer{

        public ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The colour and the disabled state are reapplied on every tick, not just once.
            btn_code.setTextColor(Color.parseColor("#3478b9"));
            btn_code.setClickable(false);
            // Integer division drops the remainder: 59 400 ms left shows (59)秒, and 60 000 ms
            // shows (60)秒.
            btn_code.setText(String.format("(%s)秒",millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // This runs only when the full period elapses. CountDownTimer.cancel() does not call
            // onFinish, so after onDestroy the button is not restored.
            btn_code.setText("重新获取");
            btn_code.setClickable(true);
            btn_code.setTextColor(Color.parseColor("#4eb84a"));
        }
    }


    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

    }

    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the register component with this fragment as its view and fills this fragment's
        // @Inject fields, including both named adapters.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public boolean useEventBus() {
        // Returning false keeps this fragment off the event bus.
        return false;
    }
}
