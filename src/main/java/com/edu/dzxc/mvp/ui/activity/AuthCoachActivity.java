/*
 * Runs the coach certification screen, where the user fills in a name and a school, ten image
 * slots, three student entries and an agreement checkbox, then submits all of it through the
 * presenter. initData builds the form and asks the presenter for saved data, and onCoachAuthLoaded
 * copies that data into the shared request object and locks or unlocks the form by review status.
 * Tapping an open image slot records the slot's id, asks for permissions, opens the image picker,
 * compresses the chosen file and uploads it. The upload callback then fills the slot that was
 * recorded at tap time. The request object holds every value the submit step sends, and the image
 * helpers map each slot's view id to a field on it.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.CoachPeopleBean;
import com.edu.dzxc.mvp.model.entity.request.RequestCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachAuthBean;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;

import unnamed.DensityUtil;
import unnamed.DaggerAuthComponent;
import unnamed.LawLinkSpan;
import unnamed.ValidateUtils;
import unnamed.AuthUserAdapter;
import unnamed.CertificationContract;
import unnamed.DeniedImageTransformation;

/**
 * 教练认证
 */
public class AuthCoachActivity extends BaseActivity<AuthPresenter> implements CertificationContract.View2 {

    static {
        // Lets vector drawables be loaded from resources through the compat layer, so the status
        // icons and slot images can be vectors on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @OnClick(R.id.btn_ok)
    public void onClickWay(View view) {
        // Kept in fields because picking, compressing and uploading run asynchronously, and
        // onUploadSuccess reads clickedViewId later to find which slot to fill.
        clickedViewId = view.getId();
        clickedView = view;

        switch (view.getId()) {
            case R.id.btn_ok: {
                // The checks run in a fixed order and stop at the first failure, so the user sees
                // one message at a time. Eight image fields are required here, while
                // businessCertificate and coachLicence may stay null.
                if (etName.getText().toString().trim().isEmpty()) {
                    showMessage("姓名不能为空");
                    return;
                }

                if (etSchool.getText().toString().trim().isEmpty()) {
                    showMessage("请选择工作的驾校");
                    return;
                }

                if (request.identityCardA == null) {
                    showMessage("请上传身份证人面像");
                    return;
                }

                if (request.identityCardB == null) {
                    showMessage("请上传身份证国徽像");
                    return;
                }

                if (request.drivingLicenceA == null) {
                    showMessage("请上传驾驶证正本");
                    return;
                }

                if (request.drivingLicenceB == null) {
                    showMessage("请上传驾驶证副本");
                    return;
                }

                if (request.vehicleLicenceA == null) {
                    showMessage("请上传行驶证正本");
                    return;
                }

                if (request.vehicleLicenceB == null) {
                    showMessage("请上传行驶证副本");
                    return;
                }

                if (request.businessLicense == null) {
                    showMessage("请上传工作证明");
                    return;
                }

                if (request.personalPhoto == null) {
                    showMessage("请上传个人照");
                    return;
                }

                if (!cbAgreement.isChecked()) {
                    showMessage("您需要同意隐私协议");
                    return;
                }

                // The student entries are checked last, and initPeople joins them into the request
                // only after they pass.
                if (validatePeopleInfo()) {
                    mPresenter.submitCoachAuth(request.initPeople(peopleAdapter.getUsers()));
                }

            }
            break;

            case R.id.tv_download_model: {
                // Opens a fixed remote document in any app that handles ACTION_VIEW. The
                // resolveActivity check skips the launch when no such app exists, which avoids
                // ActivityNotFoundException.
                Uri webpage = Uri.parse("https://img.app.example/%E6%95%99%E7%BB%83%E5%B7%A5%E4%BD%9C%E8%AF%81%E6%98%8E-%E6%A8%A1%E7%89%88.docx");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
            break;

            case R.id.iv_idcard_background:
            case R.id.iv_idcard_foreground:
            case R.id.iv_driver_license_background:
            case R.id.iv_driver_license_foreground:
            case R.id.iv_driving_license_background:
            case R.id.iv_driving_license_foreground:
            case R.id.iv_work_certificate:
            case R.id.iv_my_photo:
            case R.id.iv_work_card:
            case R.id.iv_coach_certificate: {

                // A slot shows a preview instead of the picker when the form is locked or when the
                // slot already holds an image, which shows as its sibling tagged "clear" being
                // visible. Each slot's parent must therefore contain a view tagged "clear".
                if (!isEditable() || ((ViewGroup) view.getParent()).findViewWithTag("clear").getVisibility() == View.VISIBLE) {
                    String path = getImagePathById(view.getId());
                    // A locked slot with no stored path does nothing when tapped.
                    if (path != null && path.length() > 0) {
                        new PhotoViewDialog(this, new String[]{path}, 0).show();
                    }

                    return;
                }

                // The picker opens only from onPermissionsResult, after all three permissions are
                // granted.
                permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
            }
            break;

        }
    }

    /**
     * Takes the result of an intent passed in through handleIntent. On RESULT_OK this screen
     * passes RESULT_OK to its caller and closes, and any other result leaves it open.
     */
    public ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });

