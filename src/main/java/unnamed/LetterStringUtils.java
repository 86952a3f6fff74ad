package unnamed;

import java.util.Locale;

import org.apache.commons.codec.EncoderException;

public final class LetterStringUtils {

    /**
     * 判断字符串中有多少个字母是一样的
     * <p>
     * 如果字符串中还有多余的字母， 那么多余的字母毫不考虑。
     *
     * @param encoder 字母编码
     * @param s1      字符串1
     * @param s2      字符串2
     * @return int 都一样的字母的个数
     * @throws EncoderException
     */
    public static int differenceEncoded(StringEncoder encoder, String s1, String s2) throws EncoderException {
        return countMatchingChars(encoder.encode(s1), encoder.encode(s2));
    }

    /**
     * 判断两个字符串各个相应的位置有多少个字母是相同的  <p>
     * <p>
     * 如果字符串较长的那个还有多余的字母， 那么多余的字母毫不考虑。
     *
     * @param encoded1 字符串1
     * @param encoded2 字符串2
     * @return int 一样的个数
     */
    public static int countMatchingChars(String encoded1, String encoded2) {
        if (encoded1 == null || encoded2 == null) {
            return 0;
        }
        int result = 0;
        int ix = 0;
        final int maxLen = Math.min(encoded1.length(), encoded2.length());
        while (ix < maxLen) {
            if (encoded1.charAt(ix) == encoded2.charAt(ix)) {
                ++result;
            }
            ++ix;
        }
        return result;

    }


    /**
     * 将字符串转化为大写字母， 忽略非字母类型
     *
     * @param input 字符串
     * @return String 全大写字母
     */
    public static String toLettersUpperCase(String input) {
        if (input == null || input.length() == 0) {
            return input;
        }
        int strLen = input.length();
        char[] tmp = new char[strLen];
        int count = 0;
        for (int i = 0; i < strLen; i++) {
            if (Character.isLetter(input.charAt(i))) {
                tmp[count] = input.charAt(i);
                count++;
            }
        }
        if (count == strLen) {
            return input.toUpperCase(Locale.ENGLISH);
        }
        return new String(tmp, 0, count).toUpperCase(Locale.ENGLISH);
    }

}
