/*
 * Substring helpers for a StringBuilder that return EMPTY and log, instead of throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * 安全的字符串操作
 *
 */
public class SafeStrings {
	public static final String TAG = "SafeStringBuilder";
	public  static final String  EMPTY="";
	

	public static String substringFrom(StringBuilder text, int beginIndex) {
		// An index equal to the length yields an empty result; for example, "abc" from 3. A start
		// of 4 or -1 gives EMPTY, as does null text.
		if (TextUtils.isEmpty(text) || text.length() < beginIndex || beginIndex<0) return EMPTY;

		try {
			return text.substring(beginIndex);
		} catch (Exception e) {
			Log.e(TAG, "substring exception: " + e.getMessage());
		}

		return EMPTY;
	}


	public static String substringRange(StringBuilder text, int beginIndex, int endIndex) {
		// For example, "abcd" with 1 and 3 gives "bc"; equal indices give an empty string, and
		// reversed ones give EMPTY.
		if (TextUtils.isEmpty(text) || beginIndex < 0 || endIndex > text.length() || endIndex < beginIndex) return EMPTY;

		try {
			return text.substring(beginIndex, endIndex);
		} catch (Exception e) {
			Log.e(TAG, "substring: " + e.getMessage());
		}

		return EMPTY;
	}
	
}
