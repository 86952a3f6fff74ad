/*
 * Creates or edits a coach's training ground. A non-empty "tgId" intent extra puts the screen in
 * edit mode, which loads the existing ground, sends an update instead of a create and sets the
 * edit title. The form holds a subject chosen from a two-item dialog, a name, an address with
 * coordinates returned by a map screen, and up to nine images. Picked images go from
 * onActivityResult through Luban compression; once every pick has been counted down, the
 * compressed paths go to the presenter for upload. Paths passed to showMessage2 are added to the
 * grid, whose adapter shares the selectedImages list.
 */
package com.edu.dzxc.mvp.ui.activity;

import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundBean;
import com.edu.dzxc.mvp.presenter.CoachTrainingGroundPresenter;
import com.edu.dzxc.mvp.ui.dialog.BottomCirTraDialog;
import com.edu.dzxc.mvp.ui.dialog.DialogHelper;
import com.jess.arms.base.BaseActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

import unnamed.DaggerCoachTrainingGroundComponent;
import unnamed.ImageGridAdapter;
import unnamed.TrainingGroundContract;
import unnamed.UserPreferences;

public class CoachTrainingGroundActivity extends BaseActivity<CoachTrainingGroundPresenter> implements TrainingGroundContract.TrainingGroundView {

    public static final int DEFAULT_SUBJECT_INDEX = 1;

    // 图片选择布局
    @BindView(R.id.rv_training_ground_list)
    public RecyclerView rvTrainingGroundList;
    /**
     * Built over selectedImages itself, so adding to or clearing that list changes what the grid
     * shows once notifyDataSetChanged runs.
     */
    public ImageGridAdapter groundAdapter;
    public ArrayList<String> selectedImages = new ArrayList<>();
    // 压缩过程所需的变量
    public List<String> compressedPaths = new ArrayList<>();
    /**
     * Counts down as compression callbacks arrive; when it reaches zero, the compressed paths are
     * uploaded.
     */
    public List<String> pickedPaths = new ArrayList<>();
    public Handler uiHandler = new Handler();
    // 配置图片选择个数
    public int maxImageCount = 9;

    @BindView(R.id.etKskm)
    public TextView etKskm;
    @BindView(R.id.etName)
    public TextView etName;
    @BindView(R.id.etAddress)
    public TextView etAddress;

    @BindView(R.id.btn_ok)
    public View btnOk;
    public String coordinates; // 坐标 经度,纬度，精度保留小数点后6位
    public Dialog subjectDialog;
    /**
     * Null or empty means create mode. It is read once from the intent in initData and also
     * decides the toolbar title.
     */
    public String trainingGroundId;

    public String[] subjectOptions = new String[] {"科目二", "科目三"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_training_ground;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        trainingGroundId = getIntent().getStringExtra("tgId");

        etKskm.setOnClickListener(this::onSubjectClicked);
        etAddress.setOnClickListener(this::openMapChooser);

        rvTrainingGroundList.setLayoutManager(new GridLayoutManager(this, 3));
        groundAdapter = new ImageGridAdapter(this, selectedImages, maxImageCount);
        rvTrainingGroundList.setAdapter(groundAdapter);

        btnOk.setOnClickListener(this::onSaveClicked);

        // Edit mode only: the stored ground is loaded to fill in the form.
        if (trainingGroundId != null && trainingGroundId.length() > 0) {
            mPresenter.loadTrainingGround(trainingGroundId);
        }
    }

