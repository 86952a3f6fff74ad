/*
 * A Dagger module that builds the networking stack as singletons: an OkHttp client, a Retrofit
 * instance on top of it, an RxCache and an RxErrorHandler. Each builder is provided on its own and
 * then filled in by the matching provide method. Optional configurator hooks get that builder so
 * callers can adjust it. The OkHttp and Retrofit hooks run before build, and the RxCache hook may
 * replace the whole cache. Retrofit needs the built client, a base URL and Gson, so the client is
 * set up first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public abstract class NetworkModule {
    /**
     * Seconds, the same value as the connect and read timeouts set in provideOkHttpClient.
     */
    public static final int TIMEOUT_SECONDS = 10;

    /**
     * Gets the builder after the module's own timeouts, interceptors and dispatcher are set, so
     * its changes win over them.
     */
    public interface HttpClientConfigurator {
        void configure(@NonNull Context context, @NonNull OkHttpClient.Builder okHttpBuilderBuilder);
    }

    /**
     * Called inside provideRetrofit with a builder that already has its base URL and client.
     */
    public interface RetrofitConfigurator {
        void configure(@NonNull Context context, @NonNull Retrofit.Builder retrofitBuilder);
    }

    /**
     * Returning null falls back to the default Gson-backed persistence in the cache directory; a
     * non-null result is used as it is.
     */
    public interface RxCacheConfigurator {
        RxCache configure(@NonNull Context context, @NonNull RxCache.Builder rxCacheBuilder);
    }

    /**
     * Exposes RequestInterceptor as the Interceptor that the client is built with.
     */
    @Binds
    public abstract Interceptor bindInterceptor(RequestInterceptor interceptor);

    // Lets the handler replace the request before the chain proceeds with it
    public static Response handleRequest(GlobalHttpHandler loggingInterceptorFactory, Interceptor.Chain chain) throws IOException {
        return chain.proceed(loggingInterceptorFactory.onHttpRequestBefore(chain, chain.request()));
    }

    @Provides
    @Singleton
    public static OkHttpClient.Builder provideOkHttpBuilder() {
        // A singleton, so the builder that provideOkHttpClient fills in is this same instance
        // wherever it is injected.
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    public static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener responseErrorListener) {
        // Ties the handler to the application and sends response errors to the injected listener.
        return RxErrorHandler.builder().with(application).responseErrorListener(responseErrorListener).build();
    }

    @Named("RxCacheDirectory")
    @Provides
    @Singleton
    public static File provideRxCacheDirectory(File cacheDir) {
        // Places the cache in an RxCache subfolder of the injected cache directory, passing it
        // through CacheUtils.ensureDir.
        return CacheUtils.ensureDir(new File(cacheDir, "RxCache"));
    }

    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient(Application application, @Nullable HttpClientConfigurator configurator, OkHttpClient.Builder okHttpBuilderBuilder, Interceptor interceptor, @Nullable List<Interceptor> interceptors, @Nullable GlobalHttpHandler loggingInterceptorFactory, ExecutorService executorService) {
        // Connect and read timeouts are ten seconds each; the write timeout keeps the builder's
        // setting.
        okHttpBuilderBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        okHttpBuilderBuilder.readTimeout(10L, TimeUnit.SECONDS);
        // The main interceptor is added as a network interceptor, while logging and extra
        // interceptors are added as application interceptors.
        okHttpBuilderBuilder.addNetworkInterceptor(interceptor);
        if (loggingInterceptorFactory != null) {
            // Added before the extra interceptors, so it comes first among the application interceptors.
            okHttpBuilderBuilder.addInterceptor(chain -> handleRequest(loggingInterceptorFactory, chain));
        }
        // A null list adds nothing. Otherwise the list order becomes the interceptor order.
        if (interceptors != null) {
            for (Interceptor extraInterceptor : interceptors) {
                okHttpBuilderBuilder.addInterceptor(extraInterceptor);
            }
        }
        // Runs calls on the injected executor service instead of OkHttp's default pool.
        okHttpBuilderBuilder.dispatcher(new Dispatcher(executorService));
        if (configurator != null) {
            // The last step before build, so it sees and may change everything set above.
            configurator.configure(application, okHttpBuilderBuilder);
        }
        return okHttpBuilderBuilder.build();
    }

    @Provides
    @Singleton
    public static Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public static Retrofit provideRetrofit(Application application, @Nullable RetrofitConfigurator configurator, Retrofit.Builder retrofitBuilder, OkHttpClient client, HttpUrl clientCache, Gson gson) {
        // The HttpUrl parameter is the base URL that every service path resolves against.
        retrofitBuilder.baseUrl(clientCache).client(client);
        if (configurator != null) {
            configurator.configure(application, retrofitBuilder);
        }
        // Added after the configurator hook, so any call adapter or converter factories that hook
        // adds are registered ahead of these.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        return retrofitBuilder.build();
    }

    @Provides
    @Singleton
    public static RxCache provideRxCache(Application application, @Nullable RxCacheConfigurator configurator, @Named("RxCacheDirectory") File cacheDirectory, Gson gson) {
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache;
        // Uses the configurator's cache when it returns one. Otherwise, or with no configurator,
        // it builds Gson persistence in cacheDirectory from the same builder the hook received.
        return (configurator == null || (rxCache = configurator.configure(application, builder)) == null) ? builder.persistence(cacheDirectory, new GsonSpeaker(gson)) : rxCache;
    }
}
