/*
 * Builds an APMediaMessage for the Alipay share SDK from the share content kept by
 * BaseShareParams. buildMediaMessage switches on getShareType(), checks that the matching content
 * exists, and sets mediaObject from one of the build*Object helpers. For video, web and music it
 * also sets title, description and a thumbnail through fillThumbnail. When the content is missing
 * or no branch matches, UNSUPPORTED_TYPE is logged and the message comes back without a
 * mediaObject, so callers always get a non-null message.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APTextObject;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

public class AlipayMessageBuilder extends BaseShareParams {


    public AlipayMessageBuilder(ShareContent builder) {
        super(builder);
    }


    /**
     * 封装图片媒体对象
     */
    public APImageObject buildImageObject() {
        // Exactly one of imageUrl, imagePath or imageData is set. A() equal to UMImage.r takes the
        // URL from y(). Otherwise a local file found by hasLocalFile gives the path from x(), and
        // only when neither holds are the bytes loaded with getImageBytes. getImage() must be
        // non-null, which buildMediaMessage checks first.
        APImageObject localAPImageObject = new APImageObject();
        if (getImage().A() == UMImage.r) {
            localAPImageObject.imageUrl = (getImage().y());
        } else {
            if (hasLocalFile(getImage())) {
                localAPImageObject.imagePath = (getImage().x().toString());
            } else {
                localAPImageObject.imageData = (getImageBytes(getImage()));
            }
        }
        return localAPImageObject;
    }

    /**
     * APWebPageObject：Web对象，需要传入资源的URI
     */
    public APWebPageObject buildWebPageObject() {
        APWebPageObject localAPWebPageObject = new APWebPageObject();
        // An empty or null a() falls back to a fixed default page URL, so webpageUrl is never left
        // unset; getWeb() itself must be non-null.
        if (TextUtils.isEmpty(getWeb().a()))
            localAPWebPageObject.webpageUrl = "https://open.alipay.com";
        else
            localAPWebPageObject.webpageUrl =
                    (getWeb().a());
        return localAPWebPageObject;
    }

    /**
     * 分享文本内容
     */
    public APTextObject buildTextObject() {
        APTextObject localAPTextObject = new APTextObject();
        // The text is assigned as is, even when empty; only buildMediaMessage rejects empty text.
        localAPTextObject.text = (getText());
        return localAPTextObject;
    }


    /**
     * 封装音乐数据对象
     */
    public APWebPageObject buildMusicObject() {
        // Music is sent as a web page object, with the same default-URL fallback as
        // buildWebPageObject when getMusic().a() is empty.
        APWebPageObject localAPWebPageObject = new APWebPageObject();
        if (TextUtils.isEmpty(getMusic().a()))
            localAPWebPageObject.webpageUrl = "https://open.alipay.com";
        else
            localAPWebPageObject.webpageUrl =
                    (getMusic().a());
        return localAPWebPageObject;
    }

    /**
     * 封装视频媒体
     */
    public APWebPageObject buildVideoObject() {
        // Video also becomes a web page object carrying getVideo().a(), or the default URL when
        // that is empty.
        APWebPageObject localAPWebPageObject = new APWebPageObject();
        if (TextUtils.isEmpty(getVideo().a()))
            localAPWebPageObject.webpageUrl = "https://open.alipay.com";
        else
            localAPWebPageObject.webpageUrl =
                    (getVideo().a());
        return localAPWebPageObject;
    }

    /**
     * 封装Media消息
     */
    public APMediaMessage buildMediaMessage() {
        APMediaMessage localAPMediaMessage = new APMediaMessage();
        // Type 16 is checked first and returns through the last return statement; every other type
        // goes through the else block and returns at its end.
        if (getShareType() == 16) {
            if (getVideo() == null) {
                ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
                return localAPMediaMessage;
            }

            com.umeng.socialize.media.d localVideo = getVideo();

            localAPMediaMessage.mediaObject = (buildVideoObject());
            localAPMediaMessage.title = (getTitle(localVideo));
            localAPMediaMessage.description = (getDescription(localVideo));
            localAPMediaMessage = fillThumbnail(localAPMediaMessage, localVideo);
        } else {
            // Types 2 and 3 build the same image message. The thumbnail is added only when g() on
            // the image is non-null, and it is always bytes, never thumbUrl, because fillThumbnail
            // is not used here.
            if (getShareType() == 2) {
                if (getImage() == null) {
                    ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
                    return localAPMediaMessage;
                } else {
                    UMImage localImage = getImage();
                    localAPMediaMessage.mediaObject = (buildImageObject());
                    if (getImage().g() != null) {
                        localAPMediaMessage.thumbData = (getThumbData(localImage));
                    }
                }
            } else if (getShareType() == 3) {
                if (getImage() == null) {
                    ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
                    return localAPMediaMessage;
                }
                UMImage localImage = getImage();

                localAPMediaMessage.mediaObject = (buildImageObject());
                if (getImage().g() != null) {
                    localAPMediaMessage.thumbData = (getThumbData(localImage));
                }
            } else if (getShareType() == 4) {

                if (getWeb() == null) {
                    ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
                    return localAPMediaMessage;
                } else {
                    localAPMediaMessage.mediaObject = (buildWebPageObject());
                    localAPMediaMessage.title = (getTitle(getWeb()));
                    localAPMediaMessage.description = (getDescription(getWeb()));
                    localAPMediaMessage =
                            fillThumbnail(localAPMediaMessage, getWeb());
                }
            } else if (getShareType() == 8) {

                if (getMusic() == null) {
                    ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
                    return localAPMediaMessage;
                } else {

                    localAPMediaMessage.mediaObject = (buildMusicObject());
                    localAPMediaMessage.title = (getTitle(getMusic()));
                    localAPMediaMessage.description = (getDescription(getMusic()));
                    localAPMediaMessage =
                            fillThumbnail(localAPMediaMessage, getMusic());
                }
            } else if (getShareType() == 1) {
                // isEmpty covers both null and empty text, so either case logs the error and
                // leaves mediaObject unset.
                if (TextUtils.isEmpty(getText())) {
                    ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
                    return localAPMediaMessage;
                }

                localAPMediaMessage.mediaObject = (buildTextObject());
            } else {
                ErrorLogger.log(ShareErrors.UNSUPPORTED_TYPE.message);
            }
            return localAPMediaMessage;
        }
        return localAPMediaMessage;
    }

    /**
     * Does nothing when the media or its g() is null. Otherwise e() on g() chooses between
     * thumbUrl, taken from g().y(), and thumbData bytes from getThumbData, and only one of them is
     * set. It returns the same message it was given.
     */
    public final APMediaMessage fillThumbnail(APMediaMessage paramAPMediaMessage, BaseMediaObject paramShareMedia) {
        if ((paramShareMedia != null) &&
                (paramShareMedia.g() != null)) {
            if (paramShareMedia.g().e()) {
                paramAPMediaMessage.thumbUrl = (paramShareMedia.g().y());
            } else {
                paramAPMediaMessage.thumbData = (getThumbData(paramShareMedia));
            }
        }
        return paramAPMediaMessage;
    }
}
