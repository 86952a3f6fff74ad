/*
 * Holds the options for one image load: a Builder collects each setting through chained calls, and
 * build copies them all into a new instance through the private constructor. That constructor also
 * fills url, imageView, placeholder and errorPic, which are inherited from ImageConfig. The
 * instance offers only getters, so its options are fixed once built; any setting never called
 * keeps the Java default of 0, false or null.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

/**
 * 图片加载的配置，交给 {@link GlideImageLoader} 使用
 */
public class ImageOptionsBuilder extends ImageConfig {
    private int cacheStrategy;
    private int fallback;
    private int imageRadius;
    private int blurValue;
    private BitmapTransformation transformation;
    private ImageView[] imageViews;
    private boolean isCenterCrop;
    private boolean isCircle;
    private boolean isClearMemory;
    private boolean isClearDiskCache;

    /**
     * The only constructor, reached only through Builder.build, so every instance starts from a
     * builder.
     */
    private ImageOptionsBuilder(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.cacheStrategy = builder.cacheStrategy;
        this.imageRadius = builder.imageRadius;
        this.blurValue = builder.blurValue;
        this.transformation = builder.transformation;
        this.imageViews = builder.imageViews;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
        this.isClearMemory = builder.isClearMemory;
        this.isClearDiskCache = builder.isClearDiskCache;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getFallback() {
        return fallback;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * True only for a positive radius: 8 gives true, while 0 (the default) or -3 gives false.
     */
    public boolean isImageRadius() {
        return imageRadius > 0;
    }

    public int getBlurValue() {
        return blurValue;
    }

    /**
     * Follows the same rule as the radius: a blur value of 0 or less counts as no blur.
     */
    public boolean isBlurImage() {
        return blurValue > 0;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    /**
     * Returns the stored array itself, so any change the caller makes to it reaches these options
     * too.
     */
    public ImageView[] getImageViews() {
        return imageViews;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    /**
     * Each setter stores its value and returns this builder for chaining; a later call to the same
     * setter overwrites the earlier value.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int fallback;
        private int cacheStrategy;
        private int imageRadius;
        private int blurValue;
        private BitmapTransformation transformation;
        private ImageView[] imageViews;
        private boolean isCenterCrop;
        private boolean isCircle;
        private boolean isClearMemory;
        private boolean isClearDiskCache;

        /**
         * Private, so builders come only from ImageOptionsBuilder.builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * 0 to 4: ALL, NONE, RESOURCE, DATA, AUTOMATIC
         */
        public Builder cacheStrategy(int cacheStrategy) {
            // Stored without a range check; if never set, the strategy stays 0, the first value in
            // the list.
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder blurValue(int blurValue) {
            this.blurValue = blurValue;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder imageViews(ImageView... imageViews) {
            // Keeps the varargs array as passed: calling with no arguments gives an empty array,
            // and a passed array is kept by reference, not copied.
            this.imageViews = imageViews;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public Builder isClearDiskCache(boolean isClearDiskCache) {
            this.isClearDiskCache = isClearDiskCache;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several option sets; the
         * imageViews array is shared among them.
         */
        public ImageOptionsBuilder build() {
            return new ImageOptionsBuilder(this);
        }
    }
}
