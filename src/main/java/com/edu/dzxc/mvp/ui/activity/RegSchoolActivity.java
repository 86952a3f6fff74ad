/*
 * Registers a driving school for the stored user. The user picks a school in ChooseSchoolActivity
 * and attaches one business-licence photo, then confirms, and the presenter loads the school user.
 * The photo goes through a chain: tap the image, a storage and camera permission request, a
 * single-pick Matisse picker, Luban compression into the cache directory, then
 * mPresenter.fetchImageUrl. showImageUrl stores the result and shows it. Other screens are opened
 * through finishOnResultLauncher, so a child screen that returns RESULT_OK also closes this one
 * with RESULT_OK.
 */
package com.edu.dzxc.mvp.ui.activity;

import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.RegUserPresenter;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

import unnamed.DaggerRegUserComponent;
import unnamed.DensityUtil;
import unnamed.RegCoachView;
import unnamed.UserPreferences;

public class RegSchoolActivity extends BaseLoginActivity<RegUserPresenter> implements RegCoachView.View2 {

    public static final int REQUEST_CODE_CHOOSE_IMAGE = 0x01;
    @BindView(R.id.etCode) public TextView etCode;
    @BindView(R.id.tv_position) public TextView tvPosition;
    @BindView(R.id.iv_business_license) public ImageView ivBusinessLicense;
    @BindView(R.id.iv_business_license_clear) public ImageView ivBusinessLicenseClear;

    public AlertDialog hasRegDialog;
    /**
     * Pending picker paths. Each compression success removes the head entry, and an empty list
     * means the batch is done.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Outputs of the current compression batch in success order. It is cleared before each new
     * batch starts.
     */
    public List<String> compressedPaths = new ArrayList<>();
    /**
     * Set only by chooseSchoolLauncher. It stays null until a school has been picked.
     */
    public String schoolId;
    // 营业执照的照片
    public String businessLicensePath;

    static {
        // Lets vector drawables be loaded from resources through AppCompat on older platform
        // versions. It runs once, when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void openChangePhone(String openId) {
        // 获取当前用户及当前用户的手机号码，如果存在openId且当前用户(手机号码)存在并且手机号码不一致，则弹框提示正在切换的账号已经注册过了
        User user = UserPreferences.getInstance().getUser();
        // Log in when there is no openId or no saved user, or when the saved phone equals openId.
        // Otherwise the account being switched to is already registered, so the dialog asks the
        // user to change phone or log out.
        if (openId == null || user == null ||
                user.phone.equals(openId)) {
            // 不存在openId或没有登录过用户或符合登录的手机号码 = OpenId，那么进行登录的逻辑
            mPresenter.loginByPassword(schoolId, businessLicensePath);
        } else {
            // 显示弹框，点击取消跳转到更换手机号码页面
            showRegisteredDialog(openId);
        }
    }

