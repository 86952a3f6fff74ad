/*
 * A form for creating or editing one school staff member. When it is started with a non-empty "id"
 * extra, it asks the presenter for that person and fills the form from onSchoolPeopleLoaded;
 * otherwise it starts blank with the coach-only rows shown. The photo flow runs from a permission
 * request to the Matisse picker (request code 1), then onActivityResult, then ImagePicker, then
 * cropCallback. The cropped image is then compressed with Luban, and the compressed path is passed
 * to presenter.uploadImage, which reports back through onPhotoUploaded. submitForm validates by
 * post, requires photoUrl, maps the post label to its code through getPostIndex and hands every
 * value to savePeople.
 */
package com.edu.dzxc.mvp.ui.activity;

import top.zibin.luban.CompressionPredicate;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter;
import com.edu.dzxc.mvp.ui.dialog.BottomCirTraDialog;
import com.edu.dzxc.mvp.ui.dialog.DialogHelper;
import com.edu.dzxc.mvp.ui.widget.RequiredTextView;
import com.jess.arms.base.BaseActivity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

import unnamed.DaggerSchoolPeopleComponent;
import unnamed.DensityUtil;
import unnamed.ImagePicker;
import unnamed.OnCompressListener;
import unnamed.SchoolPeopleContract;
import unnamed.UserPreferences;

/**
 * The presenter is injected by setupActivityComponent. It drives this view through the overridden
 * callbacks onSchoolPeopleLoaded, onPhotoUploaded, showMessage and hideLoading.
 */
public class SchoolPeopleActivity extends BaseActivity<SchoolPeoplePresenter> implements SchoolPeopleContract.View {

    @BindView(R.id.etName) public TextView etName;
    @BindView(R.id.etPost) public TextView etPost;
    @BindView(R.id.etPhone) public TextView etPhone;
    @BindView(R.id.etIdcard) public TextView etIdcard;

    /**
     * These two titles are toggled with setShow together with the year and teaching-license rows:
     * true only when the post is coach (index 0).
     */
    @BindView(R.id.etPhoneTitle) public RequiredTextView etPhoneTitle;
    @BindView(R.id.etIdcardTitle) public RequiredTextView etIdcardTitle;

    @BindView(R.id.rb_man) public RadioButton rb_man;
    @BindView(R.id.rb_woman) public RadioButton rb_woman;

    @BindView(R.id.iv_user_pic) public ImageView ivUserPic;

    @BindView(R.id.etYear) public TextView etYear;
    @BindView(R.id.etZjcx) public TextView etZjcx;

    @BindView(R.id.btn_ok) public View btn_ok;

    /**
     * Built lazily on the first showPostDialog call, then reused for every later tap.
     */
    public Dialog postDialog;
    /**
     * Compressed file paths waiting to be uploaded; sent as one list once pendingPaths empties.
     */
    public List<String> uploadedPaths = new ArrayList<>();
    /**
     * Source paths still awaiting compression; each successful compression removes the head entry.
     */
    public List<String> pendingPaths = new ArrayList<>();
    /**
     * Set either from the loaded detail or from an upload result; submitForm refuses to save while
     * this is null or empty.
     */
    public String photoUrl;
    /**
     * Null or empty means create mode; the value is passed unchanged to savePeople.
     */
    public String personId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_school_people;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        personId = getIntent().getStringExtra("id");

        etPost.setOnClickListener(this::onPostClick);
        ivUserPic.setOnClickListener(this::onPhotoClick);
        etZjcx.setOnClickListener(this::onZjcxClick);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        ((View)etYear.getParent()).setVisibility(View.VISIBLE);
        ((View)etZjcx.getParent()).setVisibility(View.VISIBLE);
        // Defaults match the coach layout, the same post that getPostIndex falls back to (index 0)
        // when the post text matches nothing.
        etPhoneTitle.setShow(true);
        etIdcardTitle.setShow(true);

        // New entries default to male, so submitForm sends sex "1" unless the user switches.
        rb_man.setChecked(true);

