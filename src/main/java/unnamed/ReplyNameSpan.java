package unnamed;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the "回复 name：" prefix of a reply in the comment input.
 */
public class ReplyNameSpan extends ForegroundColorSpan {
    public Context context;

    public ReplyNameSpan(int color, Context context) {
        super(color);
        this.context = context;
    }
}
