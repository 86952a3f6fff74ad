package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nullable;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Sink;

/**
 * A sink that hashes all bytes going through it.
 */
public final class HashingSink extends ForwardingSink {

    /**
     * Exactly one of digest and mac is non-null, depending on which constructor was used.
     */
    @Nullable
    public final MessageDigest digest;

    @Nullable
    public final Mac mac;

    public HashingSink(Sink sink, String algorithm) {
        super(sink);
        try {
            this.digest = MessageDigest.getInstance(algorithm);
            this.mac = null;
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces as an AssertionError, not as a checked exception.
            throw new AssertionError();
        }
    }

    public HashingSink(Sink sink, ByteString key, String algorithm) {
        super(sink);
        try {
            mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
            this.digest = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        } catch (InvalidKeyException e) {
            // A key that the Mac rejects is reported as an IllegalArgumentException wrapping the
            // cause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns a sink that uses the SHA-256 hash function.
     */
    public static HashingSink sha256(Sink sink) {
        return new HashingSink(sink, "SHA-256");
    }

    /**
     * Returns a sink that uses the SHA-512 hash function.
     */
    public static HashingSink sha512(Sink sink) {
        return new HashingSink(sink, "SHA-512");
    }

    /**
     * Returns a sink that uses the SHA-1 HMAC hash function with the {@code key}.
     */
    public static HashingSink hmacSha1(Sink sink, ByteString key) {
        return new HashingSink(sink, key, "HmacSHA1");
    }

    /**
     * Returns a sink that uses the SHA-256 HMAC hash function with the {@code key}.
     */
    public static HashingSink hmacSha256(Sink sink, ByteString key) {
        return new HashingSink(sink, key, "HmacSHA256");
    }

    /**
     * Returns a sink that uses the SHA-512 HMAC hash function with the {@code key}.
     */
    public static HashingSink hmacSha512(Sink sink, ByteString key) {
        return new HashingSink(sink, key, "HmacSHA512");
    }

    /**
     * Returns a sink that uses the MD5 hash function.
     */
    public static HashingSink md5(Sink sink) {
        return new HashingSink(sink, "MD5");
    }

    /**
     * Returns a sink that uses the SHA-1 hash function.
     */
    public static HashingSink sha1(Sink sink) {
        return new HashingSink(sink, "SHA-1");
    }

    /**
     * Returns the hash of all bytes written to this sink.
     */
    public final ByteString hash() {
        // digest() and doFinal() reset their state, so a second call covers only bytes written
        // after the first.
        return ByteString.of(digest != null ? digest.digest() : mac.doFinal());
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // byteCount is checked against source.size() before any bytes are hashed.
        if (byteCount < 0 || byteCount > source.size()) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", source.size(), 0, byteCount));
        }

        // Hash byteCount bytes from the start of source, read through okio's public cursor.
        Buffer.UnsafeCursor cursor = source.readUnsafe();
        long hashedCount = 0L;
        // Walks the segments without consuming them. Each step hashes the smaller of what remains
        // and the segment's readable bytes. For example, byteCount 10000 over segments of 8192 and
        // 4000 bytes hashes 8192, then 1808.
        try {
            cursor.seek(0L);
            while (hashedCount < byteCount) {
                int toHash = (int) Math.min(byteCount - hashedCount, cursor.end - cursor.start);
                if (digest != null) {
                    digest.update(cursor.data, cursor.start, toHash);
                } else {
                    mac.update(cursor.data, cursor.start, toHash);
                }
                hashedCount += toHash;
                cursor.next();
            }
        } finally {
            cursor.close();
        }

        // Hashing must come first, because this write drains the bytes from source.
        super.write(source, byteCount);
    }
}
