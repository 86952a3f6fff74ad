/*
 * Runs the feedback screen. The user types up to 300 characters, may pick a module from a
 * three-column grid, and attaches photos, while the injected presenter loads modules, uploads
 * images and submits. Photos picked with Matisse come back in onActivityResult and are compressed
 * with Luban into the app files directory. They are handed to the presenter as one batch once
 * every picked file has had a callback. selectedPaths and compressedPaths are shared between the
 * result handler and the compression callbacks, so a second pick that arrives mid-batch clears
 * compressedPaths and replaces selectedPaths.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;

import unnamed.DaggerSuggestionComponent;
import unnamed.FeedbackModulesAdapter;
import unnamed.ImageGridAdapter;
import unnamed.SuggestionContract;
import unnamed.StatusBarUtils;

public class SuggestionActivity extends BaseActivity<SuggestionPresenter>
        implements SuggestionContract.View{

    @BindView(R.id.toolbar_title_sub)
    public TextView toolbarTitleSub;
    @BindView(R.id.tv_words)
    public TextView tv_words;
    @BindView(R.id.ed_suggestion)
    public EditText ed_suggestion;
    @BindView(R.id.btn_submit)
    public View btn_submit;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_photo_list)
    public RecyclerView rvPhotoList;

    /**
     * Photos shown in the horizontal strip and sent with the feedback; the same list object is
     * handed to photoAdapter, which is notified after each add.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Files still waiting for a compression callback; each callback removes one entry, and the
     * batch is uploaded when it reaches zero.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Output paths of this batch's successful compressions, passed to the presenter's
     * uploadImages.
     */
    public List<String> compressedPaths = new ArrayList<>();

    public String userId;
    public FeedbackModulesAdapter listAdapter;
    /**
     * Refilled in place and never reassigned, so the list given to listAdapter at creation stays
     * the one that is updated.
     */
    public ArrayList<ResultFeedbackModulesBean> modules = new ArrayList<>();
    public Handler handler = new Handler();
    /**
     * Cap on attached photos, also given to ImageGridAdapter; addPhoto drops any path past it.
     */
    public int maxPhotoCount = 6;
    public ImageGridAdapter photoAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);

        return R.layout.activity_suggestion;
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
        // Builds the Dagger component from the shared AppComponent and this view, then injects
        // mPresenter; initData calls mPresenter, so this injection has to have run first.
        DaggerSuggestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Null if the starting intent carries no userId extra.
        userId = getIntent().getStringExtra("userId");
        toolbarTitleSub.setVisibility(View.VISIBLE);
        toolbarTitleSub.setText("反馈管理");
        toolbarTitleSub.setOnClickListener(this::openManager);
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
                // The counter and the button use trimmed text: for "  ab " the counter shows
                // 2/300, and whitespace-only input keeps submit disabled.
                String inputText = s.toString().trim();
                tv_words.setText(String.format(Locale.CHINA,"%d/300",inputText.length()));
                btn_submit.setEnabled(!TextUtils.isEmpty(inputText));
            }
        });
        btn_submit.setOnClickListener(this::submitFeedback);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        listAdapter = new FeedbackModulesAdapter(this, modules);
        rvList.setAdapter(listAdapter);
        rvPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new ImageGridAdapter(this, photoPaths, maxPhotoCount);
        rvPhotoList.setAdapter(photoAdapter);

        // Modules are requested last, after listAdapter exists, because showFeedbackModules
        // notifies it.
        mPresenter.requestFeedbackModules();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here rather than reaching the snackbar.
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


    /**
     * Opens the feedback list without finishing, so Back returns to this form.
     */
    private void openManager(View view){
        Intent intent = new Intent(this, SuggestionManagerActivity.class);
        startActivity(intent);
    }

    private void submitFeedback(View view){
        String title = ed_suggestion.getText().toString().trim();
        // A selected position equal to modules.size() means no module and sends a null code: with
        // four modules, position 4 gives null and position 1 gives modules.get(1).code.
        String code = listAdapter.getSelectedPosition()==modules.size()?
                null:modules.get(listAdapter.getSelectedPosition()).code;
        // Sends the strip's photoPaths; the two middle arguments are null here, where
        // SuggestionDialog passes its title and remark extras.
        mPresenter.submitFeedback(title,code,null,null,photoPaths);
    }

    @Override
    public void showFeedbackModules(List<ResultFeedbackModulesBean> beans){
        // A null list leaves the current modules shown; a non-null list, even an empty one,
        // replaces them.
        if (beans != null){
            modules.clear();
            modules.addAll(beans);
            listAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void addPhoto(String path) {
        // With 6 photos already shown, a seventh call changes nothing.
        if (photoPaths.size() < maxPhotoCount) {
            photoPaths.add(path);
            photoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("反馈成功");

        // Waits 2000 ms, then opens the feedback list and closes this screen; the isFinishing
        // check skips both if the user has already left.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    Intent intent = new Intent(SuggestionActivity.this, SuggestionManagerActivity.class);
                    startActivity(intent);
                    SuggestionActivity.this.finish();
                }
            }
        },2 * 1000);
    }

    // 中文字符按两个字符计入长度限制
    public static class ChineseLengthFilter implements InputFilter {
        /**
         * Matches one ideograph in U+4E00..U+9FA5.
         */
        public String chineseRegex = "[\\u4e00-\\u9fa5]";
        public int maxLength;
        public ChineseLengthFilter(int maxLength){
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Length is measured on the text as it would be after the edit: dest with the replaced
            // range dstart..dend removed, plus the inserted slice.
            String sourceString = source.subSequence(start, end).toString();
            String destString = dest.subSequence(0, dstart).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int totalChineseChars = countChineseChars(destString) + countChineseChars(sourceString);
            // With maxLength 5, dest "ab" and source "中文" give 2 + 2 + 2 = 6, so the edit is
            // rejected.
            int totalLength = destString.length() + sourceString.length() + totalChineseChars;
            if (totalLength > maxLength) {
                // An empty return drops the whole insertion rather than truncating it to fit.
                return "";
            } else {
                return source;
            }
        }

        public final int countChineseChars(String str) {
            // The pattern is recompiled on every call.
            Pattern p = Pattern.compile(chineseRegex);
            Matcher m = p.matcher(str);
            int count = 0;
            while (m.find()) {
                // The regex has no groups, so groupCount() is 0 and each match adds exactly one:
                // "a中b文" counts 2.
                for (int i = 0; i <= m.groupCount(); i++) {
                    count++;
                }
            }
            return count;
        }
    }
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK result, whatever its requestCode, is read
        // as a Matisse selection.
        switch (resultCode) {
            case Activity.RESULT_OK:
                selectedPaths.clear();
                // Matisse's new list replaces selectedPaths; the clear just above acts on the old
                // list.
                selectedPaths = Matisse.obtainPathResult(data);
                // Cleared first so that paths from earlier batches stay out of this upload.
                compressedPaths.clear();
                compressImages(selectedPaths);
                break;
        }
    }

    /**
     * Counts callbacks down against selectedPaths. Each success or error removes one entry,
     * successes add their output to compressedPaths, and the upload fires when the count reaches
     * zero: three picks with one failure upload two paths. The parameter shadows the photoPaths
     * field and holds the Matisse list, not the strip.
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
                        // remove(0) takes the front entry whichever file finished; the guard stops
                        // it from throwing once nothing is pending.
                        if(selectedPaths.size()>0){
                            selectedPaths.remove(0);
                            compressedPaths.add(file.getPath());
                        }
                        // Runs even when the guard above did not fire.
                        if(selectedPaths.size()<=0)
                            mPresenter.uploadImages(compressedPaths);
                        System.out.println("压缩后图片大小->"+file.length()/1024+"k");
                        System.out.println("getAbsolutePath->"+file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure counts one file down without adding output.
                        if(selectedPaths.size()>0){
                            selectedPaths.remove(0);
                        }
                        showMessage("部分图片压缩失败");
                        // Uploads only if this was the last pending file and at least one
                        // compression succeeded, so a batch that fails completely uploads nothing.
                        if(selectedPaths.size()<=0 && !compressedPaths.isEmpty())
                            mPresenter.uploadImages(compressedPaths);
                    }
                }).launch();
    }

    /**
     * The app's internal files path, e.g. "/data/user/0/app/files".
     */
    public final String getCompressDir(){
        String SDCardRoot = getFilesDir().getAbsolutePath();
        return SDCardRoot;
    }

    /**
     * Returns the external storage root plus dbDir, creating the directory if needed, or null when
     * storage is not mounted or mkdirs fails. dbDir is appended as is, so it needs a leading
     * separator: "/x" gives "<root>/x".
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