    // 图片上传后
    @Override
    public void showMessage2(String path) {
        // Paths that arrive once nine images are held are dropped without a message.
        if (selectedImages.size() < maxImageCount) {
            selectedImages.add(path);
            groundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public ActivityResultLauncher<Intent> mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result that carries data is applied, whatever its result code; missing
                    // coordinates default to 0.0.
                    if (result.getData() != null) {
                        String address = result.getData().getStringExtra("address");
                        double latitude = result.getData().getDoubleExtra("latitude", 0.0);
                        double longitude = result.getData().getDoubleExtra("longitude", 0.0);
                        // Locale.US keeps a dot as the decimal separator, and longitude comes
                        // first: latitude 30.5 and longitude 114.25 become "114.250000,30.500000".
                        coordinates = String.format(java.util.Locale.US, "%.6f,%.6f",longitude,latitude);  // 经度,纬度，精度保留小数点后6位
                        etAddress.setText(address);
                    }
                }
            });

    private void openMapChooser(View v) {
        mapLauncher.launch(new Intent(this, MapPlaceChooseActivity.class));
    }

    @Override
    public void killMyself() {
        finish();
    }

    /** The presenter's end of a saved ground: the form closes, as the team member's form does. */
    @Override
    public void hideLoading() {
        finish();
    }

    private void onSubjectClicked(View v) {
        // 打开subject选择器
        showSubjectDialog();
    }

    private void onSaveClicked(View v) {
        // 检查字段
        if (etKskm.getText().length() == 0) {
            showMessage("请选择训练场科目");
            return;
        }
        if (etName.getText().length() == 0) {
            showMessage("请填写训练场名称");
            return;
        }
        if (etAddress.getText().length() == 0) {
            showMessage("请选择地址");
            return;
        }

        // Images are optional here, and coordinates stay null unless a map result or a loaded
        // ground has supplied them.
        if (trainingGroundId != null && trainingGroundId.length() > 0) {
            // Any subject text other than "科目二" is sent as "3"; the school id comes from the
            // stored user.
            mPresenter.updateTrainingGround(
                    coordinates,
                    "科目二".equals(etKskm.getText().toString()) ? "2" : "3",
                    etAddress.getText().toString(),
                    etName.getText().toString(),
                    selectedImages,
                    UserPreferences.getInstance().getUser().schoolId,trainingGroundId);
        } else {
            // 创建
            mPresenter.createTrainingGround(
                    coordinates,
                    "科目二".equals(etKskm.getText().toString()) ? "2" : "3",
                    etAddress.getText().toString(),
                    etName.getText().toString(),
                    selectedImages,
                    UserPreferences.getInstance().getUser().schoolId);
        }
    }

    @Override
    public void showTrainingGround(ResultTrainingGroundBean trainingGroundBean) {
        // Coordinates are copied as given, even null, so a later update sends exactly what was
        // loaded.
        coordinates = trainingGroundBean.coordinates;
        // Any kskm other than "2" shows the second subject.
        etKskm.setText("2".equals(trainingGroundBean.kskm) ? "科目二" : "科目三");
        if (trainingGroundBean.name != null) {
            etName.setText(trainingGroundBean.name);
        }
        if (trainingGroundBean.location != null) {
            etAddress.setText(trainingGroundBean.location);
        }

        // Clearing first makes a reload replace the images instead of adding to them.
        selectedImages.clear();
        if (trainingGroundBean.images != null && trainingGroundBean.images.size() > 0) {
            selectedImages.addAll(trainingGroundBean.images);
        }
        groundAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCoachTrainingGroundComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //缓存目录
    public final String createCacheDir(String packageName) {
        String mndir;
        // Returns null when external storage is not mounted or the directory cannot be made.
        // Otherwise the path is the external storage root with the argument appended: root
        // "/storage/x" plus "/files" gives "/storage/x/files".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mndir = Environment.getExternalStorageDirectory().getAbsolutePath() + packageName;
            System.out.println("dbDir->" + mndir);
            File f = new File(mndir);
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    return null;
                }
            }
            return mndir;
        }
        return null;
    }

    public final String getCompressDir() {
        // The internal files directory's absolute path becomes the suffix appended to the external
        // storage root.
        return createCacheDir(this.getFilesDir().getAbsolutePath());
    }

    // 压缩图片
    public final void compressImages(List<String> imagePaths) {
        //压缩后图片的路径
        String _path = getCompressDir();

        System.out.println("_Path->" + _path);
        // Luban leaves images under the 100-kilobyte threshold uncompressed and writes its output
        // into _path. The filter skips empty paths and GIFs, matching the extension in any letter
        // case.
        Luban.with(this)
                .load(imagePaths)
                .ignoreBy(100)
                .setTargetDir(_path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) ||
                                path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each success uses up one picked entry: with three picks, the upload
                        // starts on the third callback and sends all three compressed paths.
                        if (pickedPaths.size() > 0) {
                            pickedPaths.remove(0);  // 删除第一个
                            compressedPaths.add(file.getPath());
                        }

                        if (pickedPaths.size() <= 0) {
                            mPresenter.uploadTrainingGroundImage(compressedPaths);
                        }

                        // Integer division logs whole kilobytes, so a 1500-byte file logs 1k.
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("图片压缩失败");
                        // A failed image still counts down, so the other images are uploaded.
                        if (pickedPaths.size() > 0) {
                            pickedPaths.remove(0);
                        }
                        // No upload is made when every image failed, since no compressed paths
                        // exist.
                        if (pickedPaths.size() <= 0 && compressedPaths.size() > 0) {
                            mPresenter.uploadTrainingGroundImage(compressedPaths);
                        }
                    }
                }).launch();
    }

    public final void showSubjectDialog() {
        // The dialog is built once and reused; the clicked position indexes subjectOptions.
        if (subjectDialog == null) {
            subjectDialog = DialogHelper.createListDialogFromArray(this, new BottomCirTraDialog.ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
                    etKskm.setText(subjectOptions[position]);
                }
            }, subjectOptions);
        }
        subjectDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and request code 153 are handled. The picker's paths replace
        // pickedPaths, and compressedPaths is emptied before the new round starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 153:
                //压缩图片
                pickedPaths.clear();
                pickedPaths = Matisse.obtainPathResult(data);
                compressedPaths.clear();
                compressImages(pickedPaths);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on every resume, so the layout must contain toolbar_title.
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        // The title uses the same non-empty id rule, and it is set on every resume.
        toolbarTitle.setText(TextUtils.isEmpty(trainingGroundId) ? "创建训练场" : "编辑训练场");
    }
}
