package unnamed;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.c;

/**
 * What one share carries: text and subject, one main media, and for multi-media shares the images,
 * the videos and a hashtag.
 */
public class ShareContent {
    public String text;
    public String subject;
    public UMediaObject media;
    public UMImage[] images;
    public c[] videos;
    public String hashTag;
}
