/*
 * Runs the face check after a certification or a phone change. On first start initData reads the
 * "avatar" extra and opens the camera app. onActivityResult turns the returned bitmap into a JPEG
 * file in private storage and hands it to the presenter. The presenter answers through
 * onFaceDetectResult, which shows or hides a progress dialog and closes the screen with RESULT_OK
 * on a match or RESULT_CANCELED otherwise. A missing camera app, a cancelled photo or a failed
 * save also close it with RESULT_CANCELED.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.dzxc.mvp.presenter.FaceDetectPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.DaggerFaceDetectComponent;
import unnamed.FaceDetectContracts;

/**
 * The face check after a certification or a phone change: takes one photo with the camera app
 * and sends it with the "avatar" extra for comparison. On a match the screen closes with
 * RESULT_OK; a failed match or a cancelled photo closes it with RESULT_CANCELED.
 * Face detection itself is a device capability not rebuilt here.
 */
public class FaceDetectActivity extends BaseActivity<FaceDetectPresenter> implements FaceDetectContracts.FaceDetectView {
    /**
     * Request code matched in onActivityResult to tell the camera's reply from any other result.
     */
    public static final int REQUEST_CAPTURE = 0x1f1;

    public TextView tvMessage;
    public ProgressDialog progressDialog;
    /** Sent to the comparison with the photo; the avatar the user registered. */
    public String avatar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaceDetectComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        tvMessage = new TextView(this);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setText("请正对手机，拍摄本人照片");
        // The screen is a single centred text view set directly here, not a layout resource.
        setContentView(tvMessage);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra leaves avatar null, and it is passed on as it is.
        avatar = getIntent().getStringExtra("avatar");
        // Only a first start opens the camera; a screen recreated while the camera was open waits
        // for that result instead of opening it again.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent, starting it would throw
        // ActivityNotFoundException, so the screen closes cancelled instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showMessage("没有可用的相机");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // With no output address given, the camera app returns a small bitmap in the "data" extra;
        // a cancelled capture, no intent or no extras gives null.
        Bitmap photo = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        try {
            // Named by the current time in milliseconds inside the app's private files directory,
            // so each attempt writes a new file.
            File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Encoded as JPEG at quality 90 in memory first, then written to the file in one call.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bytes.toByteArray());
            } finally {
                // The stream is closed even when the write fails; the IOException still reaches
                // the catch below.
                fos.close();
            }
            // The comparison runs in the presenter; its progress and outcome come back through
            // onFaceDetectResult.
            mPresenter.detectFace(avatar, avatar, file, 0, this);
        } catch (IOException e) {
            showMessage("照片保存失败");
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onFaceDetectResult(FaceDetectContracts.State state, String message, boolean finish) {
        // Show and Hide only change the dialog; Sucess and Dismiss end the screen; a state not
        // listed here changes nothing.
        switch (state) {
            case Show:
                // Indeterminate and not cancellable, so the user cannot close the dialog while the
                // comparison runs; the reference is kept for Hide.
                progressDialog = ProgressDialog.show(this, null, message, true, false);
                break;
            case Hide:
                // Hide may come before any Show or after the dialog is gone, so both checks are
                // needed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
            case Sucess:
                showMessage("认证成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case Dismiss:
                showMessage("人脸比对未通过");
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
