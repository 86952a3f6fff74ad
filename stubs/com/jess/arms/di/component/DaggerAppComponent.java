/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app-wide objects from the application and the GlobalConfigModule, each once, when
 * first asked for (what MVPArms' AppModule and ClientModule provide).
 */
public final class DaggerAppComponent implements AppComponent {
    private static final int TIME_OUT = 10;

    private final Application application;
    private final GlobalConfigModule module;

    private AppManager appManager;
    private Gson gson;
    private ExecutorService executorService;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private RxCache rxCache;
    private IRepositoryManager repositoryManager;
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private Cache<String, Object> extras;

    private DaggerAppComponent(Builder builder) {
        this.application = builder.application;
        this.module = builder.globalConfigModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public synchronized AppManager appManager() {
        if (appManager == null) {
            appManager = new AppManager(application);
        }
        return appManager;
    }

    @Override
    public synchronized Gson gson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (module.mGsonConfiguration != null) {
                module.mGsonConfiguration.configGson(application, builder);
            }
            gson = builder.create();
        }
        return gson;
    }

    @Override
    public synchronized ExecutorService executorService() {
        if (executorService == null) {
            executorService = module.mExecutorService != null ? module.mExecutorService
                    : new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());
        }
        return executorService;
    }

    @Override
    public synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new RequestInterceptor(module.mHandler, module.mFormatPrinter,
                            module.mPrintHttpLogLevel));
            if (module.mHandler != null) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(module.mHandler.onHttpRequestBefore(chain, chain.request()));
                    }
                });
            }
            for (Interceptor interceptor : module.mInterceptors) {
                builder.addInterceptor(interceptor);
            }
            builder.dispatcher(new Dispatcher(executorService()));
            if (module.mOkhttpConfiguration != null) {
                module.mOkhttpConfiguration.configOkhttp(application, builder);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(module.mApiUrl)
                    .client(okHttpClient());
            if (module.mRetrofitConfiguration != null) {
                module.mRetrofitConfiguration.configRetrofit(application, builder);
            }
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson()));
            retrofit = builder.build();
        }
        return retrofit;
    }

    public synchronized RxCache rxCache() {
        if (rxCache == null) {
            RxCache.Builder builder = new RxCache.Builder();
            RxCache configured = module.mRxCacheConfiguration == null ? null
                    : module.mRxCacheConfiguration.configRxCache(application, builder);
            if (configured != null) {
                rxCache = configured;
            } else {
                File dir = new File(cacheFile(), "RxCache");
                dir.mkdirs();
                rxCache = builder.persistence(dir, new GsonSpeaker(gson()));
            }
        }
        return rxCache;
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (repositoryManager == null) {
            repositoryManager = new RepositoryManager(new Provider<Retrofit>() {
                @Override
                public Retrofit get() {
                    return retrofit();
                }
            }, new Provider<RxCache>() {
                @Override
                public RxCache get() {
                    return rxCache();
                }
            }, application);
        }
        return repositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (rxErrorHandler == null) {
            rxErrorHandler = RxErrorHandler.builder()
                    .with(application)
                    .responseErrorListener(module.mErrorListener != null ? module.mErrorListener : ResponseErrorListener.EMPTY)
                    .build();
        }
        return rxErrorHandler;
    }

    @Override
    public synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(module.mLoaderStrategy);
        }
        return imageLoader;
    }

    @Override
    public File cacheFile() {
        // Always uses the app's internal cache directory when none is set, whereas MVPArms prefers
        // the external cache directory when external storage is mounted.
        return module.mCacheFile != null ? module.mCacheFile : application.getCacheDir();
    }

    @Override
    public synchronized Cache<String, Object> extras() {
        if (extras == null) {
            // Unbounded here, whereas MVPArms builds the extras through the cache factory with a
            // size worked out from the device's memory.
            extras = new IntelligentCache<>();
        }
        return extras;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = globalConfigModule;
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
