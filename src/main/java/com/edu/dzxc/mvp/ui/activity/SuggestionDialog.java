/*
 * Shows the feedback form as a full-width window anchored to the bottom of the screen, for
 * feedback tied to the title and remark passed in the starting intent. It shares
 * SuggestionActivity's presenter, contract and photo flow, but has no module grid, sends a null
 * module code and ignores showFeedbackModules. Picked photos are compressed with Luban and
 * uploaded as one batch. After a successful submit it waits one second, opens the feedback list
 * and closes.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultFeedbackModulesBean;
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.jess.arms.base.BaseActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

import unnamed.DaggerSuggestionComponent;
import unnamed.ImageGridAdapter;
import unnamed.SuggestionContract;

public class SuggestionDialog extends BaseActivity<SuggestionPresenter>
        implements SuggestionContract.View{

    @BindView(R.id.tv_words)
    public TextView tv_words;
    @BindView(R.id.ed_suggestion)
    public EditText ed_suggestion;
    @BindView(R.id.btn_submit)
    public View btn_submit;
    @BindView(R.id.rv_photo_list)
    public RecyclerView rvPhotoList;

    public ArrayList<String> photoPaths = new ArrayList<>();
    public Handler handler = new Handler();
    public int maxPhotoCount = 6;
    public ImageGridAdapter photoAdapter;
    public List<String> selectedPaths = new ArrayList<>();
    public List<String> compressedPaths = new ArrayList<>();

    /**
     * Both come from intent extras and go to submitFeedback unchanged; either may be null.
     */
    public String title;
    public String remark;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Unlike SuggestionActivity, no status-bar styling is applied before the layout is
        // returned.
        return R.layout.dialog_suggestion;
    }

    @Override
    public boolean useFragment(){
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which submitFeedback and the compression callbacks need.
        DaggerSuggestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        remark = getIntent().getStringExtra("remark");

        // Caps raw input at 300 characters, spaces included, matching the counter's denominator.
        InputFilter[] filters = {new InputFilter.LengthFilter(300)};
        ed_suggestion.setFilters(filters);
        ed_suggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text drives the counter and the button: "  ab " shows 2/300, and
                // whitespace-only input keeps submit disabled.
                String inputText = s.toString().trim();
                tv_words.setText(String.format(Locale.CHINA,"%d/300",inputText.length()));
                btn_submit.setEnabled(!TextUtils.isEmpty(inputText));
            }
        });
        btn_submit.setOnClickListener(this::submitFeedback);
        rvPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new ImageGridAdapter(this, photoPaths, maxPhotoCount);
        rvPhotoList.setAdapter(photoAdapter);
        // The close button is looked up directly, not through the binding, and finishes without
        // submitting.
        findViewById(R.id.btn_close).setOnClickListener(this::closeDialog);
        // Bottom gravity, full width and wrap-content height make the activity sit like a bottom
        // sheet; the edited attributes only take effect once written back with setAttributes.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    private void submitFeedback(View view){
        String titleStr = ed_suggestion.getText().toString().trim();
        // Sends the typed text first, a null module code, then the intent's title and remark and
        // the strip's photos.
        mPresenter.submitFeedback(titleStr,null,title,remark,photoPaths);
    }

    private void closeDialog(View view){
        finish();
    }


    /**
     * With no module grid here, the list is ignored; the method exists to satisfy the shared
     * contract.
     */
    @Override
    public void showFeedbackModules(List<ResultFeedbackModulesBean> beans){ }


    @Override
    public void addPhoto(String path) {
        // With 6 photos already shown, further paths are silently dropped.
        if (photoPaths.size() < maxPhotoCount) {
            photoPaths.add(path);
            photoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("反馈成功");

        // Waits 1000 ms, half of SuggestionActivity's delay, then opens the list and finishes,
        // unless the screen is already finishing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    Intent intent = new Intent(SuggestionDialog.this, SuggestionManagerActivity.class);
                    startActivity(intent);
                    SuggestionDialog.this.finish();
                }
            }
        },1 * 1000);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK result is read as a Matisse selection.
        switch (resultCode) {
            case Activity.RESULT_OK:
                selectedPaths.clear();
                // The new Matisse list replaces selectedPaths; the clear above acts on the old
                // list.
                selectedPaths = Matisse.obtainPathResult(data);
                // Cleared so earlier batches stay out of this upload.
                compressedPaths.clear();
                compressImages(selectedPaths);
                break;
        }
    }

    /**
     * Same count-down as SuggestionActivity: the upload is sent once selectedPaths is empty, and
     * an onError counts the photo down without adding it to compressedPaths.
     */
    public final void compressImages(List<String> photoPaths) {
        String path = getCompressDir();//压缩图片保存地址
        System.out.println("_Path->"+path);

        Luban.with(this)
                .load(photoPaths)    //传人要压缩的图片列表
                .ignoreBy(100)
                .setTargetDir(path) //设置压缩图片存储路径
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, matched case-insensitively, are excluded from
                        // compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The front entry is removed whichever file finished; the guard prevents
                        // remove(0) on an empty list.
                        if(selectedPaths.size()>0){
                            selectedPaths.remove(0);
                            compressedPaths.add(file.getPath());
                        }
                        if(selectedPaths.size()<=0)
                            mPresenter.uploadImages(compressedPaths);
                        System.out.println("压缩后图片大小->"+file.length()/1024+"k");
                        System.out.println("getAbsolutePath->"+file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike SuggestionActivity, the message comes first and the upload check
                        // sits inside the guard, so an error arriving with nothing pending uploads
                        // nothing.
                        showMessage("图片压缩失败");
                        if(selectedPaths.size()>0){
                            selectedPaths.remove(0);
                            if(selectedPaths.size()<=0 && !compressedPaths.isEmpty())
                                mPresenter.uploadImages(compressedPaths);
                        }
                    }
                }).launch();
    }

    public final String getCompressDir(){
        // Compressed files go to app-private internal storage, which needs no storage permission.
        String SDCardRoot = getFilesDir().getAbsolutePath();
        return SDCardRoot;
    }

    /**
     * Returns the external root plus dbDir, creating it if needed, or null when storage is
     * unmounted or mkdirs fails; dbDir needs a leading separator, since "/x" gives "<root>/x".
     */
    public final String ensureExternalDir(String dbDir){
        String rootDir=null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootDir= Environment.getExternalStorageDirectory().getAbsolutePath()+dbDir;
            System.out.println("dbDir->"+rootDir);
            File destDir = new File(rootDir);
            if (!destDir.exists()){
                if(!destDir.mkdirs())
                    rootDir=null;
            }
        }
        return rootDir;
    }

}
