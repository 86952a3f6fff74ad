package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters to pinyin (pinyin4j). Letters are lower case, without tone marks or spaces:
 * "北京" gives "beijing"; a character with several readings takes its first. Other characters are kept.
 */
public final class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinUtils() {
    }

    /**
     * For search: the typed text is matched against the start of this.
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
        }
        return pinyin.toString();
    }

    /**
     * For the A-Z sections: its first letter is the section letter.
     */
    public static String toPinyinForSort(String text) {
        return toPinyin(text);
    }

}
