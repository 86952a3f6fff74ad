/*
 * Turns the share content held by the base class into a Weibo SDK WeiboMultiMessage. The message
 * shape follows the share type: 2 or 3 for images, 4 for a web page, 8 for music, 16 for video,
 * and plain text otherwise. When useSystem is set, image paths use local files or bitmaps, and
 * multi-image shares use FileProvider content URIs granted to the Weibo package. Otherwise image
 * paths use bytes, paths or file URIs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class WeiboShareHelper extends BaseShareParams
{
    /**
     * Off by default. While false, share types 2 and 3 send a single image object even when
     * several images exist.
     */
    public boolean imageShareEnabled = false;

    public WeiboShareHelper(ShareContent shareMedia)
    {
        super(shareMedia);
    }

    /**
     * fbPkgName is passed as the FileProvider authority. Returns null when the file is null or
     * absent, and otherwise grants the Weibo package read access to the content URI.
     */
    public Uri grantFileUri(Context context, File file, String fbPkgName)
    {
        Uri uri = null;
        if (file != null && file.exists())
        {
            uri = FileProvider.getUriForFile(context, fbPkgName, file);
			context.grantUriPermission("com.sina.weibo", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }

    /**
     * Always sets a TextObject. It uses getText() when non-empty, otherwise getMedia().f() when
     * the media exists and f() is non-empty, and otherwise an empty TextObject whose text stays
     * null.
     */
    public final WeiboMultiMessage attachText(WeiboMultiMessage message)
    {
        if (!TextUtils.isEmpty(getText()))
            message.textObject = buildTextObject();
        else
        {
            TextObject textObject = new TextObject();
            if (getMedia() != null)
                if (!TextUtils.isEmpty(getMedia().f()))
                    textObject.text = getMedia().f();
            message.textObject = textObject;
        }
        return message;
    }

    /**
     * useSystem picks the local variant of each image builder: content URIs for multi-image and a
     * Bitmap for a single image.
     */
    public WeiboMultiMessage buildMessage(Context context, boolean useSystem, String fbPkgName)
    {
        WeiboMultiMessage message = new WeiboMultiMessage();
        switch (getShareType())
        {
            case 2:
            case 3:
                // The multi-image path needs a non-null, non-empty image array and
                // imageShareEnabled. Failing any of these falls through to the single-image
                // branch.
                if (getImages() != null && getImages().length > 0 && imageShareEnabled)
                {
					if (useSystem)
						message.multiImageObject = buildLocalMultiImageObject(context, fbPkgName);
					else
						message.multiImageObject = buildMultiImageObject();

					// A multi-image message always carries text, using the default text when
					// getText() is empty.
					if (!TextUtils.isEmpty(getText()))
						message.textObject = buildTextObject();
					else
						message.textObject = buildDefaultTextObject();
                }
                else
                {
                    // The single-image branch attaches text only when getText() is non-empty, so
                    // the message may carry an image alone.
                    if (useSystem)
                        message.imageObject = buildBitmapImageObject();
                    else
                        message.imageObject = buildImageObject();
                    if (!TextUtils.isEmpty(getText()))
                        message.textObject = buildTextObject();
                }

                break;
            case 16:
                message.mediaObject = buildVideoWebpage();
                // attachText changes the message in place, so its return value is not needed here.
                attachText(message);
                break;
            case 4:
                message.mediaObject = buildWebpageObject();
                attachText(message);
                break;
            case 8:
                message.mediaObject = buildMusicWebpage();
                attachText(message);
                break;
            // Any share type not listed above is sent as text only.
            default:
                message.textObject = buildTextObject();
                break;
        }
        return message;
    }

	public final TextObject buildTextObject()
	{
		TextObject textObject = new TextObject();
		textObject.text = getText();
		return textObject;
	}

	/**
	 * Each use is logged, so fallbacks to the fixed text can be seen in the log.
	 */
	public final TextObject buildDefaultTextObject()
	{
		TextObject textObject = new TextObject();
		textObject.text = "default text";
		ErrorLogger.log(GenderConstants.Share.DEFAULT_TEXT);
		return textObject;
	}

    public final ImageObject buildImageObject()
    {
        ImageObject imageObject = new ImageObject();
        // When hasLocalFile reports no local file, the image goes as bytes from getImageBytes.
        // Otherwise it goes as the path of getImage().x().
        if (!hasLocalFile(getImage()))
            imageObject.imageData = getImageBytes(getImage());
        else
            imageObject.imagePath = getImage().x().toString();
        imageObject.thumbData = getThumbData(getImage());
        imageObject.description = getText();
        return imageObject;
    }

    /**
     * Image data is set only from a local file whose bitmap w() is non-null. In any other case an
     * ImageObject with no image data is returned.
     */
    public final ImageObject buildBitmapImageObject()
    {
        ImageObject imageObject = new ImageObject();
        if (hasLocalFile(getImage()))
        {
            Bitmap bitmap = getImage().w();
            if (bitmap != null)
                imageObject.setImageData(bitmap);
        }
        return imageObject;
    }

    public final WebpageObject buildWebpageObject()
    {
        WebpageObject webpageObject = new WebpageObject();
        // A new random UUID per call gives each web page object a distinct identifier.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = getTitle(getWeb());
        webpageObject.description = getDescription(getWeb());
        // A thumbnail is set only when g() is non-null. Otherwise the missing thumbnail is only
        // logged, and the object is still sent.
        if (getWeb().g() != null)
            webpageObject.thumbData = getThumbData(getWeb());
        else
            ErrorLogger.log(GenderConstants.Share.THUMB_NULL);
        webpageObject.actionUrl = getWeb().s();
        if (!TextUtils.isEmpty(getText()))
            webpageObject.defaultText = getText();
        return webpageObject;
    }

    public final WebpageObject buildVideoWebpage()
    {

        // The context from AppUtils may be null, in which case getAppContext logs it and the
        // request still gets null.
        HtmlRequest request = new HtmlRequest(AppUtils.getAppContext());
        request.setMedia(getVideo());

        LinkCardInfo info = HtmlFetcher.fetch(request);

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = getTitle(getVideo());
        webpageObject.description = getDescription(getVideo());
        if (getVideo().g() != null)
            webpageObject.thumbData = getThumbData(getVideo());
        else
            ErrorLogger.log(GenderConstants.Share.THUMB_NULL);
        // A non-empty link-card URL from the fetch takes priority. A null result or an empty URL
        // falls back to getVideo().a().
        if (info != null && !TextUtils.isEmpty(info.linkcardUrl))
            webpageObject.actionUrl = info.linkcardUrl;
        else
            webpageObject.actionUrl = getVideo().a();
        webpageObject.defaultText = getText();
        return webpageObject;
    }

    public final WebpageObject buildMusicWebpage()
    {
        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = getTitle(getMusic());
        webpageObject.description = getDescription(getMusic());
        if (getMusic().g() != null)
            webpageObject.thumbData = getThumbData(getMusic());
        else
            ErrorLogger.log(GenderConstants.Share.THUMB_NULL);
        webpageObject.actionUrl = getMusic().a();
        // A non-empty f() on the music replaces the description set from getDescription above.
        if (!TextUtils.isEmpty(getMusic().f()))
            webpageObject.description = getMusic().f();
        webpageObject.defaultText = getText();
        return webpageObject;
    }

	public final MultiImageObject buildMultiImageObject()
	{
		MultiImageObject multiImageObject = new MultiImageObject();
		UMImage[] images = getImages();
		ArrayList<Uri> uris = new ArrayList<>();
		// Null images and images without a file are skipped, so the list can be shorter than the
		// array. For [a, null, b], the log shows entries 0 and 2, and two URIs are added.
		for (int i = 0; i < images.length; i++)
		{
			UMImage image = images[i];
			if (image != null)
			{
				File imgFile = image.x();
				if (imgFile != null)
				{
					ErrorLogger.log(i + ":" + Uri.fromFile(imgFile));
					// These are file URIs, unlike the content URIs that buildLocalMultiImageObject
					// produces.
					uris.add(Uri.fromFile(imgFile));
				}
			}
		}
		multiImageObject.imageList = uris;
		return multiImageObject;
	}

	public final MultiImageObject buildLocalMultiImageObject(Context context, String fileProvider)
	{
		MultiImageObject multiImageObject = new MultiImageObject();
		UMImage[] images = getImages();
		ArrayList<Uri> uris = new ArrayList<>();
		for (int i = 0; i < images.length; i++)
		{
			UMImage image = images[i];
			if (image != null)
			{
				File imgFile = image.x();
				if (imgFile != null)
				{
					ErrorLogger.log(i + ":" + Uri.fromFile(imgFile));
					// Only files that exist and get a granted content URI are added. A missing
					// file is logged above but left out of the list.
					Uri uri = grantFileUri(context, imgFile, fileProvider);
					if (uri != null)
						uris.add(uri);
				}
			}
		}
		multiImageObject.imageList = uris;
		return multiImageObject;
	}

    /**
     * Affects only share types 2 and 3 in buildMessage, and takes effect on the next call.
     */
    public void setImageShareEnabled(boolean imageShareEnabled)
    {
        this.imageShareEnabled = imageShareEnabled;
    }
}
