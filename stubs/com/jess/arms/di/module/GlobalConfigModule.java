/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.FormatPrinter;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.IntelligentCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What the app's ConfigModules set in applyOptions: the server address, handlers,
 * interceptors and the hooks that adjust Gson, OkHttp, Retrofit and RxCache.
 */
public class GlobalConfigModule {
    public final HttpUrl mApiUrl;
    @Nullable public final BaseImageLoaderStrategy mLoaderStrategy;
    @Nullable public final GlobalHttpHandler mHandler;
    public final List<Interceptor> mInterceptors;
    @Nullable public final ResponseErrorListener mErrorListener;
    @Nullable public final File mCacheFile;
    @Nullable public final RetrofitConfiguration mRetrofitConfiguration;
    @Nullable public final OkhttpConfiguration mOkhttpConfiguration;
    @Nullable public final RxCacheConfiguration mRxCacheConfiguration;
    @Nullable public final GsonConfiguration mGsonConfiguration;
    public final RequestInterceptor.Level mPrintHttpLogLevel;
    /**
     * Stays null when no printer is set, so RequestInterceptor logs nothing, whereas MVPArms
     * supplies its DefaultFormatPrinter in that case.
     */
    @Nullable public final FormatPrinter mFormatPrinter;
    @Nullable public final ExecutorService mExecutorService;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
        this.mCacheFile = builder.cacheFile;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mFormatPrinter = builder.formatPrinter;
        this.mExecutorService = builder.executorService;
    }

    public static Builder builder() {
        return new Builder();
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return mPrintHttpLogLevel;
    }

    /** Makes the caches the framework keeps (each a map kept for the whole run). */
    public Cache.Factory provideCacheFactory(Application application) {
        // Ignores both the type and the application and gives the same unbounded cache for every
        // type. MVPArms sizes each cache from its type and the device's memory, with
        // IntelligentCache for the extras, activity and fragment caches and LruCache for the rest.
        return new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                return new IntelligentCache<>();
            }
        };
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** A non-null result replaces the RxCache the framework would build. */
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;
        private File cacheFile;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;
        private GsonConfiguration gsonConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;
        private FormatPrinter formatPrinter;
        private ExecutorService executorService;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            // HttpUrl.get throws IllegalArgumentException on a malformed address, whereas MVPArms
            // parses with HttpUrl.parse, which gives null instead.
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            if (printHttpLogLevel == null) {
                throw new NullPointerException("printHttpLogLevel == null. Use RequestInterceptor.Level.NONE instead.");
            }
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder formatPrinter(FormatPrinter formatPrinter) {
            this.formatPrinter = formatPrinter;
            return this;
        }

        public Builder executorService(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        public GlobalConfigModule build() {
            // Throws when no base URL was given, whereas MVPArms falls back to a built-in default
            // address.
            if (apiUrl == null) {
                throw new IllegalStateException("baseurl is required");
            }
            if (printHttpLogLevel == null) {
                printHttpLogLevel = RequestInterceptor.Level.ALL;
            }
            return new GlobalConfigModule(this);
        }
    }
}
