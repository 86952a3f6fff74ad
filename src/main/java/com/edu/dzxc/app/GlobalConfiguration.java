package com.edu.dzxc.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityLifecycleCallbacksImpl;
import unnamed.AppInitializer;
import unnamed.FragmentLifecycleCallbacksImpl;
import unnamed.GlobalHttpHandlerImpl;
import unnamed.HttpLogPrinter;
import unnamed.TokenInterceptor;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 配置 façade 启动框架必须的一些参数和信息
 *
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * The server address is read from this SharedPreferences file and key, so a run or a test can
     * point the app at another server; without it the default below is used.
     */
    public static final String PREFS_NAME = "DrivingTest";
    public static final String KEY_BASE_URL = "base_url";
    public static final String DEFAULT_BASE_URL = "https://app.example/";

    /**
     * Applies the global options of the framework.
     *
     * @param context where the method was called.
     * @param builder builder to configure the framework
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Initializate the log utility.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        // Configure extra module necessary.
        builder.baseurl(getBaseUrl(context))
                .responseErrorListener(new GlobalHttpHandlerImpl())
                .globalHttpHandler(new TokenInterceptor(context))
                .formatPrinter(new HttpLogPrinter())
                .gsonConfiguration((con, gson) -> configureGson(con, gson))
                .retrofitConfiguration((con, retrofit) -> configureNoop(con, retrofit))
                .okhttpConfiguration((con, httpClient) -> configureHttpClient(con, httpClient))
                .rxCacheConfiguration((con, options) -> configureOptions(con, options));
    }

    /**
     * The server address: the {@link #KEY_BASE_URL} entry of the {@link #PREFS_NAME} preferences,
     * else {@link #DEFAULT_BASE_URL}.
     */
    public static String getBaseUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    /**
     * Registers the activity lifecycle callbacks of the app.
     *
     * @param context where the method was called.
     * @param lifecycles lifecycle handlers.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // This appends, so any callbacks already in the list stay registered.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * Registers the fragment lifecycle callbacks of the app.
     *
     * @param context where the method was called.
     * @param lifecycles lifecycle handlers.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // This appends, so any callbacks already in the list stay registered.
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    /**
     * Registers the application lifecycle handlers of the app.
     *
     * @param context where the method was called.
     * @param lifecycles lifecycle handlers.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // This appends, so any handlers already in the list stay registered.
        lifecycles.add(new AppInitializer());
    }

    /**
     * Leaves the given builder unchanged.
     *
     * @param context where the method was called.
     * @param builder builder that is left as it is.
     */
    public static void configureNoop(final Context context, final Retrofit.Builder builder) {
        // Nothing to do.
    }

    /**
     * Configure the httpClient: timeout and persistent cookies.
     *
     * @param context where the method was called.
     * @param builder builder to configure the httpClient
     */
    public static void configureHttpClient(Context context, OkHttpClient.Builder builder) {
        // Ten seconds, as the write timeout. This is the only timeout set here.
        final int timeout = 10;
        // SetCookieCache keeps cookies in memory, and SharedPrefsCookiePersistor writes them
        // through the context so they outlive the process.
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        // Cookies are kept in the shared preferences
        builder.cookieJar(new PersistentCookieJar(
                new SetCookieCache(), new SharedPrefsCookiePersistor(context)
        ));
    }

    /**
     * Configures the options builder.
     *
     * @param context where the method was called.
     * @param builder builder to configure.
     * @return always null.
     */
    public static RxCache configureOptions(final Context context, final RxCache.Builder builder) {
        // This sets the flag on the builder, but the method itself always returns null, so the
        // framework builds the RxCache itself from this builder.
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    /**
     * Configura la funcionalidad de serializacion a traves de gson.
     *
     * @param context where the method was called.
     * @param builder the builder of the gson engine engine.
     */
    public static void configureGson(Context context, GsonBuilder builder) {
        // Null fields are written as JSON null rather than being left out of the output.
        builder.serializeNulls();
        // Maps with non-primitive keys are written as arrays of key/value pairs instead of using
        // the key's toString.
        builder.enableComplexMapKeySerialization();
    }

    /**
     * Prints debug information of the application configuration.
     *
     * @return formatted text with attributes.
     */
    @Override
    public String toString() {
        // Fixed text, because this class has no fields to print.
        return "\"GlobalConfiguration\":{}";
    }
}
