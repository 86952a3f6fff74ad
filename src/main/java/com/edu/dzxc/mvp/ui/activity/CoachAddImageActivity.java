/*
 * Lets a coach view and add media for one category named in the launching intent: picture
 * categories show a three-column grid, and the video category shows a playable list. Picked images
 * come back through onActivityResult and are compressed one by one with Luban, and then the
 * presenter uploads them as one batch. A picked video instead passes a Wi-Fi check, waits for an
 * upload key from the presenter and is published through VideoUploader along with a cover frame
 * taken from the video. imgList and videoList hold the shown URLs and are what the OK button
 * submits. Playback state lives in playingIndex and pendingIndex, so onPause can stop a row and
 * onResume can restart it.
 */
package com.edu.dzxc.mvp.ui.activity;

import top.zibin.luban.CompressionPredicate;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.presenter.CoachImagePresenter;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;
import com.jess.arms.base.BaseActivity;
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

import unnamed.IconTagAdapter;
import com.edu.dzxc.videoupload.VideoUploader;
import com.edu.dzxc.videoupload.VideoUploadTypes;
import unnamed.ImageGridAdapter;
import unnamed.VideoAdapter;
import unnamed.OnCompressListener;
import unnamed.DaggerCoachImageComponent;
import unnamed.CoachImageContract;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class CoachAddImageActivity extends BaseActivity<CoachImagePresenter> implements CoachImageContract.View {

    /**
     * Comes from the "title" extra and picks the texts, the list layout and the submit target; the
     * screen closes at once when it is missing.
     */
    public String category;
    public String userId;
    public List<String> pendingPaths = new ArrayList<>();

    public String blogTitle;
    public String blogContent;
    public ResultBlogBean.RecordsDTO blogRecord;
    public String blogTag;
    public FrameLayout videoContainer;

    @BindView(R.id.btn_ok)
    public View btnOk;
    @BindView(R.id.ll_tags)
    public View ll_tags;
    public IconTagAdapter tagHelper;
    public ImageGridAdapter imageAdapter;
    public VideoAdapter videoAdapter;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_message)
    public TextView tv_message;
    @BindView(R.id.tv_update_title)
    public TextView tv_update_title;
    @BindView(R.id.tv_update_message)
    public TextView tv_update_message;
    public String imageUrl;
    public String videoUrl;
    /**
     * Image URLs. In the video category each upload appends one cover URL here and one video URL
     * to videoList, so a pair shares an index.
     */
    public ArrayList<String> imgList = new ArrayList<>();
    public ArrayList<String> videoList = new ArrayList<>();
    /**
     * Holds the paths returned by the picker. During compression it also works as a countdown:
     * each success or error removes its head until it is empty.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Collects compression results for the batch upload; it is cleared before each new image pick.
     */
    public ArrayList<File> compressedFiles = new ArrayList<>();
    public VideoView videoView;
    public StandardVideoController videoController;
    public TitleView titleView;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Both indexes use -1 to mean no row. playingIndex is the row now attached to the player, and
     * pendingIndex is the row to restart on resume.
     */
    public int pendingIndex = -1;
    public int playingIndex = -1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        category = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");

        // The unchecked cast expects an ArrayList of strings; a missing or empty extra leaves the
        // list as it was.
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("imgList");
        if (list != null && list.size() > 0) {
            imgList.clear();
            imgList.addAll(list);
        }
        list = (ArrayList<String>) getIntent().getSerializableExtra("videoList");
        if (list != null && list.size() > 0) {
            videoList.clear();
            videoList.addAll(list);
        }

        // Returning before any view setup matters, because the switches below would throw on a
        // null string; an unknown category gets no texts and no adapter.
        if (category == null) {
            finish();
            return;
        }

        switch (category) {
            case "驾校环境":
            case "教学环境":
                tv_message.setText("你填写的相关信息越完整，您在学员端的展示将越靠前");
                tv_update_title.setText("上传图片");
                tv_update_message.setText("信息越完整，学员端的展示将会越靠前");
                break;
            case "教学视频":
                tv_message.setText("学员更关注教学环境优质的驾校哦~");
                tv_update_title.setText("上传视频");
                tv_update_message.setText("信息越完整，学员端的展示将会越靠前");
                break;
            case "驾校宣传图":
                tv_message.setText("上传优质驾校宣传图，提高曝光率~");
                tv_update_title.setText("上传图片");
                tv_update_message.setText("");
                break;
        }

        // Builds a default player for every category; only the video branch below replaces it with
        // one wired to the list.
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Reaching STATE_IDLE, which happens after release, takes the player out of its
                // row so it can later join another row.
                if (playState == VideoView.STATE_IDLE) {
                    CoachAddImageActivity.removeViewFormParent(videoView);
                }
            }
        });
        videoController = new StandardVideoController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new CompleteView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));
        videoController.addControlComponent(titleView = new TitleView(getActivity()));
        VodControlView vodControlView = new VodControlView(getActivity());
        videoController.addControlComponent(vodControlView);
        //根据屏幕方向自动进入/退出全屏
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);
        // The video category swaps in a new player and controller whose idle listener also saves
        // the row that was playing into pendingIndex.
        switch (category) {
            case "教学视频":
                videoView = new VideoView(getActivity());
                videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == VideoView.STATE_IDLE) {
                            CoachAddImageActivity.removeViewFormParent(videoView);
                            // Copies the index before clearing it, so resumeVideo can start the
                            // same row again.
                            pendingIndex = playingIndex;
                            playingIndex = -1;
                        }
                    }
                });
                videoController = new PortraitWhenFullScreenController(getActivity());
                videoController.addControlComponent(new ErrorView(getActivity()));
                videoController.addControlComponent(new CompleteView(getActivity()));
                videoController.addControlComponent(new GestureView(getActivity()));
                videoController.addControlComponent(titleView = new TitleView(getActivity()));
                videoController.setEnableOrientation(true);
                videoView.setVideoController(videoController);

                // The manager is kept in a field because playVideoAt finds row views through it;
                // it is only set in this branch.
                rvList.setLayoutManager(linearLayoutManager = new LinearLayoutManager(this));
                rvList.setAdapter(videoAdapter = new VideoAdapter(this, imgList, 9));
                videoAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(PrepareView view, int position) {
                        playVideoAt(position);
                    }
                });
                break;
            case "驾校宣传图":
            case "教学环境":
            case "驾校环境":
                rvList.setLayoutManager(new GridLayoutManager(this, 3));
                rvList.setAdapter(imageAdapter = new ImageGridAdapter(this, imgList, 9));
                break;
        }
        // Picture categories and the video category share this submit path; the tag row is always
        // hidden.
        btnOk.setOnClickListener(this::onSubmitClick);
        ll_tags.setVisibility(View.GONE);

    }

    public void pauseVideo() {
        releaseVideo();
    }

    /**
     * Releases the player, leaves fullscreen, forces portrait again and clears playingIndex;
     * onPause reaches here through pauseVideo.
     */
    public final void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingIndex = -1;
    }

    public void resumeVideo() {
        if (pendingIndex == -1) {
            return;
        }
        playVideoAt(pendingIndex);
    }

    /**
     * Calling again with the playing row does nothing, and another playing row is released first.
     * For example, with row 2 playing, playVideoAt(0) releases row 2 and then starts row 0. If row
     * 0 is not laid out, the URL is set but nothing starts and playingIndex stays -1.
     */
    public void playVideoAt(int index) {
        if (playingIndex == index) {
            return;
        }
        if (playingIndex != -1) {
            releaseVideo();
        }
        videoView.setUrl(videoList.get(index));
        View itemView = linearLayoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }
        // The cast expects the row view's tag to be its VideoAdapter.VideoHolder.
        VideoAdapter.VideoHolder viewHolder = (VideoAdapter.VideoHolder) itemView.getTag();
        //把列表中预置的PrepareView添加到控制器中
        videoController.addControlComponent(viewHolder.prepareView, true);
        // A view can have only one parent, and Android throws when a view that still has one is
        // added, so the player leaves its old row first.
        removeViewFormParent(videoView);
        // Index 0 puts the player below the row's other children.
        viewHolder.playerContainer.addView(videoView, 0);
        // Registering under the "community" tag lets onDestroy release this player through
        // releaseByTag.
        VideoViewManager.instance().add(videoView, "community");
        videoView.start();
        playingIndex = index;
    }

    /**
     * Only FrameLayout parents are handled; a view inside any other parent stays attached.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    private void onSubmitClick(View view) {
        submitImages();
    }

    /**
     * Picture categories send imgList with a target name, and the video category sends both lists.
     * Any other category sends nothing.
     */
    public final void submitImages() {
        switch (category) {
            case "教学环境":
            case "驾校环境":
                mPresenter.submitImages(imgList, "School", userId);
                break;
            case "驾校宣传图":
                mPresenter.submitImages(imgList, "SchoolShow", userId);
                break;
            case "教学视频":
                mPresenter.submitImageList(videoList, imgList, "School", userId);
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_add_image;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before anything is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /** The presenter's end of saved pictures or videos: the screen closes with its result. */
    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCoachImageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, and the old selectedPaths are kept.
        if (resultCode != Activity.RESULT_OK) return;
        selectedPaths.clear();
        selectedPaths.addAll(Matisse.obtainPathResult(data));
        // Request code 153 leads into image compression. Any other code is treated as a video pick
        // and uses only the first returned path.
        if (requestCode == 153) {
            compressedFiles.clear();
            compressImages(selectedPaths);
        } else if (selectedPaths.size() > 0) {
            selectedFilePath = selectedPaths.get(0);
            checkWifiAndUpload();
        }
    }

    public String selectedFilePath;
    public String uploadKey;
    public Dialog progressDialog;
    public RoundProgressBarWidthProgress progressBar;
    public TextView progressMessage;
    public AlertDialog wifiDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees every player registered under "community", including one still playing.
        VideoViewManager.instance().releaseByTag("community");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player; onResume then restarts the row saved in pendingIndex, if
        // any.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
        ((TextView) findViewById(R.id.toolbar_title)).setText(category);
    }

    @Override
    public void addImageList(List<String> list) {
        // Appends the URLs the presenter returns and refreshes the grid adapter.
        imgList.addAll(list);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Created on first upload and reused afterwards, so its listener is only set once.
     */
    public VideoUploader uploader;

    /**
     * Expects selectedFilePath and uploadKey to be set and the progress dialog to be showing;
     * startUpload arranges all three.
     */
    public final void uploadFile() {

        if (uploader == null) {
            String bucketName = "independence_android";
            uploader = new VideoUploader(getApplicationContext(), bucketName);
            uploader.setListener(new VideoUploadTypes.UploadListener() {
                @Override
                public void onComplete(VideoUploadTypes.UploadResult result) {
                    // Only retCode 0 adds the result: the video URL goes to videoList and the
                    // cover URL to imgList. The dialog closes whatever the outcome.
                    if (result.retCode == 0) {
                        imageUrl = result.videoUrl;
                        videoUrl = result.coverUrl;
                        imgList.add(videoUrl);
                        videoList.add(imageUrl);
                        videoAdapter.notifyDataSetChanged();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onProgress(long uploadedSize, long fileSize) {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        return;
                    }
                    // Multiplying before dividing keeps whole percentages in long arithmetic: with
                    // 5 MiB of 20 MiB sent, 5242880 * 100 / 20971520 = 25.
                    progressBar.setProgress((int) (uploadedSize * 100 / fileSize));
                    // Dividing by 1024L first gives whole KiB, and dividing by 1024.0 then gives
                    // MiB as a double; for example 1572864 bytes becomes 1536 and then 1.50.
                    progressMessage.setText(String.format("%.2fM/%.2fM", uploadedSize / 1024L / 1024.0, fileSize / 1024L / 1024.0));
                }
            });
        }

        VideoUploadTypes.UploadParam uploadParam = new VideoUploadTypes.UploadParam();
        uploadParam.signature = uploadKey;
        uploadParam.videoPath = selectedFilePath;
        // The cover path is null when no frame could be taken.
        uploadParam.coverPath = extractVideoFrame(uploadParam.videoPath);
        int result = uploader.publish(uploadParam);
        // A nonzero return from publish is shown to the user as an error code.
        if (result != 0) {
            showMessage("发布失败，错误码：" + result);
        }
    }

    /**
     * Builds the dialog once and reuses it; the show listener resets the bar to 0 and the text
     * every time it opens.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            View view = View.inflate(this, R.layout.dialog_progress, null);
            progressBar = view.findViewById(R.id.pb_pass_rate);
            progressMessage = view.findViewById(R.id.tv_message);
            view.findViewById(R.id.btn_close).setOnClickListener(this::cancelUpload);
            progressBar.setProgress(100);
            progressDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    progressBar.setProgress(0);
                    progressMessage.setText("正在上传中");
                }
            });
        }
        progressDialog.show();
    }

    /**
     * Stops the publish, drops the presenter's pending work and closes the dialog.
     */
    private void cancelUpload(View view) {
        uploader.cancel();
        mPresenter.unDispose();
        progressDialog.dismiss();
    }

    /**
     * Caches the key, so later uploads in this screen skip the fetch.
     */
    @Override
    public void onUploadKey(String key) {
        uploadKey = key;
        startUpload();
    }

    /**
     * With no key yet, it asks the presenter through loadImage. Once the key arrives, onUploadKey
     * stores it and calls this method again, which then shows progress and uploads.
     */
    public void startUpload() {
        if (uploadKey == null) {
            mPresenter.loadImage();
        } else {
            if (selectedFilePath != null) {
                showProgressDialog();
                uploadFile();
            }
        }
    }

    /**
     * The confirmation dialog is built once. Confirming starts the upload, and cancelling only
     * closes it while selectedFilePath stays set.
     */
    public final void checkWifiAndUpload() {
        if (mPresenter.isWifiConnected(this)) {
            startUpload();
        } else {
            if (wifiDialog == null) {
                View view = View.inflate(this, R.layout.dialog_message, null);
                ((TextView) view.findViewById(R.id.tv_message)).setText("当前不是Wifi网络环境，确定继续上传？");
                ((TextView) view.findViewById(R.id.btn_ok)).setText("确定");
                view.findViewById(R.id.btn_cancel).setOnClickListener(this::dismissWifiDialog);
                view.findViewById(R.id.btn_ok).setOnClickListener(this::onWifiConfirm);
                wifiDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                        .setView(view)
                        .setCancelable(false)
                        .create();
            }
            wifiDialog.show();
        }
    }

    private void onWifiConfirm(View view) {
        startUpload();
        wifiDialog.dismiss();
    }

    private void dismissWifiDialog(View view) {
        wifiDialog.dismiss();
    }


    /**
     * Files under 100 KB are left uncompressed by ignoreBy, and the predicate keeps empty paths
     * and GIFs out of compression. Callbacks only count down selectedPaths rather than match
     * names: with 3 paths giving 2 successes and 1 error, the third callback empties the list and
     * 2 files are uploaded.
     */
    public final void compressImages(List<String> selectedPaths) {
        // Can be null when external storage is not mounted or the folder cannot be made.
        String file = getAppDirPath();
        System.out.println("_Path->" + file);
        Luban.with(this).load(selectedPaths).ignoreBy(100).setTargetDir(file).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s) {
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            public void onStart() {
            }

            public void onSuccess(File file) {
                // The size check keeps a stray callback from removing from an empty list; a
                // success that arrives after the list is empty is not collected.
                if (CoachAddImageActivity.this.selectedPaths.size() > 0) {
                    CoachAddImageActivity.this.selectedPaths.remove(0);
                    compressedFiles.add(file);
                }
                // The batch upload starts only after every selected path has produced a result.
                // onError also removes the head, so a failed path does not block the upload.
                if (CoachAddImageActivity.this.selectedPaths.size() <= 0) {
                    mPresenter.uploadImages(compressedFiles);
                }
                System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                System.out.println("getAbsolutePath->" + file.getAbsolutePath());
            }

            public void onError(Throwable th) {
                th.printStackTrace();
                showMessage("图片压缩失败");
                if (CoachAddImageActivity.this.selectedPaths.size() > 0) {
                    CoachAddImageActivity.this.selectedPaths.remove(0);
                }
                // A batch in which every file failed uploads nothing.
                if (CoachAddImageActivity.this.selectedPaths.size() <= 0 && compressedFiles.size() > 0) {
                    mPresenter.uploadImages(compressedFiles);
                }
            }
        }).launch();
    }

    /**
     * Appends bodyId as-is to the external storage root, so bodyId must start with a separator. It
     * returns the path once the folder exists or was made, and null if storage is unmounted or
     * mkdirs fails.
     */
    public final String getStorageDirPath(String bodyId) {
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + bodyId;
            System.out.println("dbDir->" + sdDir);
            File file = new File(sdDir);
            if (!file.exists()) {// 判断文件目录是否存在
                boolean creanew = file.mkdirs();
                if (creanew) {
                    return sdDir;
                }
            } else {
                return sdDir;
            }
        }
        return null;
    }

    public final String getAppDirPath() {
        // The internal files folder's absolute path becomes a subfolder under external storage.
        File path = getFilesDir();
        return getStorageDirPath(path.getAbsolutePath());
    }

    /**
     * Takes a frame at 1000 microseconds, falling back to the first frame, and writes it as a
     * full-quality JPEG into framePicture on external storage. The file name is a timestamp to the
     * second, so two calls within one second write the same file. Returns the path, or null on any
     * failure.
     */
    public final String extractVideoFrame(String media) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(media);
        } catch (RuntimeException e) {
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
            return null;
        }
        Bitmap bitmap = mmr.getFrameAtTime(1000);
        if (bitmap == null) {
            bitmap = mmr.getFrameAtTime(0);
        }
        try {
            mmr.release();
        } catch (IOException e) {
        }
        if (bitmap != null) {
            try {
                Calendar c = new GregorianCalendar();
                SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                String filename = dateformat1.format(c.getTime());
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/framePicture/";
                File dirFile = new File(path);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File fileName = new File(path, filename + ".jpg");
                FileOutputStream out = new FileOutputStream(fileName);
                // The finally block closes the stream even if compress throws; the outer catch
                // then returns null.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                return fileName.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
