/*
 * utf8Length covers the whole string. utf8LengthRange checks the bounds, then counts bytes char by
 * char, treating each valid surrogate pair as a single four-byte code point.
 */
package unnamed;

/**
 * Computes the number of bytes a string takes when encoded as UTF-8.
 */
public final class Utf8 {

    public static long utf8Length(String string) {
        return utf8LengthRange(string, 0, string.length());
    }

    /**
     * Requires 0 <= start <= end <= length, and throws IllegalArgumentException otherwise. An
     * empty range, where start equals end, returns 0.
     */
    public static long utf8LengthRange(String sequence, int start, int end) {
        if (sequence == null) {
            throw new IllegalArgumentException("string == null");
        }
        if (start < 0) {
            throw new IllegalArgumentException("beginIndex < 0: " + start);
        }
        if (end < start) {
            throw new IllegalArgumentException("endIndex < beginIndex: " + end + " < " + start);
        }
        if (end > sequence.length()) {
            throw new IllegalArgumentException("endIndex > string.length: " + end + " > " + sequence.length());
        }

        long count = 0;
        for (int i = start; i < end; i++) {
            char c = sequence.charAt(i);
            // Example: "aé€" gives 1 + 2 + 3 = 6. 'a' is below 0x80, 'é' (U+00E9) is below 0x800,
            // and '€' (U+20AC) is outside the surrogate range.
            if (c < 0x80) {
                count++;
            } else if (c < 0x800) {
                count += 2;
            } else if (c < Character.MIN_SURROGATE || c > Character.MAX_SURROGATE) {
                count += 3;
            } else {
                // At the end of the range, low is 0, so a high surrogate that is the last char is
                // counted as unpaired.
                int low = i + 1 < end ? sequence.charAt(i + 1) : 0;
                if (c > Character.MAX_HIGH_SURROGATE || low < Character.MIN_LOW_SURROGATE || low > Character.MAX_LOW_SURROGATE) {
                    // unpaired surrogate counts as a single replacement byte
                    count++;
                } else {
                    count += 4;
                    // Skips the low surrogate, because the pair was already counted as 4 bytes. An
                    // emoji made of two chars therefore adds 4, not 6.
                    i++;
                }
            }
        }


        return count;
    }

}
