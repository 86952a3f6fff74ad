/*
 * Shows a screen with one share control that opens a bottom dialog offering four share targets.
 * Each share button sends one fixed image address through ShareHelper to its platform, sets
 * RESULT_OK and finishes the activity. Cancel and the center image only close the dialog. The
 * dialog, its inflated view and its child references are built on the first tap and reused on
 * later taps.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.edu.dzxc.R;
import com.jess.arms.base.BaseActivity;

import unnamed.ShareHelper;
import com.jess.arms.di.component.AppComponent;

public class ShareInfoActivity extends BaseActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Together with the four view fields below, set up on the first showShareDialog call; the
     * share and cancel handlers assume it is not null, which holds because they are only reachable
     * from its view.
     */
    public AlertDialog shareDialog;
    public View titleView;
    public ImageView shareCenterImage;
    public View leftButton;
    public View rightButton;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_share_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The only listener set on the activity layout; everything else lives in the dialog.
        findViewById(R.id.tv_share).setOnClickListener(this::onShareClick);

    }

    private void onShareClick(View view) {
        showShareDialog();
    }

    /**
     * Left empty: nothing is injected and there is no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void shareToQq(View view) {
        // The result is set and the screen closes right after the share call returns; nothing here
        // waits for a share callback. The other three share methods differ only in the platform
        // constant.
        ShareHelper.shareImageUrlToPlatform(getActivity(), QQ.NAME, getShareUrl());
        shareDialog.dismiss();
        setResult(RESULT_OK);
        finish();

    }

    private void shareToQzone(View view) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), QZone.NAME, getShareUrl());
        shareDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    private void shareToWechat(View view) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), Wechat.NAME, getShareUrl());
        shareDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    private void shareToWechatMoments(View view) {
        ShareHelper.shareImageUrlToPlatform(getActivity(), WechatMoments.NAME, getShareUrl());
        shareDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only closes the dialog, so the user stays on this screen and no result is set.
     */
    private void onCancelClick(View view) {
        shareDialog.dismiss();
    }

    private void onCenterImageClick(View view) {
        shareDialog.dismiss();
    }

    /**
     * Always returns the same image address, so all four targets share the same picture.
     */
    public final String getShareUrl() {
        String url = "https://img.app.example/inviteCoach1.png";
        return url;
    }

    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
            titleView = view.findViewById(R.id.tv_title);
            shareCenterImage = view.findViewById(R.id.iv_share_center);
            leftButton = view.findViewById(R.id.btn_left);
            rightButton = view.findViewById(R.id.btn_right);
            view.findViewById(R.id.btn_share_qq).setOnClickListener(this::shareToQq);
            view.findViewById(R.id.btn_share_qzone).setOnClickListener(this::shareToQzone);
            view.findViewById(R.id.btn_share_wechat).setOnClickListener(this::shareToWechat);
            view.findViewById(R.id.btn_share_wechat_moments).setOnClickListener(this::shareToWechatMoments);
            view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
            view.findViewById(R.id.iv_share_center).setOnClickListener(this::onCenterImageClick);
            // Runs on every show, so the title stays invisible, both side buttons stay gone and
            // the center image is reset each time the reused dialog opens.
            shareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    titleView.setVisibility(View.INVISIBLE);
                    leftButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.GONE);
                    shareCenterImage.setImageResource(R.drawable.ic_share_center_jl);
                }
            });
            // Back and outside taps cannot close the dialog; only cancel, the center image or a
            // share button can.
            shareDialog.setCancelable(false);
            shareDialog.setView(view);
        }
        // Gravity and size are applied after show on every call, giving a full-width sheet at the
        // bottom whose height wraps its content.
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

}
