/*
 * Decrypts Base64 text with a JCE cipher. decryptAes takes both the AES key and the CBC
 * initialisation vector from the bytes of one string and hands them to decrypt. decrypt decodes
 * the Base64 input, runs the cipher in decrypt mode and turns the plain bytes into a String using
 * the platform default charset.
 */
package unnamed;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decrypt(String alg, String cipherText, SecretKey key,
                                 IvParameterSpec iv) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(alg);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // A decoded length that is not a whole number of cipher blocks makes doFinal throw
        // IllegalBlockSizeException for this CBC transformation.
        byte[] plainText = cipher.doFinal(Base64.decode(cipherText,Base64.DEFAULT));
        return new String(plainText);
    }

    public static String decryptAes(String key,
                                    String cipherText) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        byte[] key2 = key.getBytes();
        SecretKey key3 = new SecretKeySpec(key2, 0, key2.length, "AES");
        // The IV is the first 16 key bytes, so a 16-byte key gives an IV equal to the whole key;
        // the key bytes must number 16, 24 or 32 or cipher init rejects them.
        IvParameterSpec iv = new IvParameterSpec(Arrays.copyOfRange(key2, 0, 16));
        return decrypt("AES/CBC/PKCS5Padding", cipherText, key3, iv);
    }
}
