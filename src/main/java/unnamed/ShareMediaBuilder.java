/*
 * Collects local media paths from the inherited share content, optionally copies each file under
 * the app's external files and swaps its path for a FileProvider content URI, then packs the
 * result into a publish request or a contact request. buildShareRequest and buildContactRequest
 * pick a branch by getShareType() and call one of the deal methods. Each deal method rebuilds the
 * shared mediaPath list before copyMediaTo reads it, so copyMediaTo only makes sense right after
 * one of them. preferImages and copyFiles decide which list is built and whether paths or URIs
 * come back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ShareMediaBuilder extends BaseShareParams {

    /**
     * copyFiles is a Boolean unboxed into the boolean field, so passing null throws
     * NullPointerException; authority must match a FileProvider for the app, or getUriForFile
     * throws inside copyMediaTo's try and every copied item is dropped.
     */
    public ShareMediaBuilder(Context context,ShareContent shareContent, DouYinOpenApi douYinApi, Boolean copyFiles,String authority) {
        super(shareContent);
        this.context=context;
        this.douYinApi=douYinApi;
        this.copyFiles=copyFiles;
        this.authority=authority;
    }

    public Context context;
    public DouYinOpenApi douYinApi;
    public String authority;
    /**
     * When true and the content has at least one image, types 2 and 3 send every image through
     * dealImage instead of the single image from dealWithImage.
     */
    public boolean preferImages=false;


    /**
     * When true, every deal method returns the content URIs of copies made by copyMediaTo instead
     * of the raw paths.
     */
    public boolean copyFiles;
    /**
     * Scratch list shared by the deal methods and copyMediaTo; each deal method replaces it, so it
     * holds only the paths from the latest call.
     */
    public ArrayList<String> mediaPath = new ArrayList<>();

    /**
     * 分享 视频
     */
    public final ArrayList<String> dealWithVideo() {

        // Uses the video array when present; otherwise it falls back to the single video from
        // getVideo, which gives a one-element list.
        com.umeng.socialize.media.c[] shareVideos = getVideos();
        mediaPath = new ArrayList<>();
        if (shareVideos != null) {
            for (int i = 0; i < shareVideos.length; i++) {
                mediaPath.add(shareVideos[i].q().toString());
            }
        }else {
            com.umeng.socialize.media.c umVideo  =getVideo();
            mediaPath.add(umVideo.q().toString());

        }

        if (copyFiles) {
            return copyMediaTo();
        }

        return  mediaPath;

    }

    /**
     * 分享到另外一个地址
     */
    public final ArrayList<String> copyMediaTo() {

        // Builds a separate list of URIs and leaves out any item whose copy, URI lookup or grant
        // throws or whose copyFile returns false, so the result can be shorter than mediaPath and
        // is empty if every item fails.
        ArrayList<String> shareUrls = new ArrayList<>();
        for (String mediaSrc : mediaPath) {
            try {
                // The text after the last dot becomes the copy's suffix: /sdcard/a/clip.mp4 gives
                // "mp4", so the copy is named share_demo, then a random part, then .mp4.
                String[] parts = mediaSrc.split("\\.");
                if (parts.length > 0) {
                    String type = parts[parts.length - 1];
                    File srcFile = new File(mediaSrc);
                    // Copies go to a newMedia folder under the app's external files directory;
                    // mkdirs throws nothing when the folder already exists.
                    File dir = new File(context.getExternalFilesDir(null), "/newMedia");
                    dir.mkdirs();
                    File destFile = File.createTempFile("share_demo", "." + type, dir);
                    if (copyFile(srcFile, destFile)) {
                        Uri uri = FileProvider.getUriForFile(context, authority, destFile);
                        // Read permission on the new content URI is granted to the receiving app's
                        // package so that app can open the copy.
                        context.grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareUrls.add(uri.toString());
                    }
                }
            } catch (Exception e) {
            }
        }
        return shareUrls;
    }

    public final boolean copyFile(File src, File dest) {
        // Returns false rather than throwing when either file is null or any I/O step fails.
        if ((null == src) || (null == dest)) {
            return false;
        }

        // createTempFile has already made an empty dest, so it is deleted and created again before
        // writing.
        if (dest.exists()) {
            dest.delete();
        }

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            dest.createNewFile();

            inputChannel = new FileInputStream(src).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();

            // Asks for the source's full size to be moved, starting at byte 0, into the
            // destination channel.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Both channels are closed whether the copy succeeded or not.
            try {
                if (null != inputChannel) {
                    inputChannel.close();
                }
                if (null != outputChannel) {
                    outputChannel.close();
                }
            } catch (Exception e) {
                // a failed close does not change the result
            }
        }
    }

    public final ArrayList<String> dealWithImage() {
        mediaPath = new ArrayList<>();
        // Uses the image's own file when hasLocalFile reports one; otherwise getImageFile supplies
        // a file, and either way the list has one path.
        if (hasLocalFile(getImage())) {
            mediaPath.add(getImage().x().toString());
        } else {
            File file = getImageFile(getImage());
            mediaPath.add(file.toString());

        }
        if (copyFiles) {
            return copyMediaTo();
        }

        return  mediaPath;
        }

    /**
     * 处理图文内容
     */
    public final ArrayList<String> dealWithMix() {
        UMImage[] umImages = getImages();
        mediaPath=new ArrayList<>();
        // Null images and images without a file are skipped, and all video paths are added after
        // the images, so images come first in the list.
        for (int i = 0; i < umImages.length; ++i) {
            UMImage umImage=umImages[i];
            if(umImage!=null) {
                File file = umImage.x();
                if (file != null) {
                    Uri data = Uri.fromFile(file);
                    // Logs each image's file URI at error level, while the list keeps the plain
                    // path, not this URI.
                    Log.e("taurls:", data.toString());
                    mediaPath.add(file.toString());

                }
            }
        }
        com.umeng.socialize.media.c videos[] = getVideos();
        for (int i = 0; i < videos.length; ++i) {
            mediaPath.add(videos[i].q().toString());
        }

        if (copyFiles) {
            return copyMediaTo();
        }

        return  mediaPath;

    }

    public Share.Request buildShareRequest(Context mContext) {
        Share.Request request = new Share.Request();
        // Types 2 and 3 attach images, 16 and 4 attach nothing, 8 attaches video and 11 attaches
        // mixed media; any other type returns an empty request.
        if (getShareType() == 2|| getShareType() == 3) {
            if (getImages() != null&& getImages().length>0&&preferImages) {
                ImageObject imageObject = new ImageObject();
                imageObject.mImagePaths=dealImage();
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                request.mMediaContent = mediaContent;
            } else {
                ImageObject imageObject = new ImageObject();
                imageObject.mImagePaths = dealWithImage();
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                request.mMediaContent = mediaContent;
            }
        }else if (getShareType() == 16 || getShareType() == 4) {
            // nothing is attached for these share types
        }else if(getShareType() == 8){
            // Direct publishing with one hashtag from getHashTag is requested only when the
            // installed app supports it and DouYinShareHandler.shareChannel is 1; otherwise the
            // video is shared without those settings.
            if(douYinApi.isAppSupportShareToPublish()&&DouYinShareHandler.shareChannel==1) {
                request.shareToPublish = true;//设置分享后直接发布
                ArrayList<String> hashTagList = new ArrayList<>();
                hashTagList.add(getHashTag());
                request.mHashTagList = hashTagList;//话题
            }
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths =dealWithVideo();
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;//如果是视频，那么就是该类型
            request.mMediaContent = mediaContent;
            // Types 8 and 11 set mState to the same fixed string, while types 2 and 3 leave it
            // unset.
            request.mState = "ss";
        }else if (getShareType() == 11) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = dealWithMix();
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = mixObject;
            request.mMediaContent = mediaContent;
            request.mState = "ss";
        }
        return request;
    }

    /**
     * Gathers the same images as dealWithMix but no videos; a null getImages() result would throw
     * here, which is why both request builders check it first.
     */
    public final ArrayList<String>  dealImage(){
        UMImage[] umImages = getImages();
        mediaPath=new ArrayList<>();
        for (int i = 0; i < umImages.length; ++i) {
            UMImage umImage=umImages[i];
            if(umImage!=null){
                File file=umImage.x();
                if(file!=null){
                    Uri data = Uri.fromFile(file);
                    Log.e("taurls:",data.toString());
                    mediaPath.add(file.toString());
                }
            }
        }
        if (copyFiles) {
            return copyMediaTo();
        }else {
            return mediaPath;
        }
    }

    /**
     * Mirrors buildShareRequest with three differences: type 16 carries a web link card from
     * buildHtmlObject, type 8 never sets publishing or hashtags, and type 4 falls through to an
     * empty request.
     */
    public ShareToContact.Request buildContactRequest(Context mContext) {
        ShareToContact.Request request = new ShareToContact.Request();
        if (getShareType() == 2|| getShareType() == 3) {
            if (getImages() != null&&getImages().length>0&&preferImages) {
                ImageObject imageObject = new ImageObject();
                imageObject.mImagePaths=dealImage();
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                request.mMediaContent = mediaContent;
            } else {
                ImageObject imageObject = new ImageObject();
                imageObject.mImagePaths = dealWithImage();
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                request.mMediaContent = mediaContent;
            }
        }else if (getShareType() == 16) {

            request.htmlObject=buildHtmlObject();
        }else if(getShareType() == 8){

            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths =dealWithVideo();
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;//如果是视频，那么就是该类型
            request.mMediaContent = mediaContent;
            request.mState = "ss";
        }else if (getShareType() == 11) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = dealWithMix();
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = mixObject;
            request.mMediaContent = mediaContent;
            request.mState = "ss";
        }
        return request;
    }


    /**
     * 创建网页链接分享实体
     */
    public final ContactHtmlObject buildHtmlObject(){
        // The link card lookup uses the application context from AppUtils, not this builder's
        // context.
        HtmlRequest htmlRequest=new HtmlRequest(AppUtils.getAppContext());
        htmlRequest.setMedia(getWeb());
        LinkCardInfo linkCardInfo=HtmlFetcher.fetch(htmlRequest);
        ContactHtmlObject htmlObject=new ContactHtmlObject();
        htmlObject.setTitle(getTitle(getWeb()));
        htmlObject.setDiscription(getDescription(getWeb()));
        // The thumbnail is set only when getWeb().g() is non-null.
        if(getWeb().g()!=null) {
            htmlObject.setThumbUrl(getWeb().g().a());
        }
        // The link card URL is used when the fetch returns one that is not empty; otherwise the
        // HTML field falls back to getWeb().a().
        if(linkCardInfo!=null&&!TextUtils.isEmpty(linkCardInfo.linkcardUrl)) {
            htmlObject.setHtml(linkCardInfo.linkcardUrl);
        }else{
            htmlObject.setHtml(getWeb().a());
        }
        return  htmlObject;
    }

    public void setPreferImages(boolean preferImages) {
        this.preferImages = preferImages;
    }
}
