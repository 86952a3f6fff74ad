package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The callback that will be notified when an image processing operation has completed.
 */
public interface CropCallback {

    /**
     * Called when the bitmap has been cropped.
     */
    void onBitmapCropped(@NonNull Bitmap resultBitmap, @NonNull CropParams cropParams, @NonNull Uri sourceUri,
                         @Nullable Uri outputUri);

    /**
     * Called when cropping operation failed.
     */
    void onFailure(@NonNull Exception e);

}
