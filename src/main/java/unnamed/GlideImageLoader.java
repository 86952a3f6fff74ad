/*
 * Loads images with Glide for the image-loading strategy and also acts as a Glide module.
 * loadImage turns an ImageOptionsBuilder into a bitmap request with a cache strategy, crops,
 * corner radius, blur, a custom transformation and placeholder, error and fallback drawables. It
 * loads the image at full size, then sizes the target ImageView from the bitmap and the screen
 * width before showing it. clear cancels loads on one view or an array of views, and can empty
 * Glide's disk cache on the AppSchedulers.io() scheduler and its memory cache on the main thread.
 * The module callbacks only log or do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * 使用 Glide 加载图片，并按屏幕宽度调整 ImageView 的尺寸
 */
public class GlideImageLoader implements BaseImageLoaderStrategy<ImageOptionsBuilder>, GlideModule {

    /**
     * Only logs, and the GlideBuilder is left untouched, so Glide's defaults stay in effect.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        Timber.i("applyGlideOptions");
    }

    @Override
    public void loadImage(@Nullable Context context, @Nullable final ImageOptionsBuilder options) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(options, "ImageConfigImpl is required");
        Preconditions.checkNotNull(options.getImageView(), "ImageView is required");
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(options.getUrl());

        // Codes 0 to 4 each pick a strategy. 0 and any other value, such as -1 or 7, use
        // DiskCacheStrategy.ALL.
        switch (options.getCacheStrategy()) {
            case 0:
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                builder.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        if (options.isCenterCrop()) {
            builder.centerCrop();
        }
        if (options.isCircle()) {
            builder.circleCrop();
        }
        // 圆角
        if (options.isImageRadius()) {
            // Applied in the order written: the crop options first, then radius, blur and the
            // custom transformation.
            builder.transform(new RoundedCorners(options.getImageRadius()));
        }
        //设置模糊
        if (options.isBlurImage()) {
            builder.transform(new BlurTransformation(options.getBlurValue()));
        }
        if (options.getTransformation() != null) {
            builder.transform(options.getTransformation());
        }
        // 0 means not set, since 0 is never a valid resource id; the same holds for the error and
        // fallback checks below.
        if (options.getPlaceholder() != 0) {
            builder.placeholder(options.getPlaceholder());
        }
        if (options.getErrorPic() != 0) {
            builder.error(options.getErrorPic());
        }
        if (options.getFallback() != 0) {
            builder.fallback(options.getFallback());
        }

        // SIZE_ORIGINAL makes Glide decode the bitmap at its own size rather than the view's, so
        // the real width and height are known for the sizing below.
        builder.into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 获取图片的高和宽
                int originWidth = resource.getWidth();
                int originHeight = resource.getHeight();
                // 获取屏幕的宽
                int screenWidth = ArmsUtils.getScreenWidth(context);
                // 动态设置view的高和宽
                ViewGroup.LayoutParams layoutParams = options.getImageView().getLayoutParams();
                // With a 1080-px screen, a 2160x1440 image gets width 1080 and height
                // 1440*1080/2160 = 720, while an 800x600 image keeps 800x600. An image exactly as
                // wide as the screen takes the else branch and keeps its height. Integer division
                // truncates the height.
                if (originWidth < screenWidth) {
                    // 如果图片的宽小于屏幕的宽，那么设置view的参数为图片的原始的值（确保图片不会被拉伸）
                    layoutParams.height = originHeight; layoutParams.width = originWidth;
                } else {
                    // 否则按比例让图片的高等于屏幕宽 * 高 / 宽 这样可以使图片完整显示，而且按正比例缩放
                    layoutParams.height = originHeight * screenWidth / originWidth;layoutParams.width = screenWidth; }
                // 设置图片资源（此时已经改变了宽和高）
                options.getImageView().setImageBitmap(resource); }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                // Showing the placeholder, which may be null, stops the view from drawing a bitmap
                // that Glide has released.
                options.getImageView().setImageDrawable(placeholder); }
        });
    }

    @Override
    public void clear(@Nullable Context context, @Nullable ImageOptionsBuilder options) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(options, "ImageConfigImpl is required");

        if (options.getImageView() != null) {
            // Uses the RequestManager for this context to cancel the view's pending load and
            // release its resource.
            Glide.get(context).getRequestManagerRetriever().get(context).clear(options.getImageView());
        }

        if (options.getImageViews() != null && options.getImageViews().length > 0) {
            for (ImageView imageView : options.getImageViews()) {
                Glide.get(context).getRequestManagerRetriever().get(context).clear(imageView);
            }
        }

        // Glide requires clearDiskCache to run off the main thread, so it is wrapped in a
        // Completable subscribed on AppSchedulers.io().
        if (options.isClearDiskCache()) {
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    Glide.get(context).clearDiskCache();
                }
            }).subscribeOn(AppSchedulers.io()).subscribe();
        }

        // clearMemory must run on the main thread, so it is subscribed on
        // AndroidSchedulers.mainThread().
        if (options.isClearMemory()) {
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    Glide.get(context).clearMemory();
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * No extra components are registered with Glide.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