        // Only an existing person is loaded; create mode skips the request entirely.
        if(personId != null && personId.length() > 0) {
            mPresenter.loadPeopleDetail(personId);
        }

    }

    @Override
    public void onSchoolPeopleLoaded(ResultSchoolPeopleBean info) {

        if(info.name != null) etName.setText(info.name);

        // The stored code is mapped back to a label, e.g. "rector" gives index 2, which gives
        // "校长"; a null or unknown code shows "教练". The post is locked so an edit cannot change it.
        etPost.setText(postNames[getPostIndex(info.post)]);
        etPost.setEnabled(false);
        //设置组件可见性
        if("教练".equals(etPost.getText().toString())) {
            ((View)etYear.getParent()).setVisibility(View.VISIBLE);
            ((View)etZjcx.getParent()).setVisibility(View.VISIBLE);
            etPhoneTitle.setShow(true);
            etIdcardTitle.setShow(true);
        } else {
            ((View)etYear.getParent()).setVisibility(View.GONE);
            ((View)etZjcx.getParent()).setVisibility(View.GONE);
            etPhoneTitle.setShow(false);
            etIdcardTitle.setShow(false);
        }

        if(info.phone != null) etPhone.setText(info.phone);
        if(info.identityNumber != null) etIdcard.setText(info.identityNumber);
        // Only "1" means male; any other value, including null, checks the female button.
        if("1".equals(info.sex)) rb_man.setChecked(true);
        else rb_woman.setChecked(true);
        // Taken even when null, which leaves submitForm demanding a new photo.
        photoUrl = info.photo;
        Glide.with(getActivity()).load(photoUrl).into(ivUserPic);

        // Shown with the "年" suffix; submitForm strips non-digits again, so "5年" is sent as "5".
        if(info.teachAge != null) etYear.setText(info.teachAge + "年");
        if(info.teachLicense != null) etZjcx.setText(info.teachLicense);

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any snackbar is attempted.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state closes the form rather than just a progress indicator.
        finish();
    }

    @Override
    public void onPhotoUploaded(String url) {
        // Stored before the null check, so a null upload result clears photoUrl while the
        // previously shown image stays on screen.
        this.photoUrl = url;
        if (url == null) {
            return;
        }
        Glide.with(getActivity()).load(url).into(ivUserPic);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSchoolPeopleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Parallel arrays: the same index gives a label and its code. getPostIndex yields that index,
     * and the dialog position indexes postNames directly.
     */
    public String[] postNames = new String[]{"教练", "招生", "校长", "负责人"};
    public String[] postCodes = new String[]{"coach","enrollment", "rector", "master"};
    private void onPostClick(View view) {
        showPostDialog();
    }

    private void onPhotoClick(View view) {
        // All three permissions are requested in one call; the answers arrive together in
        // onPermissionsResult.
        permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA});
    }

    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    public ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionsResult(result));

    public ActivityResultLauncher<Intent> zjcxLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick leaves the current license text unchanged.
                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }
                    // The chosen value comes back in the "jzlx" extra of ChooseCarTypeActivity's
                    // result.
                    etZjcx.setText(result.getData().getStringExtra("jzlx"));
                }
            });

    public ImagePicker.CropCallback cropCallback = new ImagePicker.CropCallback() {
        @Override
        public void onCropped(String path, int exifOrientation) {
            // Each crop replaces both queues, so only the latest cropped image is compressed and
            // uploaded.
            if(path != null) {
                pendingPaths.clear();
                pendingPaths.add(path);
                uploadedPaths.clear();
                compressAndUpload(pendingPaths);

            }
        }

        @Override
        public void onCropFailed(Intent data) {
            // UCrop packs its failure into the result intent; getError extracts it for the log and
            // toast.
            Throwable throwable = UCrop.getError(data);
            Log.e("AAAA", String.valueOf(throwable.getMessage()));
            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    private void onZjcxClick(View view) {
        zjcxLauncher.launch(new Intent(getActivity(), ChooseCarTypeActivity.class));
    }

    /**
     * A null or empty map does nothing. The picker opens only when every requested permission was
     * granted.
     */
    private void onPermissionsResult(Map<String, Boolean> result) {
        if (result != null && result.keySet().size() != 0) {
            for (String key : result.keySet()) {
                // On the first denied entry found, a message matching that permission is shown and
                // the loop stops, so at most one message appears.
                if (!result.get(key)) {
                    switch(key){
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            ArmsUtils.snackbarText("请打开文件读写权限");
                            break;
                        case Manifest.permission.CAMERA:
                            ArmsUtils.snackbarText("请打开拍照权限");
                            break;
                    }
                    return;
                }
            }

            //打开照片选择器
            openPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // UCrop.RESULT_ERROR is not RESULT_OK, so it must be checked first or crop failures would
        // be dropped silently.
        super.onActivityResult(requestCode, resultCode, data);

        // Crop errors go to cropCallback.onCropFailed. Other cancelled or failed results never
        // reach ImagePicker.
        if (resultCode == UCrop.RESULT_ERROR) {
            cropCallback.onCropFailed(data);
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        // Both picker and crop results reach this point; ImagePicker decides by request code and
        // reports crops to cropCallback.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, cropCallback);

    }

    public final void compressAndUpload(List<String> photoUrls){
        // Compressed files go into app-internal storage, which needs no storage permission.
        String tempPath = getCompressDir();
        System.out.println("_Path->"+tempPath);
        // With ignoreBy(100), Luban leaves files under 100 KB uncompressed.
        Luban.with(this)
                .load(photoUrls)      // 传入要压缩的图片列表
                .ignoreBy(100)
                .setTargetDir(tempPath)                  // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {                   // 设置忽略压缩的规则
                    @Override
                    public boolean apply(String path) {
                        // Returning false excludes empty paths and GIFs from compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {            // 设置压缩监听
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Called once per file. With one pending path, it is removed and the
                        // compressed path recorded, the queue size drops to 0, and the upload
                        // fires in the same call.
                        if(pendingPaths.size() > 0) {
                            pendingPaths.remove(0);
                            uploadedPaths.add(file.getPath());
                        }
                        // Uploads only after the last pending file, so several images would be
                        // sent as a single batch.
                        if(pendingPaths.size() <= 0) {
                            mPresenter.uploadImage(uploadedPaths);
                        }

                        // 压缩成功后调用，返回压缩后的图片文件
                        System.out.println("压缩后图片大小->"+file.length()/1024+"k");
                        System.out.println("getAbsolutePath->"+file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                    // 当压缩过程出现问题时调用
                        e.printStackTrace();
                        // On failure nothing is uploaded and pendingPaths keeps its entry; picking
                        // a new image resets both queues.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }).launch();
    }


    //压缩目录
    public final String createDir(String _Path) {
        // Returns the external-storage path with _Path appended, creating the directory if needed.
        // It returns null when media is not mounted or mkdirs fails.
        String path = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + _Path;
            System.out.println("dbDir->"+path);
            File file = new File(path);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    path = null;
                }
            }
        }
        return path;
    }

    /**
     * Returns the app's internal files directory as an absolute path.
     */
    public final String getCompressDir() {
        // The app's internal files path, e.g. "/data/user/0/<pkg>/files".
        String path = this.getFilesDir().getAbsolutePath();
        return path;
    }


    public final void submitForm() {

        // A coach needs name, phone, ID card and license, checked in that order; other posts need
        // only a name. The teaching-year field is never required.
        if("教练".equals(etPost.getText().toString())) {
            if(!checkRequiredFields(etName, etPhone, etIdcard, etZjcx)) {
                return;
            }
        } else if(!checkRequiredFields(etName)) {
            return;
        }

        if(photoUrl == null || photoUrl.length() == 0) {
            showMessage("请上传个人照片");
            return;
        }

        //表单提交
        String post = postCodes[getPostIndex(etPost.getText().toString())];
        // Sex is sent as "1" for male and "2" for female, matching the "1" check in
        // onSchoolPeopleLoaded.
        String sex = rb_man.isChecked() ? "1" : "2";
        // Removes every non-digit, e.g. "12年" becomes "12"; an empty field sends "".
        String year = etYear.getText().toString().replaceAll("\\D","");

        // The school comes from the stored user; personId is null or empty for a new person.
        mPresenter.savePeople(
                etName.getText().toString(),
                post,
                etPhone.getText().toString(),
                etIdcard.getText().toString(),
                sex,
                photoUrl,
                year,
                etZjcx.getText().toString(),
                UserPreferences.getInstance().getUser().schoolId,
                personId
        );
    }

    /**
     * Accepts both the label and the code, so it serves both display and submit. For example, "招生"
     * and "enrollment" both return 1, while null, "" or unknown text return 0.
     */
    public final int getPostIndex(String selectedPost) {
        if(selectedPost == null) return 0;
        switch(selectedPost) {
            // 汉字值（用于UI元素）
            case "教练":
            case "coach": return 0;

            case "招生":
            case "enrollment": return 1;

            case "校长":
            case "rector": return 2;

            case "负责人":
            case "master": return 3;

            default: return 0;
        }
    }

    /**
     * Stops at the first empty field and shows that field's hint as the message, so field order
     * decides which prompt appears.
     */
    public final boolean checkRequiredFields(TextView... fields) {
        //循环判断所有必填项
        for (TextView field : fields) {
            if (field.getText().length() == 0) {
                showMessage(field.getHint().toString());
                return false;
            }
        }
        return true;
    }


    /**
     * ImagePicker is prepared first. The picker then allows one image, with camera capture through
     * the app's file provider, and returns under request code 1 to onActivityResult.
     */
    public final void openPicker() {
        ImagePicker.prepareCropOptions(1);
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                .maxSelectable(1)
                .gridExpectedSize(DensityUtil.dp2px(120.0F))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .theme(R.style.Matisse_Dracula)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(true)
                .forResult(1);
    }

    /**
     * The click listener indexes postNames by position, so the dialog's list order must stay
     * aligned with postNames and postCodes.
     */
    public final void showPostDialog() {
        if(postDialog == null) {
            postDialog = DialogHelper.createListDialogFromArray(this, new BottomCirTraDialog.ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    etPost.setText(postNames[position]);
                    //设置组件可见性
                    if(position == 0) {
                        ((View)etYear.getParent()).setVisibility(View.VISIBLE);
                        ((View)etZjcx.getParent()).setVisibility(View.VISIBLE);
                        etPhoneTitle.setShow(true);
                        etIdcardTitle.setShow(true);
                    } else {
                        ((View)etYear.getParent()).setVisibility(View.GONE);
                        ((View)etZjcx.getParent()).setVisibility(View.GONE);
                        etPhoneTitle.setShow(false);
                        etIdcardTitle.setShow(false);
                    }
                }
            },postNames);

        }
        // Reuses the cached dialog on every later tap.
        postDialog.show();
    }

}
