/*
 * Shows the signed-in user's avatar and name, and lets the user change the avatar or nickname,
 * open other account screens, or log out. Clicking the avatar opens an image picker; its result
 * goes through onActivityResult to ImagePicker, and a crop result reaches avatarPickCallback. The
 * callback previews the image and compresses it into the internal files directory. A successful
 * compression uploads it through the presenter, and onUploadAvatarSuccess then asks the presenter
 * to update the user. onUpdateUserSuccess writes the returned avatar and name into UserPreferences
 * and refreshes the views. onResume redraws both views from UserPreferences each time the screen
 * returns.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.PersonInfoPresenter;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.base.BaseActivity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;

import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;
import unnamed.DensityUtil;
import unnamed.ImagePicker;
import unnamed.DaggerPersonInfoComponent;
import unnamed.PersonInfoContract;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {

    /**
     * Filled in by PersonInfoActivity_ViewBinding, which also routes clicks on this view to
     * onclickWay.
     */
    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.tv_person_name)
    public TextView tvUserName;
    // 本地用于头像显示的文件
    public File avatarFile;
    /**
     * Built on the first showLogoutDialog call and reused on later calls.
     */
    public NormalDialog logoutDialog;

    /**
     * Output paths of the current compression run; cleared before each run and passed whole to
     * uploadAvatar.
     */
    public List<String> compressedPaths = new ArrayList<>();

    /**
     * Inputs of the current compression run still waiting for a result; each successful
     * compression removes one entry.
     */
    public List<String> pendingPaths = new ArrayList<>();

    /**
     * Handed to ImagePicker.handleActivityResult in onActivityResult for every OK or crop-error
     * result.
     */
    public ImagePicker.CropCallback avatarPickCallback = new ImagePicker.CropCallback() {
        @Override
        public void onCropped(String uri, int resultCode) {
            // A null uri returns before the preview and before the lists change.
            if (uri == null) {
                return;
            }
            // The uncropped preview appears at once; both lists are reset so each run holds only
            // this one image.
            Glide.with(getActivity()).load(uri).into(iv_avatar);
            pendingPaths.clear();
            pendingPaths.add(uri);
            compressedPaths.clear();
            compressImages(pendingPaths);
        }

        @Override
        public void onCropFailed(Intent data) {
            // The error is read from the result intent, then logged and shown as a long toast.
            Throwable err = UCrop.getError(data);
            Log.e("AAAA", String.valueOf(err.getMessage()));
            Toast.makeText(getActivity(), err.getMessage(), Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Rebuilds avatarFile from the file name stored in UserPreferences, resolved against the
     * internal files directory, and shows it. When no name is stored, avatarFile keeps its current
     * value and is passed to loadAvatar anyway.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // 读取路径与文件名
        String avatar = UserPreferences.getInstance().getAvatar();
        // 非空时, 创建用于显示的file
        if (avatar != null) {
            avatarFile = new File(getFilesDir(), avatar);
        }
        // 加载图标
        loadAvatar(avatarFile);
    }

    /**
     * The dialog is configured only when first built; later calls just show it again.
     */
    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            String[] buttons = {"取消", "确定"};
            logoutDialog = new NormalDialog(this);
            logoutDialog.setCanceledOnTouchOutside(false);
            logoutDialog.content("您确定退出登录吗?")
                    .style(1)
                    .titleTextSize(23)
                    .contentGravity(Gravity.CENTER)
                    .contentTextColor(Color.parseColor("#000000"))
                    .titleTextColor(Color.parseColor("#222222"))
                    .btnTextSize(15.5f, 15.5f)
                    .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                    .btnPressColor(Color.parseColor("#aaaaaa"))
                    .widthScale(0.85f)
                    .btnText(buttons)
                    .dividerColor(Color.GRAY);
            // The left button only closes the dialog; the right button logs out through the
            // presenter and then closes it.
            logoutDialog.setOnBtnClickL(() -> dismissLogoutDialog(), () -> logoutAndDismiss());
        }
        logoutDialog.show();
    }

    private void dismissLogoutDialog() {
        logoutDialog.dismiss();
    }

    private void logoutAndDismiss() {
        mPresenter.logout();
        logoutDialog.dismiss();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_person_info; // 视图 id
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonInfoComponent
                .builder()// 初始化组件
                .appComponent(appComponent)// 获取全局组件
                .view(this)// 上下文
                .build()
                .inject(this);// 注入此Activity
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onUploadAvatarSuccess(String avatar) {
        mPresenter.updateUserInfo(avatar, null);
    }

    /**
     * Compresses each given path with Luban into the internal files directory. Files under 100 KB
     * are left uncompressed, and the filter excludes empty paths and GIFs. Each onSuccess result
     * is matched against pendingPaths, so pendingPaths must hold the same entries as combines
     * before this is called.
     */
    public final void compressImages(List<String> combines) {
        String filesDirPath = getFilesDirPath();
        System.out.println("_Path->" + filesDirPath);
        Luban.with(this)
                .load(combines)
                .ignoreBy(100)
                .setTargetDir(filesDirPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Case-insensitive: "photo.GIF" becomes "photo.gif", ends with ".gif" and
                        // is excluded.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each success uses up one pending entry. When none remain, all collected
                        // paths go to uploadAvatar in a single call, so one cropped image uploads
                        // on its first success. onError only reports the failure, so after an
                        // error nothing is uploaded.
                        if (pendingPaths.size() > 0) {
                            pendingPaths.remove(0);
                            compressedPaths.add(file.getPath());
                        }
                        if (pendingPaths.size() <= 0) {
                            mPresenter.uploadAvatar(compressedPaths);
                        }
                        // Integer division gives whole KB, e.g. 153600 bytes prints "150k".
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("头像压缩失败");
                    }
                })
                .launch();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the external storage root with dirName appended as-is, so dirName needs its own
     * leading separator, e.g. "/db" gives "<root>/db". Returns null when storage is not mounted or
     * the directory cannot be created.
     */
    public final String getExternalDir(String dirName) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dbDirPath = path + dirName;
        System.out.println("dbDir->" + dbDirPath);
        File dbDir = new File(dbDirPath);
        // Starts true so an existing directory counts as success without calling mkdirs.
        boolean mkdirs = true;
        if (!dbDir.exists()) {
            mkdirs = dbDir.mkdirs();
        }
        if (!mkdirs) {
            return null;
        }
        return dbDirPath;
    }

    public final String getFilesDirPath() {
        // The app's internal files path, e.g. "/data/user/0/<pkg>/files".
        return getFilesDir().getAbsolutePath();
    }

    @Override
    public void onUpdateUserSuccess(User user) {
        setResult(Activity.RESULT_OK);
        //更新本地保存的昵称
        User localUser = UserPreferences.getInstance().getUser();
        localUser.avatar = user.avatar;
        localUser.userName = user.getUserName();
        UserPreferences.getInstance().setUser(localUser);

        Glide.with(getActivity()).load(user.avatar).into(iv_avatar);
        tvUserName.setText(user.getUserName());
    }

    /**
     * Shows the placeholder person icon while loading and crops the image to a circle.
     */
    public final void loadAvatar(File file) {
        Glide.with(this).load(file).placeholder(R.drawable.ic_person).circleCrop().into(iv_avatar); // 裁剪圆形
    }

    /**
     * The file name is derived from the current millisecond time, e.g. "<millis>.jpg". It is saved
     * to UserPreferences before the camera opens, so initData can later rebuild the same File. The
     * camera writes into that file through the FileProvider URI.
     */
    public final void launchCamera() {
        String fileName = System.currentTimeMillis() + ".jpg"; // 文件名
        UserPreferences.getInstance().setAvatar(fileName); // 保存文件名
        avatarFile = new File(getFilesDir(), fileName); // 创建用于显示的file
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 打开系统相机
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                "com.edu.dzxc.fileProvider", avatarFile)); // 设置显示文件为刚才新建的文件，同时为其生成了Uri路径
        // Request code 10; onActivityResult forwards any OK result, whatever its code, to
        // ImagePicker.
        startActivityForResult(captureIntent, 10);
    }

    public final void showNicknameDialog() {
        EditText editText = new EditText(this);
        // setMaxEms limits the field's width in ems, not the number of characters.
        editText.setMaxEms(5);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every character that is not an ASCII letter, an ASCII digit or in the
                // CJK range U+4E00–U+9FA5, then trims. For example, "ab c!" becomes "abc".
                String str = s.toString();
                String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(str);
                String trim = matcher.replaceAll("").trim();
                // setText fires this watcher again, but the second pass finds nothing to remove,
                // so the lengths match and the recursion stops.
                if (editText.length() != trim.length()) {
                    editText.setText(trim);
                    // Moves the cursor to the end after the text is replaced.
                    editText.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        User user = UserPreferences.getInstance().getUser();
        String name = user.userName;
        // Falls back to the phone number when no user name is stored.
        editText.setText(name == null ? user.phone : name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更改昵称")
                .setView(editText);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputNickname = editText.getText().toString().trim();
                // A name that is empty after trimming is not sent; the user only sees a hint.
                if (inputNickname.length() == 0) {
                    showMessage("请输入昵称");
                } else {
                    // Passes a null avatar with the trimmed name.
                    mPresenter.updateUserInfo(null, editText.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results stop here. Every OK or crop error result, whatever its request code,
        // goes to ImagePicker together with the crop callback.
        if (resultCode != Activity.RESULT_OK && resultCode != UCrop.RESULT_ERROR) {
            return;
        }
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, avatarPickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from UserPreferences on every resume, so changes made on screens launched from
        // here show up on return.
        showUserInfo(UserPreferences.getInstance().getUser());
    }

    @OnClick({R.id.ll_avatar, R.id.ll_person_name, R.id.ll_account_security, R.id.btn_logout, R.id.iv_avatar})
    public void onclickWay(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
            case R.id.iv_avatar:
                Y1(new BaseActivity.g() {//打开相册
                    @Override
                    public void callback() {
                        // Crop options are prepared before the picker opens. The picker result
                        // comes back with request code 1 and goes through onActivityResult.
                        ImagePicker.prepareCropOptions(1);
                        // Allows one image, with in-picker camera capture through the same
                        // FileProvider authority as launchCamera.
                        Matisse.from(PersonInfoActivity.this)
                                .choose(MimeType.ofImage()) // 选择 mime 的类型。
                                .countable(true) //选择的时候显示第几个顺序
                                .showSingleMediaType(true) //不允许从相册同时选择图片或者视频
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                                .maxSelectable(1)// 可以选择的标签数。
                                .gridExpectedSize(DensityUtil.dp2px(120))// 预期尺寸的网格大小
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 方向
                                .theme(R.style.Matisse_Dracula)// 主题
                                .thumbnailScale(0.85f)// 比例
                                .imageEngine(new GlideEngine())// 图片装载引擎
                                .showPreview(true)// 预览照片
                                .forResult(1);
                    }
                });
                break;
            case R.id.ll_person_name:
                launchActivity(new Intent(this, EditNameActivity.class));
                break;
            case R.id.ll_account_security:
                launchActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    public final void showUserInfo(User user) {
        if (user == null) {
            return;
        }

        // Shows the person icon if the avatar fails to load, and falls back to the phone number
        // when the user name is null.
        Glide.with(getActivity()).load(user.avatar).error(R.drawable.ic_person).into(iv_avatar);
        tvUserName.setText(user.userName == null ? user.phone : user.userName);
    }

}
