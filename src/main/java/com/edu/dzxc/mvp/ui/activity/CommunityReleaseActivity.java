/*
 * Lets the user write a new community post or edit an existing one, with text, a tag, an optional
 * location, and either uploaded images or one uploaded video. Picked images are compressed with
 * Luban and passed to the presenter, whose showImages callback adds the returned URLs to
 * imageList. A picked video goes through a Wi-Fi check and an upload key (uploadKey, which
 * showError fills) and gets an extracted cover frame. VideoUploader then sends it, and its
 * completion sets videoPath and embeds a player. publish checks the text and media, shows a
 * one-time share dialog on the first publish, and otherwise calls publishBlog; showToast and
 * onRefreshDone close the screen with RESULT_OK.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import top.zibin.luban.CompressionPredicate;
import unnamed.OnCompressListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;
import com.edu.dzxc.videoupload.VideoUploadTypes;
import com.edu.dzxc.videoupload.VideoUploader;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

import unnamed.BlogContract2;
import unnamed.DaggerCommunityComponent;
import unnamed.IconTagAdapter;
import unnamed.ImageAdapter;
import unnamed.ShareHelper;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class CommunityReleaseActivity extends BaseLoginActivity<CommunityPresenter> implements BlogContract2.CommunityView, View.OnClickListener {
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.btn_location_del)
    public View btnLocationDel;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.btn_release)
    public View btnRelease;
    @BindView(R.id.cl_video)
    public View clVideo;
    @BindView(R.id.prepare_view)
    public PrepareView prepare_view;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rvTagList;
    /**
     * Id of the post being edited, or null for a new post; it is passed to publishBlog, used as
     * the image adapter's event tag, and chooses between the two toolbar titles.
     */
    public String recordId;
    public ResultBlogBean.RecordsDTO record;
    //标签
    public IconTagAdapter tagAdapter;

    /**
     * Remote video URL, set after a successful upload or copied from the edited record; null means
     * no video, and publish then requires at least one image.
     */
    public String videoPath;
    public String videoCover;
    public ImageAdapter imageAdapter;
    /**
     * Image URLs shown by imageAdapter and sent to publishBlog; the adapter holds this same list,
     * so additions only need notifyDataSetChanged.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    public VideoView videoView;
    public StandardVideoController controller;
    public TitleView titleView;
    /**
     * Paths from the latest picker result; during image compression the callbacks shrink it as a
     * countdown.
     */
    public ArrayList<String> pickedPaths = new ArrayList<>();
    public ArrayList<File> compressedFiles = new ArrayList<>();
    /**
     * Set back to -1 whenever the player returns to the idle state.
     */
    public int currentPlayPosition = -1;
    @BindView(R.id.cv_video)
    public FrameLayout mPlayerContainer;

    /**
     * Reads the edited record from the "data" extra before the layout is returned, so recordId is
     * already known when initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        record = (ResultBlogBean.RecordsDTO) getIntent().getSerializableExtra("data");
        if (record != null) {
            recordId = record.id;
        }
        return R.layout.act_community_release;
    }

    /**
     * The player, controller and adapters are built first because fillRecord, called near the end,
     * uses videoView, titleView, controller and imageAdapter.
     */
    @Override
    public void initData(@Nullable Bundle state) {
        title = getIntent().getStringExtra("title");
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

                // Detaching the idle player lets the later addView(videoView, 0) calls succeed,
                // since a view that still has a parent cannot be added again.
                if (playState == VideoView.STATE_IDLE) {
                    removeViewFormParent(videoView);
                    currentPlayPosition = -1;
                }
            }
        });

        //初始化控制器
        controller = new StandardVideoController(getActivity());
        controller.addControlComponent(new ErrorView(getActivity()));
        controller.addControlComponent(new CompleteView(getActivity()));
        controller.addControlComponent(new GestureView(getActivity()));
        titleView = new TitleView(getActivity());
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(getActivity()));
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        videoView.setVideoController(controller);
        // Tapping the prepare view releases the player and starts it again from the URL set by
        // startUpload or fillRecord.
        prepare_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.release();
                videoView.start();
            }
        });

        // tagList is initialised where it is declared further down, so it already exists here;
        // toggleSelection(size - 1) preselects the second of the two tags (index 1).
        tagList.add("科目二");
        tagList.add("科目三");

        // A wrapping flexbox places the tags in rows, and vertical scrolling is switched off so
        // the tag list does not scroll on its own.
        rvTagList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tagAdapter = new IconTagAdapter(this, tagList, false);
        rvTagList.setAdapter(tagAdapter);
        tagAdapter.toggleSelection(tagList.size() - 1);


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting text that reaches 305 characters is cut to the first 300; the setText
                // call fires this callback again, now at length 300, so it stops after one pass.
                if (etContent.length() > 300) {
                    etContent.setText(etContent.getText().toString().substring(0, 300));
                }
                // The button follows the raw length, whitespace included; publish still rejects
                // text that is empty after trimming.
                btnRelease.setEnabled(etContent.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Four-column image grid; the adapter receives imageList itself, with 9 as its last
        // argument.
        rvList.setLayoutManager(new GridLayoutManager(this, 4));
        rvList.setAdapter(imageAdapter = new ImageAdapter(this, imageList, 9));
        imageAdapter.setEventTag(recordId);
        mPresenter.loadTopics();
        locate();
        // Runs after locate, so an edited post's saved city replaces the city that locate set from
        // the application.
        fillRecord(record);

        // The flag is cleared before the dialog shows, so the rules appear automatically only on
        // the first visit.
        if (UserPreferences.getInstance().isFirstShowSimpleRules()) {
            UserPreferences.getInstance().setFirstShowSimpleRules(false);
            showRulesDialog();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommunityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Rejects a null message before showing it in a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick({R.id.btn_release, 2131296399, R.id.iv_video_remove, R.id.btn_location, R.id.btn_location_del, R.id.ll_jiqiao})
    @Override
    public void onClick(View view) {
        // Only the cases below act; any other clicked id reaches the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_release:
                publish();
                break;
            case R.id.iv_video_remove:
                // Clearing the URL and cover means publish will now need images, so the image grid
                // is shown again and the thumbnail is reset to black.
                videoPath = null;
                videoCover = null;
                clVideo.setVisibility(View.GONE);
                ((ImageView) prepare_view.findViewById(xyz.doikki.videocontroller.R.id.thumb)).setImageResource(R.color.black);
                rvList.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_jiqiao:
                showRulesDialog();
                break;
            case R.id.btn_location:
                locate();
                break;
            case R.id.btn_location_del:
                // City is set to "" rather than null, so publish's null check will not refill it
                // from the application and the user's removal holds.
                city = "";
                tvLocation.setText("点击获取定位");
                tvLocation.setTextColor(getResources().getColor(R.color.color_666666));
                ivLocation.setImageResource(R.drawable.ic_release_location);
                btnLocationDel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused with the screen, and onDestroy releases it before the activity is
        // torn down.
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onDestroy() {
        if (videoView != null)
            videoView.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return here before pickedPaths is touched, so a pending compression
        // countdown is not disturbed.
        if (resultCode != RESULT_OK) {
            return;
        }

        pickedPaths.clear();
        pickedPaths.addAll(Matisse.obtainPathResult(data));
        // 153 为选择图片，其余为选择视频
        if (requestCode == 153) {
            compressedFiles.clear();
            compressImages(pickedPaths);
        } else {
            if (pickedPaths.size() > 0) {
                mediaPath = pickedPaths.get(0);
                showWifiDialog();
            }
        }
    }

    /**
     * Detaches the view only when its parent is a FrameLayout; a null view or any other kind of
     * parent is left as it is.
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }

    }

    /**
     * Dialogs and progress widgets are built on first use and reused on later calls.
     */
    public AlertDialog wifiDialog;
    public Dialog progressDialog;
    public AlertDialog messageDialog;
    public RoundProgressBarWidthProgress progressBar;
    public TextView progressText;
    public int resultCode;
    public Runnable runnable;

    /**
     * On Wi-Fi the upload starts at once; otherwise a non-cancelable confirmation appears, so the
     * user must choose cancel or continue.
     */
    public final void showWifiDialog() {
        if (mPresenter.isWifiConnected(this)) {
            upload();
        } else {
            if (wifiDialog == null) {
                View view = View.inflate(this, R.layout.dialog_message, null);
                TextView messageText = view.findViewById(R.id.tv_message);
                messageText.setText("当前不是Wifi网络环境，确定继续上传？");
                TextView okBtn = view.findViewById(R.id.btn_ok);
                okBtn.setText("确定");
                view.findViewById(R.id.btn_cancel).setOnClickListener(this::onWifiCancelClick);
                view.findViewById(R.id.btn_ok).setOnClickListener(this::onWifiConfirmClick);

                wifiDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                        .setView(view).setCancelable(false)
                        .create();
            }
            wifiDialog.show();
        }
    }

    private void onWifiCancelClick(View v) {
        wifiDialog.dismiss();
    }

    private void onWifiConfirmClick(View v) {
        upload();
        wifiDialog.dismiss();
    }

    /**
     * Stores the code and builds the dialog only once; messageText is bound when the dialog is
     * built and reused for every later message.
     */
    @Override
    public void showResult(String message, int resultCode) {
        this.resultCode = resultCode;
        if (messageDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_result_message, null);
            messageText = view.findViewById(R.id.tv_message);
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> onMessageCloseClick(v));

            messageDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle)
                    .setView(view).setCancelable(true)
                    .create();
        }
        messageText.setText(message);
        messageDialog.show();
    }

    private void onMessageCloseClick(View v) {
        messageDialog.dismiss();
    }

    public TextView messageText;




    /**
     * The listener is attached only when the uploader is first created, so later uploads reuse
     * both the uploader and its callbacks.
     */
    public final void startUpload() {
        if (uploader == null) {
            uploader = new VideoUploader(getApplicationContext(), "independence_android");

            // 设置上传结果监听
            uploader.setListener(new VideoUploadTypes.UploadListener() {

                @Override
                public void onProgress(long uploadedBytes, long totalBytes) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        // The multiplication is done in long before dividing, so 5 MB of 20 MB
                        // gives 25 instead of collapsing to 0 through integer division.
                        progressBar.setProgress((int) (100L * uploadedBytes / totalBytes));
                        // Integer division by 1024 gives whole kilobytes before the floating
                        // division: 5,767,168 bytes becomes 5632 KB and then "5.50M".
                        progressText.setText(String.format("%.2fM/%.2fM", uploadedBytes / 1024 / 1024.0, totalBytes / 1024 / 1024.0));
                    }
                }

                @Override
                public void onComplete(VideoUploadTypes.UploadResult result) {
                    // A retCode of 0 counts as success; any other code is shown to the user.
                    if (result.retCode == 0) {
                        videoPath = result.videoUrl;
                        videoCover = result.coverUrl;
                        if (clVideo != null) {
                            clVideo.setVisibility(View.VISIBLE);
                        }
                        // Glide decodes the frame at 1000 microseconds of the remote video as the
                        // thumbnail and shows black on error.
                        Glide.with(getActivity())
                                .setDefaultRequestOptions(new RequestOptions()
                                        .frame(1000L)
                                        .centerCrop()
                                        .error(R.color.black)
                                ).load(videoPath).into(((ImageView) prepare_view.findViewById(xyz.doikki.videocontroller.R.id.thumb)));
                        // A post shows either images or a video, so the image grid is hidden.
                        rvList.setVisibility(View.GONE);
                        videoView.release();
                        videoView.setUrl(videoPath);
                        titleView.setTitle("");
                        // Attaches the prepare view as a controller component, then moves the
                        // player to index 0 of the container so it sits below the container's
                        // other children.
                        controller.addControlComponent(prepare_view, true);
                        removeViewFormParent(videoView);
                        mPlayerContainer.addView(videoView, 0);
                    } else {
                        showMessage("上传失败，错误码：" + result.retCode);
                    }

                    // The progress dialog closes after both success and failure.
                    progressDialog.dismiss();
                }
            });
        }

        // 构建上传参数
        VideoUploadTypes.UploadParam params = new VideoUploadTypes.UploadParam();
        // 准备视频参数
        params.signature = uploadKey;
        params.videoPath = mediaPath;
        // The cover may be null when no frame could be read or written.
        String imagePath = extractVideoFrame(params.videoPath);
        params.coverPath = imagePath;

        // A non-zero return means the publish request did not start, and the code is shown.
        int result = uploader.publish(params);
        if (result != 0) {
            showMessage("发布失败，错误码：" + result);
        }
    }

    public VideoUploader uploader;

    public String uploadKey;
    public String mediaPath;

    /**
     * getFrameAtTime takes microseconds, so the first try is at 1 ms, with frame 0 as the
     * fallback. The frame is written as a quality-100 JPEG named by the current time to the second
     * under "framePicture" in external storage, and the method returns that file's absolute path
     * or null.
     */
    public final String extractVideoFrame(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(1000);
        if (bitmap == null)
            bitmap = mediaMetadataRetriever.getFrameAtTime(0);

        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            // Ignore exception
        }

        String fileName = null;
        if (bitmap != null) {
            try {
                Calendar now = new GregorianCalendar();
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault());
                fileName = simpleDate.format(now.getTime());
                String path = Environment.getExternalStorageDirectory ().getAbsolutePath () + "/" + "framePicture"+"/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 保存帧图像到文件
                File frameFile = new File(path, fileName+".jpg");
                // The finally block closes the stream even when compress or flush throws.
                FileOutputStream fos = new FileOutputStream(frameFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                // 返回帧截图文件路径
                String imagePath = frameFile.getAbsolutePath();
                return imagePath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    /**
     * With no key it asks the presenter through loadTopics, and showError later stores the key and
     * calls this again. With a key but no mediaPath nothing happens.
     */
    public void upload() {
        if (uploadKey == null) {
            mPresenter.loadTopics();
        } else {
            if (mediaPath != null) {
                showProgressDialog();
                startUpload();
            }
        }
    }

    /**
     * onShow resets the bar to 0 and the status text on every show, so a reused dialog does not
     * show the previous upload's numbers.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            View view = View.inflate(this, R.layout.dialog_progress, null);
            progressBar = view.findViewById(R.id.pb_pass_rate);
            progressText = view.findViewById(R.id.tv_message);
            view.findViewById(R.id.btn_close).setOnClickListener(v -> onProgressCloseClick(v));

            progressBar.setProgress(100);

            progressDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view).setCancelable(false)
                    .create();
            progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    progressBar.setProgress(0);
                    progressText.setText("正在上传中");
                }
            });
        }
        progressDialog.show();
    }

    /**
     * Cancels the running video publish and the presenter's pending requests before closing.
     */
    private void onProgressCloseClick(View v) {
        uploader.cancel();
        mPresenter.unDispose();
        progressDialog.dismiss();
    }

    /**
     * Luban's ignoreBy(100) skips compressing files below 100 KB, and the output goes to the
     * directory from getCachePath.
     */
    public final void compressImages(List<String> paths) {
        String path = getCachePath();
        System.out.println("_Path->" + path);
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, matched without regard to case, are excluded from
                        // compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    // pickedPaths works as a countdown: each success drops one entry, whichever
                    // file finished, and the batch upload fires only once the list is empty.
                    // onError drops one entry too and tells the user, so the files that did
                    // compress are still uploaded.
                    @Override
                    public void onSuccess(File file) {
                        if (pickedPaths.size() > 0) {
                            pickedPaths.remove(0);
                            compressedFiles.add(file);
                        }
                        if (pickedPaths.size() <= 0) {
                            mPresenter.uploadImages(compressedFiles);
                        }
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (pickedPaths.size() > 0) {
                            pickedPaths.remove(0);
                        }
                        showMessage("部分图片压缩失败");
                        if (pickedPaths.size() <= 0 && !compressedFiles.isEmpty())
                            mPresenter.uploadImages(compressedFiles);
                    }
                })
                .launch();
    }

    /**
     * Appends the app's internal files path to the external storage root, so the cache lives in a
     * matching subfolder of external storage.
     */
    public final String getCachePath() {
        return createExternalDir(getFilesDir().getAbsolutePath());
    }

    /**
     * Returns null when external storage is not mounted or the directory cannot be created;
     * otherwise it returns the joined path and creates the folders if needed.
     */
    public final String createExternalDir(String rootDir) {
        String path = null;
        // 检测外存是否可用
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return path;
        }
        // 获得外存目录
        File sdDir = Environment.getExternalStorageDirectory();
        // 拼接文件存放路径
        path = sdDir.getAbsolutePath() + rootDir;
        System.out.println("dbDir->" + path);
        // 如果没有建立目录就新建出来
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return path;
    }

    /**
     * Tests only whether the share dialog was ever built: in that case it refreshes the token, and
     * otherwise it finishes with RESULT_OK.
     */
    @Override
    public void showToast(String text) {
        if (shareDialog != null) {
            mPresenter.refreshToken();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Appends the returned URLs, so repeated picks add to the existing images.
     */
    @Override
    public void showImages(List<String> images) {
        imageList.addAll(images);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the key and retries the upload right away, which moves on only if a video path is
     * waiting.
     */
    @Override
    public void showError(String key) {
        uploadKey = key;
        upload();
    }

    /**
     * A showing shareDialog means the share step is still open. Coming back closes it
     * and retries publish, which goes straight to publishBlog because the share flag is already
     * cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            publish();
        }

        ((TextView) findViewById(R.id.toolbar_title)).setText(title == null ? (recordId == null ? "发布动态" : "编辑动态") : title);
    }

    /**
     * Copies the application's cached city into city and the label; if there is no cached city,
     * both stay as they were.
     */
    public final void locate() {
        if (((MyApplication) getApplication()).city != null) {
            city = ((MyApplication) getApplication()).city;
            tvLocation.setText(((MyApplication) getApplication()).city);
            tvLocation.setTextColor(getResources().getColor(R.color.color_2D7DFF));
            ivLocation.setImageResource(R.drawable.ic_release_location_sel);
            btnLocationDel.setVisibility(View.VISIBLE);
        }
    }

    public List<String> tagList = new ArrayList<>();


    /**
     * Refills city from the application only when it is null, and reads the tags from the adapter
     * only once. Without images or video it shows code 8 instead of publishing. On the very first
     * publish it shows the share dialog and clears the flag, so the retry in onResume calls
     * publishBlog.
     */
    public final void publish() {
        if (etContent.getText().toString().trim().length() == 0) {
            showMessage("请添加动态内容");
        } else {
            if (city == null) {
                city = ((MyApplication) getApplication()).city;
            }
            if (tags == null) {
                tags = tagAdapter.joinSelectedLabels();
            }
            if (imageList.size() == 0 && videoPath == null) {
                showResult("补充驾考（科目二/三）相关训练视频或教学视频即可发布动态。", 8);
            } else {
                // 首次发布时先弹出分享弹窗
                if (UserPreferences.getInstance().isShowUnlockShare()) {
                    UserPreferences.getInstance().setShowUnlockShare(false);
                    showShareDialog();
                } else {
                    mPresenter.publishBlog(recordId, "3", etContent.getText().toString(), videoPath, videoCover, null, imageList, "1", city, tags);
                }
            }
        }
    }

    public String city;
    public String tags;
    public String title;
    public AlertDialog rulesDialog;
    public View shareTitleView;
    public ImageView shareCenterImage;
    public View shareLeftButton;
    public View shareRightButton;
    /**
     * Uses the androidx AlertDialog, unlike the platform dialogs used for the other prompts.
     */
    public androidx.appcompat.app.AlertDialog shareDialog;

    /**
     * Built once, with the cancel button hidden and cancelling disabled, so the share buttons are
     * the way forward. Gravity, full width and wrap-content height are applied after each show.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
            shareTitleView = v.findViewById(R.id.tv_title);
            shareCenterImage = v.findViewById(R.id.iv_share_center);
            v.findViewById(R.id.btn_share_qq).setOnClickListener(this::shareToQq);
            v.findViewById(R.id.btn_share_qzone).setOnClickListener(this::shareToQzone);
            v.findViewById(R.id.btn_share_wechat).setOnClickListener(this::shareToWechat);
            v.findViewById(R.id.btn_share_wechat_moments).setOnClickListener(this::shareToWechatMoments);
            shareLeftButton = v.findViewById(R.id.btn_left);
            shareRightButton = v.findViewById(R.id.btn_right);
            v.findViewById(R.id.btn_cancel).setOnClickListener(this::onShareCancelClick);
            v.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            shareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    shareLeftButton.setVisibility(View.GONE);
                    shareRightButton.setVisibility(View.GONE);
                    shareTitleView.setVisibility(View.VISIBLE);
                    shareCenterImage.setImageResource(R.drawable.ic_share_center_jskm);
                }
            });
            shareDialog.setCancelable(false);
            shareDialog.setView(v);
        }
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
    }

    /**
     * Closes the dialog and the screen without publishing.
     */
    private void onShareCancelClick(View v) {
        shareDialog.dismiss();
        finish();
    }

    /**
     * Each share button sends the same image URL from getShareUrl through ShareHelper to the
     * platform named by its constant.
     */
    private void shareToQq(View v) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), QQ.NAME, getShareUrl());
    }

    private void shareToQzone(View v) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), QZone.NAME, getShareUrl());
    }

    private void shareToWechat(View v) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), Wechat.NAME, getShareUrl());
    }

    private void shareToWechatMoments(View v) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), WechatMoments.NAME, getShareUrl());
    }

    public final String getShareUrl() {
        return "https://img.drivingschool.example/inviteCoach.png";
    }

    /**
     * Bottom-anchored, full-width dialog built once; unlike the share dialog it keeps the default
     * cancelable behaviour.
     */
    public void showRulesDialog() {
        if (rulesDialog == null) {
            rulesDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_simple_rules, null);
            view.findViewById(R.id.iv_close).setOnClickListener(this::onRulesCloseClick);
            view.findViewById(R.id.btn_release).setOnClickListener(this::onRulesReleaseClick);
            rulesDialog.setView(view);
        }
        rulesDialog.show();
        Window window = rulesDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
    }

    private void onRulesCloseClick(View v) {
        rulesDialog.dismiss();
    }

    /**
     * Opens LawDetailActivity with the standards page URL in the "law" extra, then closes the
     * rules dialog.
     */
    private void onRulesReleaseClick(View v) {
        startActivity(new Intent(getActivity(), LawDetailActivity.class)
                .putExtra("law", "https://www.drivingschool.example/app/agree/blogStandard.html"));
        rulesDialog.dismiss();
    }

    /**
     * Ends the screen with RESULT_OK so the caller can refresh.
     */
    @Override
    public void onRefreshDone() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Hides the tag list so the record's own tags are kept, and replaces the text, media, city and
     * images with the record's values. A record with a video gets the same player setup as after
     * an upload, minus the release call.
     */
    public void fillRecord(ResultBlogBean.RecordsDTO record) {
        if (record == null) {
            return;
        }
        rvTagList.setVisibility(View.GONE);
        etContent.setText(record.getContent());
        videoPath = record.video;
        videoCover = record.videoCover;
        imageList.clear();
        if (record.images != null) {
            imageList.addAll(record.images);
        }
        city = record.city;
        tags = record.tags;
        if (city != null) {
            tvLocation.setText(city);
            tvLocation.setTextColor(getResources().getColor(R.color.color_2D7DFF));
            ivLocation.setImageResource(R.drawable.ic_release_location_sel);
            btnLocationDel.setVisibility(View.VISIBLE);
        }
        if (videoPath != null) {
            clVideo.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000L)
                            .centerCrop()
                            .error(R.color.black)
                    ).load(videoPath).into(((ImageView) prepare_view.findViewById(xyz.doikki.videocontroller.R.id.thumb)));
            rvList.setVisibility(View.GONE);
            videoView.setUrl(videoPath);
            titleView.setTitle("");
            controller.addControlComponent(prepare_view, true);
            removeViewFormParent(videoView);
            mPlayerContainer.addView(videoView, 0);
        }
        // Runs even without a video so the grid shows the copied image URLs.
        imageAdapter.notifyDataSetChanged();
    }

}
