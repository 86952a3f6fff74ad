/*
 * Runs the screen where a driving school submits or reviews its entry certification: contact
 * fields, six single document photos and two sets of three site photos, plus a privacy checkbox.
 * On start it requests the saved application from the presenter, and onSchoolAuthLoaded fills the
 * fields and image slots and styles them by review status. Tapping an editable empty slot runs
 * permission request, Matisse picker, Luban compression, presenter upload, then onUploadSuccess.
 * That last step writes the returned URL into the slot recorded in lastClickedId. Every slot's URL
 * lives in requestBean, reached through getPathById and setPathById, and the submit button
 * validates that bean before sending it.
 */
package com.edu.dzxc.mvp.ui.activity;

import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.bumptech.glide.RequestBuilder;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.request.RequestSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolAuthBean;
import com.edu.dzxc.mvp.presenter.AuthPresenter;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.jess.arms.base.BaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

import unnamed.CertificationContract;
import unnamed.DaggerAuthComponent;
import unnamed.DeniedImageTransformation;
import unnamed.DensityUtil;
import unnamed.LawLinkSpan;
import unnamed.UserPreferences;

/**
 * describe ：审核认证
 *
 */
public class AuthSchoolActivity extends BaseActivity<AuthPresenter> implements CertificationContract.View2 {
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.etSchool)
    public TextView etSchool;
    @BindView(R.id.etSchoolAll)
    public TextView etSchoolAll;
    @BindView(R.id.etPhone)
    public TextView etPhone;
    @BindView(R.id.etTelPhone)
    public TextView etTelPhone;
    @BindView(R.id.tv_auth_status)
    public TextView tvAuthStatus;
    /**
     * Request code that onActivityResult matches against the Matisse picker result.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Output paths from Luban for the current pick; cleared before each compression run and handed
     * to the presenter upload once selectedPaths is drained.
     */
    public List<String> compressedPaths = new ArrayList<>();
    /**
     * Paths still waiting for compression; each successful compression removes the head, so an
     * empty list means the batch is finished.
     */
    public List<String> selectedPaths = new ArrayList<>();

    /**
     * View id of the last tapped control. The async upload callback relies on it to know which
     * image slot receives the returned URL, so it must not change between picking and upload
     * completion.
     */
    public int lastClickedId = -1;
    public String authStatus;//认证状态
    public AlertDialog messageDialog;
    /**
     * Holds every field and photo URL sent on submit; replaced wholesale by the loaded result,
     * which the assignment shows is a RequestSchoolAuthBean subtype.
     */
    public RequestSchoolAuthBean requestBean = new RequestSchoolAuthBean();
    static {
        // Runs once at class load so vector drawables referenced from resources can be inflated on
        // older platform versions through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; the callback receives a permission-to-granted map.
     */
    public  ActivityResultLauncher<String[]> permissionLauncher=registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),map->onPermissionsResult(map));

    /**
     * Opens the picker only when every requested permission was granted. For example, if CAMERA is
     * denied, a snackbar asks for the camera permission and the method returns without opening
     * anything.
     */
    private void onPermissionsResult(Map map) {
        // An empty or null result map means the request was dismissed, so neither a message nor
        // the picker appears.
        if (map==null || map.keySet().size()==0)return;
        // Stops at the first denied entry in the map's iteration order, so only one snackbar is
        // shown even when several permissions are denied.
        for (Object entry: map.keySet()) {
            if (!( (Boolean)map.get(entry))){
                switch ((String)entry){
                    case    Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case    Manifest.permission.READ_EXTERNAL_STORAGE:
                        ArmsUtils.snackbarText( "请打开文件读写权限");
                        break;
                    case    Manifest.permission.CAMERA:
                        ArmsUtils.snackbarText( "请打开拍照权限");
                        break;
                }
                return;
            }
        }
        // Reached only after the loop found no denied permission.
        openImagePicker();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // The presenter's hide-loading signal closes this screen instead of hiding a spinner.
        finish();
    }

    @Override
    public void onError2() {

    }

    @Override
    public void onUploadSuccess(String data) {
        // The upload callback passes the server URL; it is stored in the field mapped to
        // lastClickedId and displayed in that view.
        loadImage(lastClickedId,data);
    }

    @Override
    public void onComplete2() {

    }

    //加载信息
    @Override
    public void onSchoolAuthLoaded(ResultSchoolAuthBean data) {
        if (data == null) return;
        // Replaced before any image loading because loadImageStyled writes URLs back through
        // setPathById into requestBean. The text watchers read the field each time, so later edits
        // go to this new bean.
        requestBean = data;
        //认证状态
        authStatus = data.status;
        // Server status codes are remapped to local cases: "0" to 4 (under review), "1" to 2
        // (approved), "2" to 3 (failed) and "3" to 1. Case 1 and any unknown or null status match
        // nothing below, so the UI keeps its defaults and iconId stays -1.
        int stateId = -1;
        int iconId = -1;
        if (authStatus != null) {
            switch (authStatus) {
                case "0":
                    stateId = 4;
                    break;
                case "1":
                    stateId = 2;
                    break;
                case "2":
                    stateId = 3;
                    break;
                case "3":
                    stateId = 1;
                    break;
            }
        }

        // Under review and approved both lock the three text fields and hide the bottom bar;
        // failed keeps them editable and shows the bar so the user can resubmit.
        switch (stateId) {
            case 4://审核中
                etSchool.setEnabled(false);
                etPhone.setEnabled(false);
                etTelPhone.setEnabled(false);

                tvAuthStatus.setText("驾校入驻审核中，请耐心等待~");
                tvAuthStatus.setTextColor(0xFFF38F18);

                iconId = R.drawable.ic_auth_status_review;
                findViewById(R.id.ll_bottom).setVisibility(View.GONE);

                break;
            case 2://审核通过
                tvAuthStatus.setText("驾校入驻已审核通过！");
                tvAuthStatus.setTextColor(0xFF27AE27);

                iconId = R.drawable.ic_auth_status_sucess;
                findViewById(R.id.ll_bottom).setVisibility(View.GONE);

                etSchool.setEnabled(false);
                etPhone.setEnabled(false);
                etTelPhone.setEnabled(false);
                break;
            case 3://审核失败
                // With a reason, the status text becomes a red prefix plus an underlined blue
                // link, and tapping the status opens the reason in a dialog; without one, plain
                // red text asks for resubmission.
                if (data.denyReason != null) {
                    //有拒绝原因
                    tvAuthStatus.setText(new SpanUtils().append("驾校入驻审核失败，")
                            .setForegroundColor(0xFFFF4B4B).append("查看失败原因")
                            .setForegroundColor(0xFF2D7DFF).setUnderline()
                            .create());

                    tvAuthStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.denyReason != null) {
                                showMessageDialog(data.denyReason);
                            }
                        }
                    });
                } else {
                    tvAuthStatus.setText("驾校入驻审核失败，请重新提交审核~");
                    tvAuthStatus.setTextColor(0xFFFF4B4B);
                }

                iconId = R.drawable.ic_auth_status_fail;

                findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                break;
        }
        // Resource ids are positive, so the -1 left by an unmatched status skips setting an icon.
        if (iconId > 0) {
            //设置状态图片
            Drawable drawable = getResources().getDrawable(iconId);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first; without this the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAuthStatus.setCompoundDrawables(drawable, null, null, null);
        }
        //数据填充
        requestBean.schoolId = data.drivingSchoolId;
        if (data.shortName != null) {
            etSchool.setText(data.shortName);
        }
        if (data.schoolName != null) {
            etSchoolAll.setText(data.schoolName);
        }
        if (data.contact != null) {
            etPhone.setText(data.contact);
        }
        if (data.authUserPhone != null) {
            etTelPhone.setText(data.authUserPhone);
        }


        // 拒绝原因
        loadImageStyled(R.id.iv_idcard_background, requestBean.identityCardA, denyOptionContains(data.denyOption, "identityCardA"));
        // Each document slot is drawn with the denied style when its key appears in denyOption.
        // The check is a substring match, so a denyOption such as "identityCardA,businessLicense"
        // marks those two slots.
        loadImageStyled(R.id.iv_idcard_foreground, requestBean.identityCardB, denyOptionContains(data.denyOption, "identityCardB"));
        loadImageStyled(R.id.iv_business_license, requestBean.businessLicense, denyOptionContains(data.denyOption, "businessLicense"));
        loadImageStyled(R.id.iv_business_license_change, requestBean.commitmentLetter, denyOptionContains(data.denyOption, "commitmentLetter"));
        loadImageStyled(R.id.iv_transportation_license, requestBean.businessCertificate, denyOptionContains(data.denyOption, "businessCertificate"));
        loadImageStyled(R.id.iv_my_photo, requestBean.authUserAvatar, denyOptionContains(data.denyOption, "authUserAvatar"));


        //解析逗号分隔的图片地址
        if (requestBean.schoolPic != null && requestBean.schoolPic.length() > 0) {
            // Splits the stored comma-joined URLs into the three-slot array used for display and
            // validation.
            String[] urls = requestBean.schoolPic.split(",");
            // The switch falls through from the highest index down. Three or more URLs fill slots
            // 2, 1 and 0 and ignore any beyond the third; "a,b" has length 2 and sets
            // schoolPics[1]="b" then schoolPics[0]="a".
            switch (urls.length) {
                default:
                    requestBean.schoolPics[2] = urls[2];
                case 2:
                    requestBean.schoolPics[1] = urls[1];
                case 1:
                    requestBean.schoolPics[0] = urls[0];
                case 0:

                    break;
            }
        }

        if (requestBean.traingroundPic != null && requestBean.traingroundPic.length() > 0) {
            String[] urls = requestBean.traingroundPic.split(",");
            switch (urls.length) {
                default:
                    requestBean.traingroundPics[2] = urls[2];
                case 2:
                    requestBean.traingroundPics[1] = urls[1];
                case 1:
                    requestBean.traingroundPics[0] = urls[0];
                case 0:

                    break;
            }
        }

        // loadImage returns early for null entries, so slots with no URL keep their layout
        // placeholder.
        loadImage(R.id.iv_school_pic1, requestBean.schoolPics[0]);
        loadImage(R.id.iv_school_pic2, requestBean.schoolPics[1]);
        loadImage(R.id.iv_school_pic3, requestBean.schoolPics[2]);
        loadImage(R.id.iv_trainground_pic1, requestBean.traingroundPics[0]);
        loadImage(R.id.iv_trainground_pic2, requestBean.traingroundPics[1]);
        loadImage(R.id.iv_trainground_pic3, requestBean.traingroundPics[2]);
    }

    /**
     * 加载审核图片
     */
    public void loadImage(int viewId, String url) {
        // Loads without the denied overlay; used for uploads and site photos.
        loadImageStyled(viewId, url, false);
    }

    /**
     * Records the URL in requestBean, draws it into the ImageView with Glide, and reveals the
     * sibling clear button when editing is allowed. unpassed adds DeniedImageTransformation to
     * mark a rejected document.
     */
    public void loadImageStyled(int viewId, String url, boolean unpassed) {
        // A null URL leaves both the stored path and the view untouched.
        if (url == null) return;
        //保存图片地址
        setPathById(viewId, url);

        // Views that are not ImageViews still get their path stored but nothing is drawn.
        if (findViewById(viewId) instanceof ImageView) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).load(url);
            if (unpassed) {
                requestBuilder
                        .transform(new DeniedImageTransformation(getActivity()))
                        .into(((ImageView) findViewById(viewId)));
            } else {
                requestBuilder.into(((ImageView) findViewById(viewId)));
            }

            // The clear control is the sibling tagged "clear" in the same parent. Its visibility
            // also tells the click handler that the slot is already filled.
            if (isAuthEditable()) {
                ((ViewGroup) findViewById(viewId).getParent()).findViewWithTag("clear").setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Editable when nothing has been loaded (null), when status is "2" (mapped to the failed
     * case), or when status is "3".
     */
    public final boolean isAuthEditable() {
        return authStatus == null || "3".equals(authStatus) || "2".equals(authStatus);//初始状态或者审核失败时可编辑
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects this activity, which supplies mPresenter before
        // initData uses it.
        DaggerAuthComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_auth_school;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The floating button opens the help screen.
        findViewById(R.id.dfab_auth_question).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AuthQuestionActivity.class));
        });
        //认证信息填写
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Each keystroke copies the field into requestBean.contact. Programmatic setText calls,
        // such as the user phone prefill below or loaded data, also pass through here.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                requestBean.contact = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both phone fields are capped at 20 characters.
        etTelPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etTelPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the handler's phone into requestBean.authUserPhone.
                requestBean.authUserPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefills the enrollment phone from the logged-in user; loaded school data may overwrite
        // it afterwards.
        if (UserPreferences.getInstance().getUser() != null && UserPreferences.getInstance().getUser().phone != null) {
            etPhone.setText(UserPreferences.getInstance().getUser().phone);
        }

        // Character indices 7 to 13 cover 《隐私政策》 in the 13-character text, so only the bracketed
        // title becomes the link.
        SpannableStringBuilder agreementStr = new SpannableStringBuilder()
                .append("我已阅读并同意《隐私政策》");
        agreementStr.setSpan(
                new LawLinkSpan(this, "https://www.app.example/app/agree/privacyAgreeC.html"),
                7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // LinkMovementMethod is needed for the link span to receive taps inside the checkbox
        // label.
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreement.setText(agreementStr);

        //加载数据
        mPresenter.loadSchoolInfo();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        // Launches the presenter-supplied intent; if that screen returns RESULT_OK, this screen
        // passes RESULT_OK to its caller and closes.
        finishLauncher.launch(intent);
    }

    public ActivityResultLauncher<Intent> finishLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode()== Activity.RESULT_OK){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    });

    //提交审核、选择或查看图片、下载模板
    @OnClick(R.id.btn_ok)
    public void onClickWay(View view) {
        // Recorded before the switch so a later upload result can find its target slot.
        lastClickedId = view.getId();
        switch (view.getId()) {
            case R.id.btn_ok:

                // Validation runs in a fixed order and stops at the first gap, showing one
                // message: text fields first, then the six documents, then both photo triples,
                // then the agreement checkbox.
                if (etSchool.getText().toString().trim().isEmpty()) {
                    showMessage("请选择工作的驾校");
                    return;
                }

                if (etPhone.getText().toString().trim().isEmpty()) {
                    showMessage("请填写驾校招生电话");
                    return;
                }

                if (etTelPhone.getText().toString().trim().isEmpty()) {
                    showMessage("请填写经办人电话");
                    return;
                }

                if (requestBean.identityCardA == null) {
                    showMessage("请上传身份证人面像");
                    return;
                }

                if (requestBean.identityCardB == null) {
                    showMessage("请上传身份证国徽像");
                    return;
                }


                if (requestBean.businessLicense == null) {
                    showMessage("请上传驾校营业执照");
                    return;
                }

                if (requestBean.commitmentLetter == null) {
                    showMessage("请上传驾校业务办理委托授权书");
                    return;
                }
                if (requestBean.businessCertificate == null) {
                    showMessage("请上传道路运输许可证");
                    return;
                }


                if (requestBean.authUserAvatar == null) {
                    showMessage("请上传变更人本人照片");
                    return;
                }

                if (requestBean.schoolPics[0] == null || requestBean.schoolPics[1] == null || requestBean.schoolPics[2] == null) {
                    showMessage("请上传三张教学环境图");
                    return;
                }

                if (requestBean.traingroundPics[0] == null || requestBean.traingroundPics[1] == null || requestBean.traingroundPics[2] == null) {
                    showMessage("请上传三张训练场地图");
                    return;
                }

                if (!cbAgreement.isChecked()) {
                    showMessage("您需要同意隐私协议");
                    return;
                }

                // initPic() is applied to the bean after all checks pass, and its result is what
                // the presenter submits.
                mPresenter.submitSchoolAuth(requestBean.initPic());
                return;

            case R.id.tv_download_model:
                // Opens a hosted document template in whatever app handles VIEW for that URI.
                Uri uri = Uri.parse("https://img.app.example/%E9%A9%BE%E6%A0%A1%E4%B8%9A%E5%8A%A1%E5%8A%9E%E7%90%86%E5%A7%94%E6%89%98%E6%8E%88%E6%9D%83%E4%B9%A6-%E6%A8%A1%E7%89%88.docx");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Skips the launch when no installed app can handle the intent, which would
                // otherwise throw.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return;
            case R.id.iv_school_pic1:
            case R.id.iv_school_pic2:
            case R.id.iv_school_pic3:
            case R.id.iv_trainground_pic1:
            case R.id.iv_trainground_pic2:
            case R.id.iv_trainground_pic3:
            case R.id.iv_business_license:
            case R.id.iv_business_license_change:
            case R.id.iv_idcard_background:
            case R.id.iv_idcard_foreground:
            case R.id.iv_my_photo:
            case R.id.iv_transportation_license:
                // An editable slot with no clear button showing counts as empty, so the tap starts
                // picking. A filled or locked slot instead opens its stored URL full screen, and a
                // slot with no URL does nothing.
                if (isAuthEditable() && ((ViewGroup) view.getParent()).findViewWithTag("clear").getVisibility() != View.VISIBLE) {
                    //申请权限后打开图片选择器
                    permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                } else {
                    //有图片时可查看大图
                    String path = getPathById(view.getId());
                    // Locked slots with no stored image do nothing.
                    if (path != null && path.length() > 0) {
                        new PhotoViewDialog(this, new String[]{path}, 0).show();
                    }
                }
                return;
        }

    }

    /**
     * Compresses the picked files into the cache directory with Luban. Files of 100 KB or less are
     * skipped by ignoreBy, and empty paths and GIFs are filtered out. Uploading starts once
     * selectedPaths has been drained by success callbacks.
     */
    public final void compressImages(List<String> paths) {
        String dirPath = getCompressDir();//已知手机存储目录+图片存放文件夹路径
        System.out.println("_Path->" + dirPath);
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(dirPath)//自定义压缩后的图片路径
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false, skipping compression, for empty paths and for names
                        // ending in .gif in any letter case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));//输入路径不能为空,不支持gif
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //文件压缩成功后，从待选图片数据源队列移除一个图片，将该序号图片路径加入上传队列
                        if (selectedPaths.size() > 0) {
                            // Success callbacks drain selectedPaths from the front, one per file.
                            // With the picker limited to one image, a single success empties it
                            // and triggers the upload.
                            selectedPaths.remove(0);
                            compressedPaths.add(file.getPath());
                        }
                        // Checked on every success, so the upload call happens on the callback
                        // that removes the last pending path.
                        if (selectedPaths.size() <= 0) {
                            //待选列表全部压缩完毕后自动开始上传
                            mPresenter.uploadImages(compressedPaths);
                        }
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure nothing is uploaded and compressedPaths keeps whatever
                        // finished so far until the next pick clears it.
                        showMessage("图片处理失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * Returns an external-storage directory path, or null when storage is not mounted or the
     * directory cannot be created. name is appended directly to the root path, so it needs a
     * leading separator.
     */
    public final String getStorageDir(String name) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return null;
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + name;
        System.out.println("dbDir->" + dirPath);
        File dir = new File(dirPath);
        // Existing directories are returned without mkdirs; a failed mkdirs yields null.
        return (!dir.exists()) && (!dir.mkdirs()) ? null : dirPath;
    }

    /**
     * The cache directory needs no storage permission and exists while the app is installed.
     */
    public final String getCompressDir() {
        // Compressed images are kept in the app's private cache directory.
        return getCacheDir().getAbsolutePath();
    }


    public final void openImagePicker() {
        // Single-image picker with camera capture; captured photos are written through the app's
        // file provider authority. The result arrives in onActivityResult under
        // REQUEST_PICK_IMAGE.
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
                .forResult(REQUEST_PICK_IMAGE);
    }

    /**
     * Receives a school chosen in another screen and fills the short name, full name and schoolId
     * sent on submit.
     */
    public ActivityResultLauncher<Intent> schoolPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    etSchool.setText(result.getData().getStringExtra("name"));
                    etSchoolAll.setText(result.getData().getStringExtra("fullName"));
                    requestBean.schoolId = result.getData().getStringExtra("id");
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the earlier paths in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // Both lists are reset before compressing, so leftovers from an earlier pick
                // cannot be uploaded with the new one.
                selectedPaths.clear();
                selectedPaths.addAll(Matisse.obtainPathResult(data));
                compressedPaths.clear();
                compressImages(selectedPaths);
                break;
        }
    }

    //清除已选图片
    public void onClickDel(View view) {
        // Clear-button ids map to the same requestBean field as their image view, so this nulls
        // the slot's URL and lets validation flag it again.
        setPathById(view.getId(), null);
        // The image to reset is the sibling tagged "add" in the clear button's parent.
        View addImage = ((ViewGroup) view.getParent()).findViewWithTag("add");
        if (addImage instanceof ImageView) {
            // Site-photo slots go back to the add-picture placeholder; document slots are emptied
            // and show their layout background. Either path hides the clear button, which marks
            // the slot empty for the next tap.
            switch (view.getId()) {
                case R.id.iv_school_pic_clear1:
                case R.id.iv_school_pic_clear2:
                case R.id.iv_school_pic_clear3:
                case R.id.iv_trainground_pic_clear1:
                case R.id.iv_trainground_pic_clear2:
                case R.id.iv_trainground_pic_clear3:
                    ((ImageView) addImage).setImageResource(R.drawable.ic_auth_add_pic);
                    break;
                default:
                    ((ImageView) addImage).setImageDrawable(null);
                    view.setVisibility(View.GONE);
                    return;
            }
        }
        view.setVisibility(View.GONE);
    }

    /**
     * 根据图片id获得图片地址
     */
    public String getPathById(int viewId) {
        // Maps an image view id to its requestBean field; clear-button ids are not mapped here,
        // unlike setPathById.
        switch (viewId) {
            case R.id.iv_idcard_background:
                return requestBean.identityCardA;
            case R.id.iv_idcard_foreground:
                return requestBean.identityCardB;
            case R.id.iv_business_license:
                return requestBean.businessLicense;
            case R.id.iv_business_license_change:
                return requestBean.commitmentLetter;
            case R.id.iv_transportation_license:
                return requestBean.businessCertificate;
            case R.id.iv_my_photo:
                return requestBean.authUserAvatar;
            case R.id.iv_school_pic1:
                return requestBean.schoolPics[0];
            case R.id.iv_school_pic2:
                return requestBean.schoolPics[1];
            case R.id.iv_school_pic3:
                return requestBean.schoolPics[2];
            case R.id.iv_trainground_pic1:
                return requestBean.traingroundPics[0];
            case R.id.iv_trainground_pic2:
                return requestBean.traingroundPics[1];
            case R.id.iv_trainground_pic3:
                return requestBean.traingroundPics[2];
        }
        // Any other id, such as the submit button, has no image.
        return null;
    }

    /**
     * 根据图片id设置图片地址
     */
    public void setPathById(int viewId, String url) {
        // Accepts both image ids and their clear-button ids, so the upload path and the clear path
        // write the same field. Unknown ids change nothing.
        switch (viewId) {
            case R.id.iv_idcard_background:
            case R.id.iv_idcard_background_clear:
                requestBean.identityCardA = url;
                break;
            case R.id.iv_idcard_foreground:
            case R.id.iv_idcard_foreground_clear:
                requestBean.identityCardB = url;
                break;
            case R.id.iv_business_license:
            case R.id.iv_business_license_clear:
                requestBean.businessLicense = url;
                break;
            case R.id.iv_business_license_change:
            case R.id.iv_business_license_change_clear:
                requestBean.commitmentLetter = url;
                break;
            case R.id.iv_transportation_license:
            case R.id.iv_transportation_license_clear:
                requestBean.businessCertificate = url;
                break;
            case R.id.iv_my_photo:
            case R.id.iv_my_photo_clear:
                requestBean.authUserAvatar = url;
                break;
            case R.id.iv_school_pic1:
            case R.id.iv_school_pic_clear1:
                requestBean.schoolPics[0] = url;
                break;
            case R.id.iv_school_pic2:
            case R.id.iv_school_pic_clear2:
                requestBean.schoolPics[1] = url;
                break;
            case R.id.iv_school_pic3:
            case R.id.iv_school_pic_clear3:
                requestBean.schoolPics[2] = url;
                break;
            case R.id.iv_trainground_pic1:
            case R.id.iv_trainground_pic_clear1:
                requestBean.traingroundPics[0] = url;
                break;
            case R.id.iv_trainground_pic2:
            case R.id.iv_trainground_pic_clear2:
                requestBean.traingroundPics[1] = url;
                break;
            case R.id.iv_trainground_pic3:
            case R.id.iv_trainground_pic_clear3:
                requestBean.traingroundPics[2] = url;
                break;
        }
    }

    public final boolean denyOptionContains(String denyOption, String option) {
        if (denyOption != null) {
            // Plain substring search; a null denyOption means nothing was rejected.
            return denyOption.contains(option);
        }
        return false;
    }

    public final void showMessageDialog(String message) {
        // The dialog is built once, and its text is set only at that first build; later calls show
        // the same dialog again.
        if (messageDialog == null) {
            View view = View.inflate(this, R.layout.dialog_auth_message, null);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled by back press or outside taps, so this button
                    // is the way to close it.
                    messageDialog.dismiss();
                }
            });

            messageDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
        }
        messageDialog.show();
    }
}
