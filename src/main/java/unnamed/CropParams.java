package unnamed;

import android.graphics.Bitmap;

/**
 * The settings a crop was made with: the largest output size, and how the output was compressed.
 */
public class CropParams {
    public int maxWidth;
    public int maxHeight;
    public Bitmap.CompressFormat compressFormat;
    public int compressQuality;

    public CropParams(int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat, int compressQuality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
    }
}
