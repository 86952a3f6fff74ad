package unnamed;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * Chinese characters to pinyin, with the platform's ICU transliterator (Android 10 and later;
 * on older systems the text is given back unchanged). Letters are lower case, without tone marks
 * or spaces: "重庆" gives "chongqing". Other characters are kept.
 */
public final class PinyinUtils {
    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    /**
     * For search: the typed text is matched against the start of this.
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        return transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * For the A-Z sections: its first letter is the section letter.
     */
    public static String toPinyinForSort(String text) {
        return toPinyin(text);
    }

    public static String getPinyin(String text) {
        return toPinyin(text);
    }

    public static String getSortPinyin(String text) {
        return toPinyinForSort(text);
    }

    private static synchronized String transliterate(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }
}
