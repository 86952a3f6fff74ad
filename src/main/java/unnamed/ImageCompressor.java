/*
 * Downsamples, orients and re-encodes an image given as a file, bitmap, byte array or content Uri,
 * each wrapped in an ImageSource that reports size, reads EXIF orientation and decodes with given
 * options. Every output method follows the same path: calculateSampleSize picks a sample size from
 * the source's dimensions, the source decodes at that size, applyExifRotation turns the pixels
 * upright, and the result is encoded at quality 60 as PNG or JPEG according to the png flag.
 * compressToBytesSquare also crops a centred square before encoding. Sources backed by stored data
 * learn their dimensions in the constructor, so width and height are known before any full decode.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ImageCompressor {

    /**
     * When true every output method encodes PNG, otherwise JPEG.
     */
    public boolean png;
    public ImageSource source;


    /**
     * The single-argument constructors default to JPEG output.
     */
    public ImageCompressor(File imageFile) {
        this(imageFile, false);
    }

    public ImageCompressor(Bitmap bitmap) {
        this(bitmap, false);
    }

    public ImageCompressor(byte[] bytes) {
        this(bytes, false);
    }

    public ImageCompressor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        this(contentResolver, uri, false);
    }

    public ImageCompressor(File imageFile, boolean png) {
        this(new FileSource(imageFile), png);
    }

    public ImageCompressor(Bitmap bitmap, boolean png) {
       this(new BitmapSource(bitmap), png);
    }

    public ImageCompressor(byte[] bytes, boolean png) {
        this(new ByteArraySource(bytes), png);
    }

    public ImageCompressor(ContentResolver contentResolver, Uri uri, boolean png) throws FileNotFoundException {
        this(new UriSource(contentResolver, uri), png);
    }

    /**
     * All other constructors end here; a custom ImageSource can also be passed in directly.
     */
    public ImageCompressor(ImageSource imageSource, boolean png) {
        this.png = png;
        this.source = imageSource;
    }

    /**
     * Returns the sampled, upright bitmap without encoding it.
     */
    public Bitmap decodeSampled() {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize();
        Timber.d("inSampleSize->%d", options.inSampleSize);

        bitmap = source.decode(options);
        return applyExifRotation(bitmap);
    }

    public byte[] compressToBytes() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize();
        Timber.d("inSampleSize->%d", options.inSampleSize);

        Bitmap bitmap = source.decode(options);
        bitmap = applyExifRotation(bitmap);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (png) {
            // The quality of 60 only affects JPEG; the PNG encoder is lossless and ignores it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
        }
        Timber.d("compressed size->%f KB", outputStream.size() / 1024f);
        return outputStream.toByteArray();
    }

    /**
     * canvasWidth and canvasHeight set the aspect that limits the square; canvasWidth must be
     * non-zero because cropCenterSquare divides by it.
     */
    public byte[] compressToBytesSquare(int canvasWidth, int canvasHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize();
        Timber.d("inSampleSize->%d", options.inSampleSize);

        Bitmap bitmap = source.decode(options);
        bitmap = applyExifRotation(bitmap);
        // Cropping runs after rotation so the square is centred on the upright image.
        bitmap = cropCenterSquare(bitmap, canvasWidth, canvasHeight);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (png) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
        }
        Timber.d("compressed size->%f KB", outputStream.size() / 1024f);
        return outputStream.toByteArray();
    }

    public void compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize();
        Timber.d("inSampleSize->%d", options.inSampleSize);

        Bitmap bitmap = source.decode(options);
        bitmap = applyExifRotation(bitmap);
        // The file is opened only after decoding, and the finally block closes it even if compress
        // throws.
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            if (png) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            }
        } finally {
            outputStream.close();
        }
    }

    public String compressToBase64() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize();
        Timber.d("inSampleSize->%d", options.inSampleSize);
        Bitmap bitmap = source.decode(options);
        bitmap = applyExifRotation(bitmap);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (png) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, byteArrayOutputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        }
        Timber.d("width->%d,height->%d\tcompressed size->%f KB", bitmap.getWidth(),
                bitmap.getHeight(),
                byteArrayOutputStream.size() / 1024f);

        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        String encodedImage =
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        try {
            // Closing a ByteArrayOutputStream has no effect on its contents; the string was
            // already built.
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedImage;
    }

    /**
     * Works in bands by the ratio of short side to long side, after makeEven rounds odd sides up.
     * Near-square images (ratio above 0.5625) step by long side: 1200x900 gives 1, 4000x3000 gives
     * 2, 6000x4500 gives 4, and from 10240 up the size is long / 1280, so 12800 gives 10.
     */
    public final int calculateSampleSize() {
        int sourceWidth = makeEven(source.getWidth());
        int sourceHeight = makeEven(source.getHeight());
        int sourceLong = Math.max(sourceWidth, sourceHeight);
        float sourceRatio = (float)Math.min(sourceWidth, sourceHeight) / sourceLong;
        int sampleSize = 1;

        if (sourceRatio <= 1 && sourceRatio > 0.5625) {
            if (sourceLong < 1664) {
                sampleSize = 1;
            } else if (sourceLong < (4990)) {
                sampleSize = 2;
            } else if (sourceLong >= 4990 && sourceLong < 10240) {
                sampleSize = 4;
            } else {
                sampleSize = sourceLong / 1280 == 0 ? 1 : sourceLong / 1280;
            }
        } else if (sourceRatio <= 0.5625 && sourceRatio > 0.5) {
            sampleSize = sourceLong / 1280 == 0 ? 1 : sourceLong / 1280;
        } else {
            // For thinner images long / (1280 / ratio) equals the short side / 1280 rounded up, so
            // 6000x2000 gives ceil(1.5625) = 2 and 3000x1000 gives 1.
            sampleSize = (int) Math.ceil(sourceLong / (1280.0 / sourceRatio));
        }

        return sampleSize;
    }

    /**
     * squareHeight ends up as half the square's side: the canvas aspect scales the bitmap width,
     * and the result is capped at half the shorter side so the crop fits. For a 1000x800 bitmap
     * and a 300x100 canvas, 1000*100/300 = 333 is under the cap of 400, so a 666x666 square starts
     * at (167, 67).
     */
    public final Bitmap cropCenterSquare(Bitmap bitmap, int canvasWidth, int canvasHeight) {
        int squareHeight = bitmap.getWidth() * canvasHeight / canvasWidth;
        squareHeight = Math.min(squareHeight, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
        int center_x = bitmap.getWidth() / 2 - squareHeight;
        int center_y = bitmap.getHeight() / 2 - squareHeight;

        return Bitmap.createBitmap(bitmap, center_x, center_y, squareHeight * 2, squareHeight * 2,
                null, false);
    }

    /**
     * Odd values are rounded up by one, so 1081 becomes 1082; even values pass through unchanged.
     */
    public final int makeEven(int n) {
        return n % 2 == 1 ? n + 1 : n;
    }

    public final Bitmap applyExifRotation(Bitmap bitmap) {
        // Sources return -1 when EXIF cannot be read and BitmapSource returns 0; those values and
        // every code other than the three plain rotations, mirrored ones included, leave the
        // bitmap unturned.
        int orientation = source.readOrientation();
        float rotate = 0.0f;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
        }
        if ((int) rotate == 0){
            // Returns the same instance, not a copy.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // createBitmap with a matrix sizes the output to the rotated bounds, so a 90 or 270 degree
        // turn swaps width and height; filtering smooths the resampled edges.
        matrix.setRotate(rotate,(float)bitmap.getWidth() / 2, (float)bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotates about the origin; createBitmap shifts the transformed bounds into view, so the
     * result is not clipped.
     */
    public final Bitmap rotateBitmap(Bitmap source, float rotate){
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Every source must report dimensions before decoding, because calculateSampleSize runs first.
     */
    public interface ImageSource {
        int getWidth();

        int getHeight();

        int readOrientation();

        Bitmap decode(BitmapFactory.Options options);
    }

    public static class FileSource implements  ImageSource {
        public File file;
        public int width;
        public int height;

        public FileSource(File imageFile) {
            file = imageFile;
            // inJustDecodeBounds reads only the header and fills outWidth and outHeight without
            // allocating pixels; if the file cannot be decoded BitmapFactory sets them to -1.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            width = options.outWidth;
            height = options.outHeight;
            Timber.d("width->%d\theight->%d", width, height);
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int readOrientation() {
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(file.getAbsolutePath());
            } catch (IOException e) {
                Timber.e(e);
            }
            // -1 is returned both when EXIF cannot be opened and when it has no orientation tag.
            return exifInterface == null ? -1
                    : exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }
    }

    public static class BitmapSource implements ImageSource {
        public Bitmap bitmap;

        public BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public int readOrientation() {
            // An in-memory bitmap carries no EXIF, so 0 keeps applyExifRotation from turning it.
            return 0;
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            Matrix matrix = new Matrix();
            // Emulates BitmapFactory sampling by scaling: an inSampleSize of 2 gives a 0.5 scale,
            // so a 4000x3000 bitmap becomes 2000x1500.
            float ratio = 1f / options.inSampleSize;
            matrix.setScale(ratio, ratio);

            return Bitmap.createBitmap(bitmap, 0, 0, getWidth(), getHeight(), matrix, true);
        }
    }

    public static class ByteArraySource implements ImageSource {
        public byte[] data;
        public int width;
        public int height;

        public ByteArraySource(byte[] data) {
            this.data = data;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            width = options.outWidth;
            height = options.outHeight;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int readOrientation() {
            ExifInterface exifInterface = null;
            // A fresh stream over the same array is used, so the EXIF read starts from the first
            // byte.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            try {
                exifInterface = new ExifInterface(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return exifInterface == null ? -1
                    : exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
    }

    public static class UriSource implements ImageSource {
        public ContentResolver resolver;
        public Uri uri;
        public int width;
        public int height;

        public UriSource(ContentResolver resolver, Uri uri) throws FileNotFoundException {
            this.resolver = resolver;
            this.uri = uri;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            // A content stream is consumed by one read, so this bounds pass, readOrientation and
            // decode each open and close a stream of their own.
            InputStream stream = openStream();
            try {
                BitmapFactory.decodeStream(stream, null, options);
            } finally {
                closeQuietly(stream);
            }
            width = options.outWidth;
            height = options.outHeight;
            Timber.d("width->%d\theight->%d", width, height);
        }

        public final InputStream openStream() throws FileNotFoundException {
            return resolver.openInputStream(uri);
        }

        /**
         * Close failures are only logged, so they never replace the outcome of the read.
         */
        private static void closeQuietly(InputStream stream) {
            if (stream == null) {
                return;
            }
            try {
                stream.close();
            } catch (IOException e) {
                Timber.e(e);
            }
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int readOrientation() {
            ExifInterface exifInterface = null;
            InputStream stream = null;
            try {
                stream = openStream();
                exifInterface = new ExifInterface(stream);
            } catch (IOException e) {
                Timber.e(e);
            } finally {
                closeQuietly(stream);
            }
            return exifInterface == null ? -1
                    : exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            InputStream stream = null;
            try {
                stream = openStream();
                return BitmapFactory.decodeStream(stream, null, options);
            } catch (FileNotFoundException e) {
                Timber.e(e);
                // A Uri that cannot be opened yields null instead of an exception.
                return null;
            } finally {
                closeQuietly(stream);
            }
        }
    }
}