    /**
     * On RESULT_OK the returned extras "name", "fullName" and "id" fill the short school name, the
     * full school name and request.schoolId. The submit check looks only at the short-name field.
     */
    public ActivityResultLauncher<Intent> schoolLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        etSchool.setText(result.getData().getStringExtra("name"));
                        etSchoolAll.setText(result.getData().getStringExtra("fullName"));
                        request.schoolId = result.getData().getStringExtra("id");
                    }
                }
            });

    public ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> AuthCoachActivity.this.onPermissionsResult(map));

    /**
     * An empty or null map, such as from a dismissed request, does nothing. The loop stops at the
     * first denied permission, shows a hint for its group and returns without opening the picker.
     * For example, if storage is granted and camera is denied, the user sees only the camera hint.
     * The picker opens only when every entry is true.
     */
    private void onPermissionsResult(Map map) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        for (Object item : map.keySet()) {
            if (!(boolean) map.get(item)) {
                switch ((String) item) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        ArmsUtils.snackbarText("请打开文件读写权限");
                        break;

                    case Manifest.permission.CAMERA:
                        ArmsUtils.snackbarText("请打开拍照权限");
                        break;

                    default:
                        break;
                }

                return;
            }
        }

        openImagePicker();
    }

    @BindView(R.id.etSchool)
    public TextView etSchool;

    @BindView(R.id.etSchoolAll)
    public TextView etSchoolAll;

    @BindView(R.id.etName)
    public EditText etName;

    @BindView(R.id.tv_auth_status)
    public TextView tvAuthStatus;

    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;


    @BindView(R.id.tv_people_title)
    public TextView tv_people_title;

    /**
     * Stays -1 until the first click, and each later click overwrites it.
     */
    public int clickedViewId = -1;
    public View clickedView;

    /**
     * selectedPaths works as a countdown of files still waiting to be compressed, and
     * compressedPaths gathers their outputs until the countdown reaches zero.
     */
    public List<String> compressedPaths = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();

    /**
     * Holds every value that gets submitted. onCoachAuthLoaded replaces it wholesale with the
     * loaded result object, so edits made before the load finishes are dropped.
     */
    public RequestCoachAuthBean request = new RequestCoachAuthBean();

    /**
     * The raw server status string. Null means nothing has been loaded yet, and isEditable decides
     * whether the form is editable from this value.
     */
    public String authStatus;

    public AuthUserAdapter peopleAdapter;
    /**
     * initData fills this with three blank entries, one for each student the form asks for.
     */
    public ArrayList<CoachPeopleBean> people = new ArrayList<>();

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Any hideLoading call from the presenter closes this screen instead of just hiding a progress
     * indicator.
     */
    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void onError2() {
    }

    @Override
    public void onUploadSuccess(String path) {
        // Goes to whichever slot was tapped most recently. If another slot is tapped before the
        // upload returns, that newer slot receives the path.
        loadImageWithoutTransform(clickedViewId, path);
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        // Routed through intentLauncher so that a successful result closes this screen as well.
        intentLauncher.launch(intent);
    }

    /**
     * Created on first use by showMessageDialog and reused after that.
     */
    public AlertDialog messageDialog;

    @Override
    public void onCoachAuthLoaded(ResultCoachAuthBean data) {
        if (data == null) {
            return;
        }

        // Replacing request means later submits send the loaded values, including stored image
        // paths, unless the user changes them.
        request = data;
        authStatus = data.status;

        // Stays -1, which means no status icon, unless one of the three handled states sets it.
        int resId = -1;

        if (data.status != null) {
            // Maps server codes to display states: "0" goes to 4 (in review), "1" to 2 (approved),
            // "2" to 3 (denied), and "3" or any other code to 0, which changes nothing on screen.
            int status = 0;
            switch (data.status) {
                case "0":
                    status = 4;
                    break;
                case "1":
                    status = 2;
                    break;
                case "2":
                    status = 3;
                    break;
                case "3":
                    status = 0;
                    break;
            }

            switch (status) {
                case 2: {
                    tvAuthStatus.setText("教练认证已审核通过！");
                    // Colors are ARGB ints with a fully opaque alpha.
                    tvAuthStatus.setTextColor(0xFF27AE27);
                    resId = R.drawable.ic_auth_status_sucess;
                    findViewById(R.id.ll_bottom).setVisibility(View.GONE);

                    // Approved and in-review states both lock the text fields. isEditable likewise
                    // returns false for codes "0" and "1".
                    etSchool.setEnabled(false);
                    etName.setEnabled(false);
                }
                break;

                case 3: {
                    if (data.denyReason != null) {
                        // Red and blue spans are combined in one text. Clicking the label opens
                        // the stored reason in the message dialog, and the listener is set only
                        // when a reason exists.
                        tvAuthStatus.setText(new SpanUtils().append("教练认证审核失败，").setForegroundColor(0xFFFF4B4B).append("查看失败原因").setForegroundColor(0xFF2D7DFF).setUnderline().create());
                        tvAuthStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String text = data.denyReason;
                                if (text != null) {
                                    showDenyReasonDialog(AuthCoachActivity.this, text);
                                }
                            }
                        });

                    } else {
                        tvAuthStatus.setText("教练认证审核失败，请重新提交审核~");
                        tvAuthStatus.setTextColor(0xFFFF4B4B);
                    }

                    resId = R.drawable.ic_auth_status_fail;
                    // The submit bar stays visible after a denial so that the user can resubmit.
                    findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);

                }
                break;

                case 4: {
                    etSchool.setEnabled(false);
                    etName.setEnabled(false);
                    tvAuthStatus.setText("教练认证审核中，请耐心等待~");
                    tvAuthStatus.setTextColor(0xFFF38F18);
                    resId = R.drawable.ic_auth_status_review;
                    findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                }
                break;

            }
        }

        // The guard skips the default -1 and keeps any icon already set.
        if (resId > 0) {
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAuthStatus.setCompoundDrawables(drawable, null, null, null);
        }

        // request is the same object as data at this point, so this copies drivingSchoolId into
        // the schoolId field that submit sends.
        request.schoolId = data.drivingSchoolId;
        if (data.shortName != null) {
            etSchool.setText(data.shortName);
        }

        if (data.schoolName != null) {
            etSchoolAll.setText(data.schoolName);
        }

        if (data.userName != null) {
            etName.setText(data.userName);
        }

        // Each slot is loaded from its own request field. The third argument is true when
        // denyOption names that field, and it makes loadImage apply DeniedImageTransformation.
        // Null paths leave the slot empty.
        loadImage(R.id.iv_idcard_background, request.identityCardA, isDenied(data.denyOption, "identityCardA"));
        loadImage(R.id.iv_idcard_foreground, request.identityCardB, isDenied(data.denyOption, "identityCardB"));
        loadImage(R.id.iv_driver_license_background, request.drivingLicenceA, isDenied(data.denyOption, "drivingLicenceA"));
        loadImage(R.id.iv_driver_license_foreground, request.drivingLicenceB, isDenied(data.denyOption, "drivingLicenceB"));
        loadImage(R.id.iv_driving_license_background, request.vehicleLicenceA, isDenied(data.denyOption, "vehicleLicenceA"));
        loadImage(R.id.iv_driving_license_foreground, request.vehicleLicenceB, isDenied(data.denyOption, "vehicleLicenceB"));
        loadImage(R.id.iv_work_certificate, request.businessLicense, isDenied(data.denyOption, "businessLicense"));
        loadImage(R.id.iv_my_photo, request.personalPhoto, isDenied(data.denyOption, "personalPhoto"));
        loadImage(R.id.iv_work_card, request.businessCertificate, isDenied(data.denyOption, "businessCertificate"));
        loadImage(R.id.iv_coach_certificate, request.coachLicence, isDenied(data.denyOption, "coachLicence"));


        // Loaded students replace the three blank entries only when the list is non-empty. The
        // editable flag passed along lets the adapter lock the entries too.
        if (data.authStudents != null && data.authStudents.size() > 0) {
            peopleAdapter.refreshUsers(data.authStudents, isEditable());
        }
    }

    public final boolean isDenied(String denyOption, String key) {
        // Uses plain substring matching. For example, with denyOption
        // "identityCardA,personalPhoto" and key "identityCardA" the result is true, and a null
        // denyOption is false.
        return denyOption != null && denyOption.contains(key);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loader runs last, at the end of this method, because onCoachAuthLoaded uses
        // peopleAdapter, which is created just before it.
        findViewById(R.id.dfab_auth_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AuthQuestionActivity.class));
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Removes every character outside the common CJK ideograph range, ASCII digits and
                // ASCII letters, then trims and cuts the result to 10 characters. For example, "张
                // 三!abc" becomes "张三abc".
                Pattern p = Pattern.compile("[^\u4e00-\u9fa50-9A-Za-z]");
                Matcher m = p.matcher(content);

                content = m.replaceAll("").trim();

                if (content.length() > 10)
                    content = content.substring(0, 10);

                // setText fires this watcher again. The equality check ends that second pass
                // because the text is already clean, and the cursor moves to the end of the
                // rewritten text.
                if (!etName.getText().toString().equals(content)) {
                    etName.setText(content);
                    etName.setSelection(content.length());
                }

                // Keeps the request in step with the field on every keystroke, so submit does not
                // read the name from the view.
                request.userName = content;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意《隐私政策》");

        // Indices 7 to 13 cover the six characters 《隐私政策》 that follow the seven-character prefix.
        // Changing the text means changing these offsets too.
        spannableString.setSpan(new LawLinkSpan(this, "https://www.app.example/app/agree/privacyAgreeC.html"), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the checkbox text would not pass taps to the link span.
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreement.setText(spannableString);

        // Builds a red asterisk and two blue highlighted phrases inside the prompt sentence.
        tv_people_title.setText(new SpanUtils().append("*").setForegroundColor(0xFFFF0000).append(" 请补充本人").append("近期").setForegroundColor(0xFF3681FC).append("所教3位").append("成功领证").setForegroundColor(0xFF3681FC).append("学员信息").create());


        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Three blank entries make the form start with exactly three student rows, and
        // validatePeopleInfo requires each of them to be filled in.
        people.add(new CoachPeopleBean());
        people.add(new CoachPeopleBean());
        people.add(new CoachPeopleBean());

        peopleAdapter = new AuthUserAdapter(this, people);
        rvList.setAdapter(peopleAdapter);

        mPresenter.loadCoachInfo();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_auth_coach;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    /**
     * Used for fresh uploads, which are never shown as denied.
     */
    public void loadImageWithoutTransform(int id, String uri) {
        loadImage(id, uri, false);
    }

    /**
     * A null uri returns before anything else, so the stored path is unchanged. Otherwise the path
     * is written to the request first, so the form keeps the value even when the id is not an
     * ImageView.
     */
    public void loadImage(int id, String uri, boolean circleCrop) {
        if (uri == null) {
            return;
        }

        setImagePathById(id, uri);

        if (findViewById(id) instanceof ImageView) {
            // The flag selects DeniedImageTransformation, which marks slots named in denyOption.
            if (circleCrop) {
                Glide.with(getActivity()).load(uri).transform(new DeniedImageTransformation(getActivity())).into((ImageView) findViewById(id));
            } else {
                Glide.with(getActivity()).load(uri).into((ImageView) findViewById(id));
            }

            // The clear control appears only while the form is editable, and the click handler
            // treats a visible clear control as "slot already filled".
            if (isEditable()) {
                ((ViewGroup) findViewById(id).getParent()).findViewWithTag("clear").setVisibility(View.VISIBLE);
            }
        }
    }

    public final boolean isEditable() {
        // Editable when nothing is loaded yet, or for status "2" (denied) or "3" (no status
        // display). Status "0" and "1" lock the form.
        return authStatus == null || "3".equals(authStatus) || "2".equals(authStatus);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's presenter through the generated Dagger component. It must run
        // before initData, because initData calls mPresenter.
        DaggerAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Expects the delete control's own id, which setImagePathById maps to the same field as its
     * slot. It also clears the sibling tagged "add" and then hides itself.
     */
    public void onClickDel(View view) {
        setImagePathById(view.getId(), null);

        String tag = "add";
        View addV = ((ViewGroup) view.getParent()).findViewWithTag(tag);
        if (addV instanceof ImageView) {
            ((ImageView) addV).setImageDrawable(null);
        }

        ((View) view).setVisibility(View.GONE);
    }


    /**
     * Matches the request code passed to forResult, so onActivityResult can recognise the picker's
     * reply.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1;

    /**
     * 打开图片选择
     */
    public final void openImagePicker() {
        // Allows one image at a time, with camera capture stored through the app's file provider.
        // The result comes back to onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .capture(true)                     // 是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                .maxSelectable(1)
                .gridExpectedSize(DensityUtil.dp2px(120.0F))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .theme(R.style.Matisse_Dracula)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(true)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early and leaves the previous selection and upload state
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                // 图片选择结果回调
                selectedPaths.clear();
                selectedPaths.addAll(Matisse.obtainPathResult(data));
                compressedPaths.clear();
                compressImages(selectedPaths);
                break;
        }
    }

    /**
     * Luban compresses into the private cache directory. ignoreBy(100) leaves files under 100 KB
     * uncompressed, and the filter keeps empty paths and GIFs out of compression.
     */
    public final void compressImages(List<String> imagePaths) {
        String dir = getCacheDirPath();
        System.out.println("_Path->" + dir);
        Luban.with(this)
                .load(imagePaths)
                .ignoreBy(100)
                .setTargetDir(dir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each success takes one entry off selectedPaths and stores the output
                        // path. Once the list is empty, all outputs are uploaded together. With
                        // one selectable image, the first success triggers the upload.
                        if (selectedPaths.size() > 0) {
                            selectedPaths.remove(0);
                            compressedPaths.add(file.getPath());
                        }

                        if (selectedPaths.size() <= 0) {
                            mPresenter.uploadImages(compressedPaths);
                        }

                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a message and never uploads, so the slot keeps its
                        // previous image.
                        e.printStackTrace();
                        showMessage("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * Returns null when external storage is not mounted or the folder cannot be created. Otherwise
     * it returns the storage root joined to dbDir, so dbDir needs a leading separator. For
     * example, "/pic" gives a path ending in "/pic".
     */
    public final String createExternalDir(String dbDir) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }

        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + dbDir;
        System.out.println("dbDir->" + folder);

        File dir = new File(folder);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        return folder;
    }

    public final String getCacheDirPath() {
        // Compressed images are kept in the app's private cache directory.
        return getCacheDir().getAbsolutePath();
    }

    /**
     * Reads the request field for a slot id, and returns null for any other id, including the
     * clear ids.
     */
    public String getImagePathById(int id) {
        switch (id) {
            case R.id.iv_idcard_background:
                return request.identityCardA;
            case R.id.iv_idcard_foreground:
                return request.identityCardB;
            case R.id.iv_driver_license_background:
                return request.drivingLicenceA;
            case R.id.iv_driver_license_foreground:
                return request.drivingLicenceB;
            case R.id.iv_driving_license_background:
                return request.vehicleLicenceA;
            case R.id.iv_driving_license_foreground:
                return request.vehicleLicenceB;
            case R.id.iv_work_certificate:
                return request.businessLicense;
            case R.id.iv_my_photo:
                return request.personalPhoto;
            case R.id.iv_work_card:
                return request.businessCertificate;
            case R.id.iv_coach_certificate:
                return request.coachLicence;
        }

        return null;
    }

    /**
     * Both a slot id and its delete id map to the same field, so onClickDel can clear a field
     * using the delete button's id. Unknown ids change nothing.
     */
    public void setImagePathById(int id, String value) {
        switch (id) {
            case R.id.iv_idcard_background:
            case R.id.iv_idcard_background_clear:
                request.identityCardA = value;
                break;
            case R.id.iv_idcard_foreground:
            case R.id.iv_idcard_foreground_clear:
                request.identityCardB = value;
                break;
            case R.id.iv_driver_license_background:
            case R.id.iv_driver_license_background_clear:
                request.drivingLicenceA = value;
                break;
            case R.id.iv_driver_license_foreground:
            case R.id.iv_driver_license_foreground_clear:
                request.drivingLicenceB = value;
                break;
            case R.id.iv_driving_license_background:
            case R.id.iv_driving_license_background_clear:
                request.vehicleLicenceA = value;
                break;
            case R.id.iv_driving_license_foreground:
            case R.id.iv_driving_license_foreground_clear:
                request.vehicleLicenceB = value;
                break;
            case R.id.iv_work_certificate:
            case R.id.iv_work_certificate_clear:
                request.businessLicense = value;
                break;
            case R.id.iv_my_photo:
            case R.id.iv_my_photo_clear:
                request.personalPhoto = value;
                break;
            case R.id.iv_work_card:
            case R.id.iv_work_card_clear:
                request.businessCertificate = value;
                break;
            case R.id.iv_coach_certificate:
            case R.id.iv_coach_certificate_clear:
                request.coachLicence = value;
                break;

        }
    }

    /**
     * Checks each entry in order and stops at the first problem. It needs all three fields to be
     * non-empty, a valid phone and an id number that passes either the current or the legacy
     * check. It calls isEmpty directly, so it relies on the adapter giving non-null strings.
     */
    public final boolean validatePeopleInfo() {
        List<CoachPeopleBean> list = peopleAdapter.getUsers();

        for (CoachPeopleBean item : list) {
            if (item.userName.isEmpty() || item.identityCardNumber.isEmpty() || item.phone.isEmpty()) {
                showMessage("请补充本人近期所教3位成功领证学员信息");
                return false;
            }

            if (!ValidateUtils.isPhoneValid(item.phone)) {
                showMessage("请输入完整的手机号");
                return false;
            }

            if (!ValidateUtils.isIdCardValid(item.identityCardNumber) && !ValidateUtils.isLegacyIdCardValid(item.identityCardNumber)) {
                showMessage("请输入完整的身份证号码");
                return false;
            }
        }

        return true;
    }

    public final void showMessageDialog(String text) {
        // The dialog is built only once. It cannot be cancelled, so its button is the only way to
        // close it.
        if (messageDialog == null) {
            View view = View.inflate(this, R.layout.dialog_auth_message, null);
            ((TextView) view.findViewById(R.id.tv_message)).setText(text);

            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            });
            messageDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(view).setCancelable(false).create();
        }

        messageDialog.show();

    }

    /**
     * Static accessors let code that holds this activity reach its dialog, path lists and
     * presenter.
     */
    public static void showDenyReasonDialog(AuthCoachActivity authCoachActivity, String text) {
        authCoachActivity.showMessageDialog(text);
    }

    public static AlertDialog getMessageDialog(AuthCoachActivity authCoachActivity) {
        return authCoachActivity.messageDialog;
    }

    public static List getSelectedPaths(AuthCoachActivity authCoachActivity) {
        return authCoachActivity.selectedPaths;
    }

    public static List getCompressedPaths(AuthCoachActivity authCoachActivity) {
        return authCoachActivity.compressedPaths;
    }

    public static AuthPresenter getAuthPresenter(AuthCoachActivity authCoachActivity) {
        return authCoachActivity.mPresenter;
    }

}