    @Override
    public void setLoginEnabled(boolean autoLogin) {
        User user = UserPreferences.getInstance().getUser();
        // The chosen schoolId, null if none was picked, is written into the saved user before the
        // checks below, so it is stored even when validation then stops.
        user.schoolId = schoolId;
        UserPreferences.getInstance().setUser(user);
        // Validation order: a school must be shown in tvPosition, then a licence path must exist.
        // Only the first failing check shows a message.
        if (tvPosition.getText().length() == 0) {
            showMessage("请选择工作驾校");
            return;
        }
        String businessPath = businessLicensePath;
        if (businessPath == null || businessPath.length() == 0) {
            showMessage("请上传驾校营业执照");
            return;
        }
        mPresenter.loadSchoolUser(schoolId);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegUserComponent.builder().appComponent(appComponent).view(this).build().injectRegSchool(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_reg_school;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 没有已保存的用户时直接关闭页面
        if (UserPreferences.getInstance().getUser() == null) {
            finish();
            return;
        }
        // Confirm, school picking and licence tapping go to private handlers. The clear button
        // resets the licence state inline.
        findViewById(R.id.btn_ok).setOnClickListener(v -> onConfirmClick(v));
        findViewById(R.id.ll_position).setOnClickListener(v -> onPositionClick(v));
        ivBusinessLicense.setOnClickListener(v -> onLicenseClick(v));
        ivBusinessLicenseClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the path makes the next tap on the licence image open the picker again
                // instead of the preview.
                businessLicensePath = null;
                ivBusinessLicenseClear.setVisibility(View.GONE);
                ivBusinessLicense.setImageDrawable(null);
            }
        });
    }

    private void onLicenseClick(View v) {
        // With a licence already attached, a tap shows it full size. Otherwise it starts the
        // permission-then-picker chain.
        if (businessLicensePath != null) {
            // 点击查看大图
            new PhotoViewDialog(this, new String[]{businessLicensePath}, 0).show();
            return;
        }
        // 打开权限申请并直接打开相册
        permissionLauncher.launch(
                new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                }
        );
    }

    @Override
    public void showImageUrl(String result) {
        businessLicensePath = result;
        // A null result leaves the path null and changes no view. A non-null one reveals the clear
        // button and loads the image with Glide.
        if (businessLicensePath == null) return;
        ivBusinessLicenseClear.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(businessLicensePath).into(ivBusinessLicense);
    }

    /**
     * -1 is the value of Activity.RESULT_OK. A child that succeeds passes success back through
     * this activity and closes it.
     */
    public ActivityResultLauncher<Intent> finishOnResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == -1) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    });

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        // Every launch from this screen goes through the launcher above, including the
        // change-phone screen opened from the registered dialog.
        finishOnResultLauncher.launch(intent);
    }

    @Override
    public void killMyself() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(@NonNull String s) {
        com.jess.arms.utils.Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    private void onPositionClick(View view) {
        // 跳转到选择驾校的页面中
        chooseSchoolLauncher.launch(new Intent(this, ChooseSchoolActivity.class));
    }

    public ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            permissions ->onPermissionResult(permissions));

    private void onPermissionResult(Map<String, Boolean> permissions) {
        // A null or empty result map means no answer was received, so nothing happens.
        if (permissions == null || permissions.keySet().size() == 0) {
            return;
        }
        boolean result = true;
        // The first denied permission met shows its message and stops. The picker opens only when
        // every entry is granted. For example, storage granted but CAMERA denied shows the camera
        // message.
        for (String per : permissions.keySet()) {
            result = permissions.get(per);
            if (!result) {
                switch (per) {
                    case "android.permission.WRITE_EXTERNAL_STORAGE":
                    case "android.permission.READ_EXTERNAL_STORAGE":
                        ArmsUtils.snackbarText("请打开文件读写权限");
                        break;
                    case "android.permission.CAMERA":
                        ArmsUtils.snackbarText("请打开拍照权限");
                        break;

                }
                return;
            }
        }
        // 如果权限全部允许，那么应该直接打开chooser
        openImagePicker();
    }

    public ActivityResultLauncher<Intent> chooseSchoolLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The chooser returns the school id, a short name for the position label and a
                // full name for etCode. Both labels are later checked by onBackPressed.
                schoolId = result.getData().getStringExtra("id");
                tvPosition.setText(result.getData().getStringExtra("name"));
                etCode.setText(result.getData().getStringExtra("fullName"));
            }
        }
    });

    private void onConfirmClick(View view) {
        // Confirm passes false, and setLoginEnabled does its checks regardless of that flag.
        setLoginEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive here with request code 1 from openImagePicker. Both lists are
        // reset before a new batch, so results from an earlier pick cannot mix into it.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_IMAGE:
                selectedPaths.clear();
                selectedPaths.addAll(Matisse.obtainPathResult(data));
                compressedPaths.clear();
                compressImages(selectedPaths);
                break;
        }
    }

    public final void openImagePicker() {
        // At most one image can be selected, with camera capture through the given file provider
        // authority. The chosen path returns to onActivityResult under REQUEST_CODE_CHOOSE_IMAGE.
        Matisse.from(getActivity())
                .choose(MimeType.ofImage()) // 只选择图片
                .countable(true) // 显示当前被点击的图片的顺序
                .showSingleMediaType(true)
                .capture(true) // 设置开启相机
                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                .maxSelectable(1) // 设置图片选择张数
                .gridExpectedSize(DensityUtil.dp2px(120.0F))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .theme(R.style.Matisse_Dracula)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(true)
                .forResult(REQUEST_CODE_CHOOSE_IMAGE);
    }

    @Override
    public void onBackPressed() {
        // 必须验证驾校状态以及驾校注册情况
        boolean validSchool = tvPosition.getText().length() != 0;
        boolean validCode = etCode.getText().length() != 0;
        // Back is swallowed until both the school label and the full-name field are non-empty,
        // which happens only after a school has been chosen.
        if (validSchool && validCode) {
            super.onBackPressed();
        }
    }

    public final void showRegisteredDialog(String openId) {
        // The dialog is built once and reused. It cannot be cancelled, so the user must press one
        // of its two buttons.
        if (hasRegDialog == null) {
            View view = View.inflate(this, R.layout.dialog_has_reg, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel opens the change-phone screen through launchActivity. If that screen
                    // returns RESULT_OK, this screen closes too.
                    launchActivity(new Intent(getActivity(), ChangeUserPhoneAuthActivity.class)
                            .putExtra("isAuth", true)
                            .putExtra("schoolId", (UserPreferences.getInstance().getUser().schoolId)));
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // OK calls startLogin(false) and asks the presenter to log out before closing
                    // the dialog.
                    startLogin(false);
                    mPresenter.logout();
                    hasRegDialog.dismiss();
                }
            });
            hasRegDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
        }
        hasRegDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hasRegDialog != null) {
            // A dialog still showing when the activity is destroyed would leak its window, so it
            // is dismissed here.
            hasRegDialog.dismiss();
        }
    }

    /**
     * Compressed licence images are kept in the app's private cache directory.
     */
    public final String getStorageDir() {
        return getCacheDir().getAbsolutePath();
    }

    public final String makeStorageDir(String path) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        String dbDir = Environment.getExternalStorageDirectory().getAbsolutePath() + path;
        System.out.println("dbDir->" + dbDir);
        File dir = new File(dbDir);
        boolean doSuccess = true;
        if (!dir.exists()) {
            doSuccess = dir.mkdirs();
        }
        return doSuccess ? dbDir : null;
    }

    public final void compressImages(List<String> paths) {
        String path = getStorageDir();
        System.out.println("_Path->" + path);
        // Luban writes outputs into the cache directory. The filter rejects empty paths and any
        // path ending in .gif, whatever the letter case, and Luban does not compress rejected
        // paths. The listener runs once per image.
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each success takes one pending entry and records its output. When none
                        // remain, the whole compressed list goes to mPresenter.fetchImageUrl; with the
                        // single allowed pick, the first success triggers it.
                        if (selectedPaths.size() > 0) {
                            selectedPaths.remove(0);
                            compressedPaths.add(file.getPath());
                        }
                        if (selectedPaths.size() <= 0) {
                            mPresenter.fetchImageUrl(compressedPaths);
                        }
                        System.out.println("压缩后图片大小->" + (file.length() / 1024) + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed and reported to the user. The pending entry stays,
                        // so fetchImageUrl is not called for that batch.
                        e.printStackTrace();
                        showMessage("图片压缩失败，请重新选择");
                    }
                }).launch();
    }
}
