/*
 * Starts the camera or the system image chooser, hands the picture to the UCrop cropper, and
 * reports the cropped file through CropCallback. All state is static and shared between calls.
 * cropOptions holds the settings for the next crop, and each createDestinationUri call rewrites
 * captureUri and cropFilePath. The expected order is a start method first. The host Activity then
 * passes its onActivityResult arguments to handleActivityResult, which launches startCrop. When
 * UCrop returns, handleActivityResult calls onCropped with cropFilePath.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

public class ImagePicker {
    public static final int REQUEST_CHOOSE_IMAGE = 1;
    public static final int REQUEST_CAPTURE_IMAGE = 3;

    public static final int MODE_CROP = 1; // 裁剪模式
    public static final int MODE_SELECT_ONLY = 2;

    /**
     * Overwritten by every createDestinationUri call, including the one made inside startCrop.
     */
    public static Uri captureUri; // 相机拍照后的输出uri
    public static String cropFilePath; // uCrop裁剪输出图片保存路径

    /**
     * Settings read by startCrop; the start methods replace this object, while prepareCropOptions
     * keeps it.
     */
    public static CropOptions cropOptions = new CropOptions();
    public static final String VIEW_TAG_KEY = "viewTag";

    public static void startCameraWithCrop(Activity activity) {
        startCamera(activity, null, MODE_CROP);
    }

    public static void startGalleryWithCrop(Activity activity) {
        startGallery(activity, null, MODE_CROP);
    }

    public static void startCameraWithoutCrop(Activity activity) {
        // Mode 0 matches neither constant, so applyCropOptions leaves the defaults of a new
        // CropOptions: a 2:1 aspect ratio, capped at 1080 by 1920.
        startCamera(activity, null, 0);
    }

    public static void startCamera(Activity activity, CropOptions options, final int mode) {
        // A null options argument gets a fresh default instance, so settings from an earlier pick
        // do not carry over.
        cropOptions = options != null ? options : (new CropOptions());
        applyCropOptions(mode);

        // The camera writes its photo to this file, and the same Uri stays in captureUri for the
        // crop step.
        Uri fileUri = createDestinationUri(activity);
        Intent captureIntent = new Intent();
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        activity.startActivityForResult(captureIntent, REQUEST_CAPTURE_IMAGE);
    }

    public static void startGalleryWithoutCrop(Activity activity) {
        startGallery(activity, null, 0);
    }

    public static void startGallery(Activity activity, CropOptions options, final int mode) {
        cropOptions = options != null ? options : (new CropOptions());
        applyCropOptions(mode);

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent wrapperIntent = Intent.createChooser(intent, "选择图片");

        activity.startActivityForResult(wrapperIntent, REQUEST_CHOOSE_IMAGE);
    }


    public static void prepareCropOptions(final int mode) {
        // Unlike the start methods, this reuses the existing settings and only overlays the
        // MODE_CROP values; a null field is replaced by defaults.
        cropOptions = cropOptions != null ? cropOptions : (new CropOptions());

        applyCropOptions(mode);
    }

    public static Uri getCaptureUri() {
        return captureUri;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }


    /**
     * 处理图片选取、拍照及裁剪页面返回的结果.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity act, CropCallback callback){
        // Results other than RESULT_OK skip every branch here; only the separate
        // UCrop.RESULT_ERROR check below can still fire.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CHOOSE_IMAGE){

                Uri imageUri = null;
                if (data != null) {
                    // A plain chooser result carries its Uri in getData. When that is null, the
                    // Intent is read as a Matisse result and its first entry is used.
                    imageUri = data.getData();
                    if (imageUri == null) {
                        List<Uri> picked = Matisse.obtainResult(data);
                        if (picked != null && !picked.isEmpty())
                            imageUri = picked.get(0);
                    }
                }

                if (null != imageUri)
                    startCrop(act, imageUri);
                else
                    Toast.makeText(act, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
            }
            else if (requestCode == UCrop.REQUEST_CROP){

                UCrop.getOutput(data);

                // cropFilePath is the destination made in startCrop, so the callback receives the
                // cropped file's path together with cropOptions.resultIndex.
                callback.onCropped(cropFilePath, ImagePicker.cropOptions.resultIndex);

            } else if (requestCode == REQUEST_CAPTURE_IMAGE) {

                // captureUri still holds the camera photo here; startCrop reads it as the source
                // before createDestinationUri replaces it.
                startCrop(act, captureUri);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            callback.onCropFailed(data);
        }
    }

    public static Uri createDestinationUri(Activity activity) {
        // The name includes the current time in milliseconds, so the camera file and the crop file
        // made later get different names.
        String fileName= String.format("imagecrop_%d.jpg", System.currentTimeMillis());

        cropFilePath = activity.getFilesDir().getPath() + File.separator + "crop";
        if(!fileExists(cropFilePath)){
            createDirectory(cropFilePath);
        }
        cropFilePath += File.separator + fileName;
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity,"com.edu.dzxc.fileProvider",
                new File(cropFilePath));
        captureUri = uri;
        return uri;
    }

    /**
     * 创建文件夹.
     */
    public static boolean createDirectory(final String fullDirPath) {
        File dirFile = new File(fullDirPath);
        // mkdirs returns false when the directory already exists or cannot be made; the only
        // caller ignores the result.
        boolean res = dirFile.mkdirs();
        return res;
    }

    /**
     * 裁剪模式下使用固定的裁剪配置.
     */
    public static void applyCropOptions(final int mode) {
        // Only MODE_CROP changes anything. It forces a square 1:1 free-style crop capped at 500 by
        // 500, with the grid and bottom controls shown. Any other mode keeps whatever cropOptions
        // already holds.
        if (mode == MODE_CROP) {
            cropOptions.freeStyleCrop = true;
            cropOptions.aspectRatioX=1;
            cropOptions.aspectRatioY=1;
            cropOptions.showCropGrid=true;
            cropOptions.hideBottomControls=false;
            cropOptions.dimmedLayer=false;
            cropOptions.maxHeight=500;
            cropOptions.maxWidth=500;
        }
    }

    /**
     * 输出uri由createDestinationUri方法指定.
     */
    public static void startCrop(Activity act, Uri sourceUri) {
        // Each crop gets a new destination file; this call also updates cropFilePath, which
        // handleActivityResult later reports.
        Uri mDestinationUri = createDestinationUri(act);
        UCrop uCrop = UCrop.of(sourceUri, mDestinationUri);
        Log.e("picpic", "mDestinationUri=: "+mDestinationUri);



        uCrop.withAspectRatio(cropOptions.aspectRatioX, cropOptions.aspectRatioY);
        uCrop.withMaxResultSize(cropOptions.maxWidth, cropOptions.maxHeight);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setAllowedGestures(1, 0, 0);
        // Output is always JPEG, at quality 80 unless compressQuality was changed.
        options.setCompressionQuality(cropOptions.compressQuality);
        options.setFreeStyleCropEnabled(cropOptions.freeStyleCrop);
        options.setHideBottomControls(cropOptions.hideBottomControls);
        options.setShowCropGrid(cropOptions.showCropGrid);
        options.setCircleDimmedLayer(cropOptions.dimmedLayer);
        options.setToolbarTitle("自定义裁剪");
        options.setToolbarColor(Color.WHITE);
        options.setStatusBarColor(Color.BLUE);
        options.setActiveWidgetColor(Color.BLUE);
        uCrop.withOptions(options);
        uCrop.start(act);
    }


    /***
     * 裁剪结果回调接口.
     */
    public static interface CropCallback{
        /**
         * newPath is cropFilePath, and resultIndex is cropOptions.resultIndex as it stands when
         * the crop returns.
         */
        public void onCropped(String newPath, int resultIndex);
        public void onCropFailed(Intent data);
    }


    /**
     * crop options.
     */
    public static class CropOptions{
        public int resultIndex;
        public CropOptions() {
        }
        public void setAspectRatio(int x, int y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }
        public void setMaxSize(int width, int height) {
            maxHeight = height;
            maxWidth = width;
        }
        public int aspectRatioX = 2;
        public int aspectRatioY = 1;
        public int maxWidth = 1080;
        public int maxHeight = 1920;
        public boolean freeStyleCrop = false;
        public int compressQuality = 80;
        public boolean showCropGrid = true;
        public boolean hideBottomControls = true;
        public boolean dimmedLayer = true;
    }
}
