/*
 * Hashes the bytes with SHA-256 and renders the 32-byte digest as 64 hex characters through
 * HexUtil.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digest as hex text.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String digest(byte[] bytes) {
        try {
            return HexUtil.bytesToHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // An empty result marks a missing algorithm.
            return "";
        }
    }
}
