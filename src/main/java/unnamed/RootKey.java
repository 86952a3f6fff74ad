/*
 * Holds a key derived from three strings and a byte array through KeyDerivation.deriveKey. Two
 * static factories build it, and the string factory decodes its last argument as hex through
 * HexUtil before deriving. The key is returned as a copied array or as hex text.
 */
package unnamed;

import android.annotation.SuppressLint;

public class RootKey {
    public static final String TAG = "RootKeyUtil";
    /**
     * Stays null until an init method runs, so calling getKeyBytes on a new RootKey() throws
     * NullPointerException.
     */
    public byte[] keyBytes = null;

    public static RootKey fromBase64(String token, String oth, String mchid, String ssl) {
        RootKey key = new RootKey();
        key.initFromBase64(token, oth, mchid, ssl);
        return key;
    }

    public static RootKey fromBytes(String token, String oth, String mchid, byte[] ssl) {
        RootKey key = new RootKey();
        key.initFromBytes(token, oth, mchid, ssl);
        return key;
    }

    @SuppressLint("NewApi")
    public final void initFromBytes(String token, String oth, String mchid, byte[] ssl) {
        LogUtil.info(TAG, "initRootKey: sha256");

        // Each init call replaces any key derived earlier.
        this.keyBytes = KeyDerivation.deriveKey(token, oth, mchid, ssl, true);
    }

    public final void initFromBase64(String token, String oth, String mchid, String ssl) {
        // The string is decoded with HexUtil.hexToBytes, so it must be hex text.
        initFromBytes(token, oth, mchid, HexUtil.hexToBytes(ssl));
    }

    public byte[] getKeyBytes() {
        // Returns a clone, so callers cannot change the stored key through the array they get.
        return keyBytes.clone();
    }

    public String getKeyHex() {
        return HexUtil.bytesToHex(keyBytes);
    }
}
