/*
 * Shares pictures and web pages through ShareSDK's OnekeyShare and shows the bottom share dialog.
 * showShareDialog stores the requested type in the static shareStyle and inflates the dialog
 * layout. It wires the four platform buttons so each reads shareStyle at tap time, and hands the
 * title, picture and arrow views to ShareDialogListener, which can change shareStyle while the
 * dialog is open. A platform button maps the current style to a picture address with
 * inviteImageUrl and shares it through shareImageUrlToPlatform. The other methods each build one
 * OnekeyShare, set its platform and content, often attach a logging callback, and show it.
 * shareNetworkImage loads the picture with Glide first.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu.dzxc.R;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * title: 分享工具
 */
public class ShareHelper {
    /**
     * Current dialog style, set by showShareDialog, then clamped and stepped by
     * ShareDialogListener and the arrow listeners. The share buttons share the picture of this
     * style, the one shown.
     */
    public static int shareStyle;

    public static String resourceUri(@NonNull Context context, @AnyRes int resId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(resId) + '/' +
                resources.getResourceTypeName(resId) + '/' +
                resources.getResourceEntryName(resId))
                .toString();
    }

    /**
     * Maps a share style to the picture address that is shared. Types 1 to 6 each have their own
     * address. Type 0, negative values and anything above 6 fall to the default address.
     */
    public static String inviteImageUrl(int type) {
        switch (type) {
            case 1:
                return "https://img.invite-share.example/inviteStudent2.png";
            case 2:
                return "https://img.invite-share.example/inviteStudent3.png";
            case 3:
                return "https://img.invite-share.example/inviteStudent4.png";
            case 4:
                return "https://img.invite-share.example/inviteCoach.png";
            case 5:
                return "https://img.invite-share.example/inviteCoach1.png";
            case 6:
                return "https://img.invite-share.example/inviteCoach2.png";
            default:
                return "https://img.invite-share.example/inviteStudent1.png";
        }
    }

    /**
     * These four methods share the picture for shareType to one fixed platform through
     * shareImageUrlToPlatform. The dialog buttons pass in the current shareStyle.
     */
    public static void shareToQQ(Context context, int shareType, View view) {
        ShareHelper.shareImageUrlToPlatform(context, QQ.NAME, inviteImageUrl(shareType));
    }

    //分享至QQ空间
    public static void shareToQZone(Context context, int shareType, View view) {
        shareImageUrlToPlatform(context, QZone.NAME, inviteImageUrl(shareType));
    }

    //分享至微信聊天
    public static void shareToWechat(Context context, int shareType, View view) {
        shareImageUrlToPlatform(context, Wechat.NAME, inviteImageUrl(shareType));
    }

    //分享至微信朋友圈
    public static void shareToWechatMoments(Context context, int shareType, View view) {
        shareImageUrlToPlatform(context, WechatMoments.NAME, inviteImageUrl(shareType));
    }

    /**
     * Tapping the cancel button only closes the dialog.
     */
    public static void onCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Tapping the centre picture also only closes the dialog; it starts no share.
     */
    public static void onShareCenterClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shares to one platform with content chosen per platform in the customize callback. WeChat
     * chat receives a mini-program card whose path carries id. Every other platform receives
     * picUrl as a plain image.
     */
    public static void shareMiniProgram(Context context, String title, int id, String picUrl, String platform) {
        OnekeyShare oks = new OnekeyShare();
        BitmapFactory.decodeResource(
                context.getResources(),
                R.mipmap.ic_launcher
        );
        //指定分享平台
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // Only logs cancel, success and failure, under the tag ShareSDK; nothing is passed back to
        // the caller.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform sharePlatform, int action) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }

            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
                sharePlatform.isClientValid();
            }

            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                String temp = throwable.getMessage();
                throwable.printStackTrace();
            }
        });


        //平台回调处理
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            // Runs for the chosen platform just before sending and fills paramsToShare, which
            // decides what the platform actually receives.
            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                // Only a platform whose name equals Wechat.NAME takes the mini-program branch; any
                // other name takes the image branch.
                if (platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setImageUrl(picUrl);
                    paramsToShare.setTitle(title);
                    paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                    // The id is appended to the page path; for example, id 42 gives
                    // pages/live-record/index?id=42.
                    paramsToShare.setWxPath("pages/live-record/index?id=" + id);
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                } else {
                    paramsToShare.setImageUrl(picUrl);
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
            }
        });

        // show starts the share UI and returns; the callbacks above are invoked later as the share
        // proceeds.
        oks.show(context);
    }

    /**
     * Shares the local image file at path to WeChat chat, using the app_name string resource as
     * the site. A success on a platform named Wechat is additionally logged at error level.
     */
    public static void shareImageToWechat(Context context,String path){
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        oks.setPlatform(Wechat.NAME);
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(path);
        oks.setSite(context.getString(com.umeng.R.string.app_name));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform sharePlatform, int action) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }

            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
                if ("Wechat".equals(sharePlatform.getName())){
                    Log.e("ShareSDK", "onComplete ---->  微信分享成功");
                }
                sharePlatform.isClientValid();
            }

            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                String temp = throwable.getMessage();
                throwable.printStackTrace();
            }
        });
        oks.show(context);
    }

    /**
     * Like shareImageToWechat but for any platform name, and with no callback, so outcomes are not
     * logged.
     */
    public static void shareImageToPlatform(Context context,String path,String platform){
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(path);
        oks.setSite(context.getString(com.umeng.R.string.app_name));
        oks.show(context);
    }

    /**
     * Shares a web page. url is used as the title link, the link and the site link. content is
     * used as both text and comment, and bitmap is the picture.
     */
    public static void shareWebPage(Context context,String title,String content,String url,Bitmap bitmap,String platform){
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(content);
        oks.setImageData(bitmap);
        oks.setUrl(url);
        oks.setComment(content);
        oks.setSite(context.getString(com.umeng.R.string.app_name));
        oks.setSiteUrl(url);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform sharePlatform, int action) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }

            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
                sharePlatform.isClientValid();
            }

            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                String temp = throwable.getMessage();
                throwable.printStackTrace();
            }
        });

        oks.show(context);
    }

    /**
     * Loads the picture at path as a bitmap with Glide, asynchronously. Once it is ready, builds
     * the same web-page share as shareWebPage. The target handles only success, so a failed load
     * shows no share.
     */
    public static void shareNetworkImage(Context context,String title,String content,String url,String path,String platform){
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        // Any exception while building or showing the share is caught here, and
                        // the share then ends with no report.
                        try {
                            OnekeyShare oks = new OnekeyShare();
                            //指定分享平台
                            oks.setPlatform(platform);
                            oks.disableSSOWhenAuthorize();
                            oks.setTitle(title);
                            oks.setTitleUrl(url);
                            oks.setText(content);
                            oks.setImageData(Bitmap.createBitmap(resource));
                            oks.setUrl(url);
                            oks.setComment(content);
                            oks.setSite(context.getString(com.umeng.R.string.app_name));
                            oks.setSiteUrl(url);

                            oks.setCallback(new PlatformActionListener() {
                                @Override
                                public void onCancel(Platform sharePlatform, int action) {
                                    Log.d("ShareSDK", "onCancel ---->  分享取消");
                                }

                                @Override
                                public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                                    Log.d("ShareSDK", "onComplete ---->  分享成功");
                                    sharePlatform.isClientValid();
                                }

                                @Override
                                public void onError(Platform sharePlatform, int action, Throwable throwable) {
                                    Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                                    Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                                    String temp = throwable.getMessage();
                                    throwable.printStackTrace();
                                }
                            });

                            oks.show(context);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @SuppressWarnings("unused")
    public static void showDefaultShareDialog(Context context) {
        // Opens the share dialog with type 6, which onShow draws as a fixed picture with both
        // arrows hidden.
        showShareDialog(context, 6);
    }

    public static void showShareDialog(Context context, int shareType) {
        // Reports to MobSDK that the privacy policy was granted, before any share is started.
        MobSDK.submitPolicyGrantResult(true);
        // Must be set before show(). onShow reads it to choose the first picture and resets 0 to 3
        // to 0. The button lambdas read it again at each tap.
        shareStyle = shareType;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.BottomDialogStyle).create();
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        View tvTitle = mView.findViewById(R.id.tv_title);
        ImageView ivShareCenter = mView.findViewById(R.id.iv_share_center);
        View btnLeft = mView.findViewById(R.id.btn_left);
        View btnRight = mView.findViewById(R.id.btn_right);
        //分享至QQ
        mView.findViewById(R.id.btn_share_qq).setOnClickListener(view -> shareToQQ(context, shareStyle, view));
        //分享至QQ空间
        mView.findViewById(R.id.btn_share_qzone).setOnClickListener(view -> shareToQZone(context, shareStyle, view));
        //分享至微信聊天
        mView.findViewById(R.id.btn_share_wechat).setOnClickListener(view -> shareToWechat(context, shareStyle, view));
        //分享至微信朋友圈
        mView.findViewById(R.id.btn_share_wechat_moments).setOnClickListener(view -> shareToWechatMoments(context, shareStyle, view));
        //取消
        mView.findViewById(R.id.btn_cancel).setOnClickListener(view -> onCancelClick(dialog, view));
        //分享主图
        mView.findViewById(R.id.iv_share_center).setOnClickListener(view -> onShareCenterClick(dialog, view));
        // The listener only stores these views here; it changes them when the dialog shows.
        dialog.setOnShowListener(new ShareDialogListener(
                tvTitle, btnLeft, btnRight, ivShareCenter
        ));
        dialog.setView(mView);
        dialog.show();
        // After show(), the dialog window is anchored to the bottom edge, full screen width and as
        // tall as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Shares one fixed app picture address to the given platform.
     */
    public static void shareAppToPlatform(Context context, String platform) {
        String url = "https://app.invite-share.example/shareApp/fenxiang.png";
        shareImageUrlToPlatform(context, platform, url);
    }

    /**
     * Shares the picture at the address imagePath. A null platform leaves the platform unset on
     * the OnekeyShare.
     */
    public static void shareImageUrlToPlatform(Context context, String platform, String imagePath) {
        // Consent is reported here as well, so callers such as shareAppToPlatform that bypass
        // showShareDialog still report it first.
        MobSDK.submitPolicyGrantResult(true);
        OnekeyShare oks = new OnekeyShare();
        oks.setDisappearShareToast(true);
        if(platform != null){
            oks.setPlatform(platform);
        }
        oks.setImageUrl(imagePath);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform sharePlatform, int action) {
                Log.e("shareSdk", "onCancel");
            }

            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                Log.e("shareSdk", "onComplete");
            }

            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                Log.e("shareSdk", "onError");
                throwable.printStackTrace();
                // String.valueOf turns a null message into the text "null", because Log.e fails
                // when the message is null.
                Log.e("shareSdk", String.valueOf(throwable.getMessage()));
            }
        });
        oks.show(context);
    }
}
