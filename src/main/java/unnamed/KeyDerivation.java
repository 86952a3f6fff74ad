package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Derives a root key with PBKDF2 from three text parts (joined in order) and a salt.
 */
public final class KeyDerivation {
    public static final int ITERATIONS = 10000;

    private KeyDerivation() {
    }

    /**
     * sha256 true uses PBKDF2WithHmacSHA256 (32-byte key), else PBKDF2WithHmacSHA1 (16-byte key).
     * Returns an empty array if the platform lacks the algorithm.
     */
    public static byte[] deriveKey(String part1, String part2, String part3, byte[] salt, boolean sha256) {
        char[] password = (part1 + part2 + part3).toCharArray();
        String algorithm = sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1";
        int keyBits = sha256 ? 256 : 128;
        try {
            PBEKeySpec spec = new PBEKeySpec(password, salt, ITERATIONS, keyBits);
            return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }
}
