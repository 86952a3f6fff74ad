package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.b;
import com.umeng.socialize.media.c;
import com.umeng.socialize.media.d;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Reads a ShareContent for the platform builders: the main media sorted by kind, and the share
 * type. Types: 1 text, 2 image, 3 image with text, 4 web page, 8 music, 16 video, 11 several
 * images and videos, 256 mini program.
 */
public class BaseShareParams {
    public static final int THUMB_MAX_BYTES = 32 * 1024;

    public final ShareContent content;
    public String text;
    public UMImage image;
    public UMWeb web;
    public c music;
    public d video;
    public b miniProgram;

    public BaseShareParams(ShareContent content) {
        this.content = content;
        this.text = content.text;
        UMediaObject media = content.media;
        if (media instanceof UMImage) {
            image = (UMImage) media;
        } else if (media instanceof UMWeb) {
            web = (UMWeb) media;
        } else if (media instanceof b) {
            miniProgram = (b) media;
        } else if (media instanceof d) {
            video = (d) media;
        } else if (media instanceof c) {
            music = (c) media;
        }
    }

    public int getShareType() {
        boolean hasImages = content.images != null && content.images.length > 0;
        boolean hasVideos = content.videos != null && content.videos.length > 0;
        if (hasImages && hasVideos) {
            return 11;
        }
        if (image != null || hasImages) {
            return text == null || text.isEmpty() ? 2 : 3;
        }
        if (web != null) {
            return 4;
        }
        if (music != null) {
            return 8;
        }
        if (video != null || hasVideos) {
            return 16;
        }
        if (miniProgram != null) {
            return 256;
        }
        return 1;
    }

    public String getText() {
        return text;
    }

    public String getHashTag() {
        return content.hashTag;
    }

    /** The main media, whatever its kind. */
    public BaseMediaObject getMedia() {
        return content.media instanceof BaseMediaObject ? (BaseMediaObject) content.media : null;
    }

    public UMImage getImage() {
        return image;
    }

    public UMImage[] getImages() {
        return content.images;
    }

    public UMWeb getWeb() {
        return web;
    }

    public c getMusic() {
        return music;
    }

    public void setMusic(c music) {
        this.music = music;
    }

    public d getVideo() {
        return video;
    }

    public void setVideo(d video) {
        this.video = video;
    }

    public c[] getVideos() {
        return content.videos;
    }

    public b getMiniProgramObject() {
        return miniProgram;
    }

    /** The media's title, or the share subject when it has none. */
    public String getTitle(BaseMediaObject media) {
        String title = media == null ? null : media.getTitle();
        return title == null || title.isEmpty() ? (content.subject == null ? "" : content.subject) : title;
    }

    /** The media's description, or the share text when it has none. */
    public String getDescription(BaseMediaObject media) {
        String description = media == null ? null : media.f();
        return description == null || description.isEmpty() ? (text == null ? "" : text) : description;
    }

    /** Whether the image is a local file that exists. */
    public boolean hasLocalFile(UMImage image) {
        return image != null && image.x() != null && image.x().exists();
    }

    /** The image's local file, or null for a URL image. */
    public File getImageFile(UMImage image) {
        return image == null ? null : image.x();
    }

    /** The image as JPEG bytes, or null. */
    public byte[] getImageBytes(UMImage image) {
        Bitmap bitmap = image == null ? null : image.w();
        return bitmap == null ? null : compress(bitmap, 100);
    }

    /**
     * The thumbnail of the media (an image is its own thumbnail) as JPEG bytes, made smaller until
     * it fits THUMB_MAX_BYTES; null when there is no local thumbnail.
     */
    public byte[] getThumbData(BaseMediaObject media) {
        if (media == null) {
            return null;
        }
        UMImage thumb = media instanceof UMImage && media.g() == null ? (UMImage) media : media.g();
        if (thumb == null || thumb.x() == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(thumb.x().getPath());
        if (bitmap == null) {
            return null;
        }
        byte[] data = compress(bitmap, 90);
        int quality = 90;
        while (data.length > THUMB_MAX_BYTES && quality > 10) {
            quality -= 20;
            data = compress(bitmap, quality);
        }
        return data;
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
