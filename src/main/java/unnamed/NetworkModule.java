package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.log.RequestInterceptor;

import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Builds the HTTP client, Retrofit, RxCache and error handler, with optional configurators that
 * apps can supply.
 */
@qw0
public abstract class NetworkModule {
    /**
     * Matches the literal 10 used for the two client timeouts below.
     */
    public static final int TIMEOUT_SECONDS = 10;

    public interface HttpClientConfigurator {
        void configure(@NonNull Context context, @NonNull x41.b okHttpBuilderBuilder);
    }

    public interface RetrofitConfigurator {
        void configure(@NonNull Context context, @NonNull xj1.b retrofitBuilder);
    }

    public interface RxCacheConfigurator {
        sk1 configure(@NonNull Context context, @NonNull sk1.b rxCacheBuilder);
    }

    /**
     * Exposes RequestInterceptor as the zl0 that the client is built with.
     */
    @jc
    public abstract zl0 bindInterceptor(RequestInterceptor interceptor);

    // Lets the handler replace the request before the chain proceeds with it
    public static lj1 handleRequest(LoggingInterceptorFactory loggingInterceptorFactory, zl0.a chain) throws IOException {
        return chain.f(loggingInterceptorFactory.logRequest(chain, chain.request()));
    }

    @ud1
    @xv1
    public static x41.b provideOkHttpBuilder() {
        return new x41.b();
    }

    @ud1
    @xv1
    public static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener responseErrorListener) {
        return RxErrorHandler.builder().with(application).responseErrorListener(responseErrorListener).build();
    }

    @tz0("RxCacheDirectory")
    @ud1
    @xv1
    public static File provideRxCacheDirectory(File cacheDir) {
        // The cache lives in an "RxCache" subfolder of cacheDir.
        return CacheUtils.ensureDir(new File(cacheDir, "RxCache"));
    }

    @ud1
    @xv1
    public static x41 provideOkHttpClient(Application application, @Nullable HttpClientConfigurator configurator, x41.b okHttpBuilderBuilder, zl0 interceptor, @Nullable List<zl0> interceptors, @Nullable LoggingInterceptorFactory loggingInterceptorFactory, ExecutorService executorService) {
        okHttpBuilderBuilder.i(10L, TimeUnit.SECONDS);
        okHttpBuilderBuilder.C(10L, TimeUnit.SECONDS);
        // The main interceptor is added with b, while logging and extra interceptors are added
        // with a.
        okHttpBuilderBuilder.b(interceptor);
        if (loggingInterceptorFactory != null) {
            // Added before the extra interceptors, so it comes first among those added with a.
            okHttpBuilderBuilder.a(chain -> handleRequest(loggingInterceptorFactory, chain));
        }
        if (interceptors != null) {
            for (zl0 extraInterceptor : interceptors) {
                okHttpBuilderBuilder.a(extraInterceptor);
            }
        }
        okHttpBuilderBuilder.n(new q10(executorService));
        // The configurator runs after every setting above, so it can override any of them.
        if (configurator != null) {
            configurator.configure(application, okHttpBuilderBuilder);
        }
        return okHttpBuilderBuilder.d();
    }

    @ud1
    @xv1
    public static xj1.b provideRetrofitBuilder() {
        return new xj1.b();
    }

    @ud1
    @xv1
    public static xj1 provideRetrofit(Application application, @Nullable RetrofitConfigurator configurator, xj1.b retrofitBuilder, x41 client, ClientCache clientCache, Gson gson) {
        // The configurator sees the client and cache already set. The platform and the Gson
        // converter are added after its changes.
        retrofitBuilder.c(clientCache).j(client);
        if (configurator != null) {
            configurator.configure(application, retrofitBuilder);
        }
        retrofitBuilder.a(NetworkPlatform.getPlatform()).b(ConverterFactories.create(gson));
        return retrofitBuilder.f();
    }

    @ud1
    @xv1
    public static sk1 provideRxCache(Application application, @Nullable RxCacheConfigurator configurator, @tz0("RxCacheDirectory") File cacheDirectory, Gson gson) {
        sk1.b builder = new sk1.b();
        sk1 rxCache;
        // A non-null cache from the configurator replaces the default. Otherwise the builder
        // writes to cacheDirectory using Gson.
        return (configurator == null || (rxCache = configurator.configure(application, builder)) == null) ? builder.d(cacheDirectory, new GsonSpeaker(gson)) : rxCache;
    }
}
