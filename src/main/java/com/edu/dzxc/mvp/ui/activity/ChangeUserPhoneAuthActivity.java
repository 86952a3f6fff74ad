/*
 * Collects the identity and licence images needed to change the account phone number, uploads each
 * one, and submits them with the phone shown on screen. Tapping an image slot opens a one-image
 * picker. The pick is compressed with Luban and sent to the presenter for upload, and
 * onImageUploaded stores the returned URL in the field for the slot that was tapped. The tapped
 * view and its id are kept in currentView and currentViewId between the click and that callback.
 * Submitting requires a URL in every required slot, with two more slots required when the isAuth
 * extra is true. A successful result from a screen launched through launchActivity logs the user
 * out and opens login.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.ChangeUserPhonePresenter;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import unnamed.OnCompressListener;
import unnamed.DaggerChangeUserPhoneComponent;
import unnamed.ChangeUserPhoneContract;
import unnamed.DensityUtil;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

public class ChangeUserPhoneAuthActivity extends BaseLoginActivity<ChangeUserPhonePresenter> implements ChangeUserPhoneContract.View {

    /**
     * Filled with the stored user's phone, and its text is the phone value sent on submit.
     */
    @BindView(R.id.etPhone)
    TextView etPhone;

    /**
     * Request code handed to the image picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    private String schoolId;
    private boolean isAuth;
    /**
     * Each slot field starts null, meaning not uploaded. After an upload it holds the URL returned
     * by the presenter rather than a local file path, and onClickDel sets it back to null.
     */
    private String idCardFrontPath, idCardBackPath, businessLicensePath, transportationLicensePath, myPhotoPath, businessLicenseChangePath;
    /**
     * The view tapped most recently; onImageUploaded draws the uploaded image into it, so a result
     * lands on whichever slot was tapped last.
     */
    private View currentView;
    /**
     * Compressed file paths gathered for one upload; cleared before each new pick and when
     * compression fails.
     */
    List<String> compressedPaths = new ArrayList<>();
    /**
     * Picked paths not yet compressed; compressImages removes one entry per compressed file and
     * starts the upload once the list is empty.
     */
    List<String> selectedPaths = new ArrayList<>();
    /**
     * Stays -1 until the first click, and -1 matches no slot in getPathByViewId or
     * setPathByViewId.
     */
    private int currentViewId = -1;

    static {
        // Runs once when the class loads, letting AppCompat inflate vector drawables referenced
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires a stored user in UserPreferences, since getUser() is read directly.
        etPhone.setText(UserPreferences.getInstance().getUser().phone);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A missing isAuth extra counts as false, which picks activity_change_user_phone_auth and
        // skips the two isAuth-only checks on submit.
        schoolId = getIntent().getStringExtra("schoolId");
        isAuth = getIntent().getBooleanExtra("isAuth", false);
        return isAuth ? R.layout.activity_change_user_phone_auth2 : R.layout.activity_change_user_phone_auth;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter, which the click and compression callbacks use.
        DaggerChangeUserPhoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @OnClick(R.id.btn_ok)
    public void onClickWay(View v) {
        // Stored before the switch so a later upload result knows its slot; this runs for every
        // click, including the submit button.
        currentViewId = v.getId();
        currentView = v;
        switch (v.getId()) {
            case R.id.iv_my_photo:
            case R.id.iv_business_license_change:
            case R.id.iv_business_license:
            case R.id.iv_transportation_license:
            case R.id.iv_idcard_foreground:
            case R.id.iv_idcard_background:
                // Each image slot shares a parent with a view tagged "clear". When that view is
                // visible the slot already holds a URL, so the tap previews it instead of picking
                // a new image.
                ViewGroup ly = (ViewGroup) v.getParent();
                View clear = ly.findViewWithTag("clear");
                if (clear.getVisibility() == View.VISIBLE) {
                    new PhotoViewDialog(this, new String[]{getPathByViewId(v.getId())}, 0).show();
                } else {
                    openImagePicker();
                }
                break;

            case R.id.btn_ok:
                // Checks stop at the first missing slot, so one message shows per tap; e.g. with
                // isAuth false and only the business licence missing, the third message shows and
                // nothing is submitted. With isAuth false the two isAuth-only paths may still be
                // null when passed to submitFaceInfo.
                if (idCardBackPath == null) {
                    showMessage("请上传身份证人面像");
                } else if (idCardFrontPath == null) {
                    showMessage("请上传身份证国徽像");
                } else if (businessLicensePath == null) {
                    showMessage("请上传驾校营业执照");
                } else if (isAuth && businessLicenseChangePath == null) {
                    showMessage("请上传驾校注册账号变更确认书");
                } else if (isAuth && transportationLicensePath == null) {
                    showMessage("请上传道路运输许可证");
                } else if (myPhotoPath == null) {
                    showMessage("请上传变更人本人照片");
                } else
                    mPresenter.submitFaceInfo(myPhotoPath, transportationLicensePath, businessLicensePath, businessLicenseChangePath, schoolId, idCardBackPath, idCardFrontPath, etPhone.getText().toString());
                break;
            case R.id.tv_download_model:
                Uri uri = Uri.parse("https://img.drivingschool.example/%E9%A9%BE%E6%A0%A1%E6%B3%A8%E5%86%8C%E8%B4%A6%E5%8F%B7%E5%8F%98%E6%9B%B4%E6%8E%88%E6%9D%83%E7%A1%AE%E8%AE%A4%E4%B9%A6-%E6%A8%A1%E7%89%88.docx");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A null resolveActivity means no app can view the URI, and the tap then does
                // nothing instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Intents from the presenter go through resultLauncher, so their result reaches the logout
        // callback below rather than onActivityResult.
        resultLauncher.launch(intent);
    }

    @Override
    public void showLoading() {

    }

    List<String> getSelectedPaths() {
        return selectedPaths;
    }

    List<String> getCompressedPaths() {
        return compressedPaths;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the slot and both lists as they were.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Both lists are cleared before refilling so paths from an earlier pick are not
            // uploaded again; maxSelectable(1) limits the selection to one path.
            getSelectedPaths().clear();
            getSelectedPaths().addAll(Matisse.obtainPathResult(data));
            getCompressedPaths().clear();
            compressImages(getSelectedPaths());
        }
    }

    private void compressImages(List<String> paths) {
        String path = getCompressDir();
        System.out.println("_Path->" + path);
        // ignoreBy(100) leaves files of 100 KB or less uncompressed, and the filter returns false
        // for empty paths and paths ending in .gif in any case.
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // Each success consumes one selected path and records one compressed path.
                        // For one picked image the list goes from 1 to 0 here, so the check below
                        // uploads a list of one path. The size guard stops a removal from an
                        // already empty list.
                        if (getSelectedPaths().size() > 0) {
                            getSelectedPaths().remove(0);
                            getCompressedPaths().add(file.getPath());
                        }

                        // Upload starts only once the last selected path is consumed, so all
                        // compressed paths go up in one presenter call.
                        if (getSelectedPaths().size() <= 0) {
                            mPresenter.uploadAvatar(getCompressedPaths());
                        }
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Clearing both lists drops partial results so the next pick starts empty;
                        // the slot keeps its previous URL.
                        getSelectedPaths().clear();
                        getCompressedPaths().clear();
                        showMessage("图片压缩失败，请重新选择");
                    }

                    @Override
                    public void onStart() {
                    }
                }).launch();
    }

    @Override
    public void onImageUploaded(String url) {
        // A null URL leaves the slot and its preview unchanged.
        if (url == null) return;
        int imageId = currentViewId;
        setPathByViewId(imageId, url);
        // The URL is stored before this check, so a non-ImageView slot still counts as filled,
        // only without a preview or visible clear control.
        if (currentView instanceof ImageView) {
            Glide.with(getActivity()).load(url).into(((ImageView) currentView));
            ViewGroup ly = (ViewGroup) currentView.getParent();
            View clear = ly.findViewWithTag("clear");
            clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with a slot's clear view, whose _clear id setPathByViewId maps to the same field as
     * the image id, so the slot's URL becomes null. The sibling tagged "add" loses its drawable
     * and the clear view hides, so the next tap on the slot opens the picker again.
     */
    public void onClickDel(View view) {
        int imageId = view.getId();
        setPathByViewId(imageId, null);
        ViewGroup ly = (ViewGroup) view.getParent();
        View add = ly.findViewWithTag("add");
        if (add instanceof ImageView)
            ((ImageView) add).setImageDrawable(null);

        view.setVisibility(View.GONE);
    }

    private String getCompressDir() {
        // Compressed images are kept in the app's private cache directory.
        return getCacheDir().getAbsolutePath();
    }

    /**
     * Returns a directory under external storage, or null when storage is not mounted or the
     * directory can't be made. name is appended as is, so it needs a leading separator; e.g.
     * "/pic" gives the storage root followed by /pic.
     */
    private String createExternalDir(String name) {
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            return null;
        }
        String dbDir = Environment.getExternalStorageDirectory().getAbsolutePath() + name;
        System.out.println("dbDir->" + dbDir);
        File db = new File(dbDir);
        if (db.exists() || db.mkdirs()) {
            return dbDir;
        }
        return null;
    }

    /**
     * Only image ids are mapped; clear ids and any other id return null.
     */
    public String getPathByViewId(int viewId) {
        String path = null;
        switch (viewId) {
            case R.id.iv_my_photo:
                path = myPhotoPath;
                break;
            case R.id.iv_business_license_change:
                path = businessLicenseChangePath;
                break;
            case R.id.iv_business_license:
                path = businessLicensePath;
                break;
            case R.id.iv_transportation_license:
                path = transportationLicensePath;
                break;
            case R.id.iv_idcard_foreground:
                path = idCardFrontPath;
                break;
            case R.id.iv_idcard_background:
                path = idCardBackPath;
                break;
        }
        return path;
    }

    /**
     * Accepts both the image id and its _clear id for each slot, so upload and delete write the
     * same field; unknown ids change nothing.
     */
    public void setPathByViewId(int viewId, String path) {
        switch (viewId) {
            case R.id.iv_my_photo:
            case R.id.iv_my_photo_clear:
                myPhotoPath = path;
                break;
            case R.id.iv_business_license_change:
            case R.id.iv_business_license_change_clear:
                businessLicenseChangePath = path;
                break;
            case R.id.iv_business_license:
            case R.id.iv_business_license_clear:
                businessLicensePath = path;
                break;
            case R.id.iv_transportation_license:
            case R.id.iv_transportation_license_clear:
                transportationLicensePath = path;
                break;
            case R.id.iv_idcard_foreground:
            case R.id.iv_idcard_foreground_clear:
                idCardFrontPath = path;
                break;
            case R.id.iv_idcard_background:
            case R.id.iv_idcard_background_clear:
                idCardBackPath = path;
                break;
        }
    }

    private void openImagePicker() {
        // Results come back through onActivityResult with REQUEST_CODE_PICK_IMAGE. Camera shots
        // are shared through the FileProvider authority given here, which has to match the
        // provider's declared authority.
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())                              // 选择 mime 的类型
                .countable(true)                                        // 显示选择的数量
                .showSingleMediaType(true)                              // 单一媒体类型
                .capture(true)                                          // 使用相机，和 captureStrategy 一起使用
                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))  // 拍照的图片路径
                .maxSelectable(1)                                       // 图片选择的最多数量
                .gridExpectedSize(DensityUtil.dp2px(120.0F))           // 列表中预览的 size, 単位 px
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .theme(R.style.Matisse_Dracula)                         // 主题
                .thumbnailScale(0.85f)                                  // 缩放比例
                .imageEngine(new GlideEngine())                          // 使用的图片加载引擎
                .showPreview(true)                                       // 是否开启图片预览
                .forResult(REQUEST_CODE_PICK_IMAGE);                  // 设置作为标记的请求码
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Clears the stored token, validity flag and user before opening login, then
                    // passes RESULT_OK back and closes; other result codes are ignored.
                    if (result.getResultCode() == RESULT_OK) {
                        UserPreferences.getInstance().setToken(null);
                        UserPreferences.getInstance().setValid(false);
                        UserPreferences.getInstance().setUser(null);
                        ChangeUserPhoneAuthActivity.this.startLogin(false);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
}
