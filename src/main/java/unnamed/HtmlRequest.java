package unnamed;

import android.content.Context;

import com.umeng.socialize.media.BaseMediaObject;

/**
 * Asks for a link card for a piece of media.
 */
public class HtmlRequest {
    public final Context context;
    public BaseMediaObject media;

    public HtmlRequest(Context context) {
        this.context = context;
    }

    public void setMedia(BaseMediaObject media) {
        this.media = media;
    }
}
