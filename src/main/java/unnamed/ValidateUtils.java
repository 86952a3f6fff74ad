package unnamed;

import java.util.regex.Pattern;

/**
 * Checks of form input: mainland mobile numbers and resident ID card numbers.
 */
public final class ValidateUtils {
    /** 11 digits starting 13-19. */
    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 18 characters: region, yyyyMMdd birth date, sequence, check digit (0-9 or X). */
    public static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    /** The old 15-digit form: region, yyMMdd birth date, sequence. */
    public static final Pattern LEGACY_ID_CARD = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_DIGITS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidateUtils() {
    }

    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * An 18-character ID number whose last character matches the GB 11643 check digit.
     */
    public static boolean isIdCardValid(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_DIGITS[sum % 11];
    }

    public static boolean isLegacyIdCardValid(String idCard) {
        return idCard != null && LEGACY_ID_CARD.matcher(idCard).matches();
    }
}
