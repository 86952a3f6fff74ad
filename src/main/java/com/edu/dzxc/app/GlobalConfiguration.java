package com.edu.dzxc.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityLifecycleCallbacksImpl;
import unnamed.AppInitializer;
import unnamed.FragmentLifecycleCallbacksImpl;
import unnamed.GlobalHttpHandlerImpl;
import unnamed.HttpLogPrinter;
import unnamed.TokenInterceptor;
import unnamed.e7;
import unnamed.ge0;
import unnamed.sk1;
import unnamed.tt;
import unnamed.x41;
import unnamed.xj1;

/**
 * 配置 façade 启动框架必须的一些参数和信息
 *
 */
public final class GlobalConfiguration implements tt {

    /**
     * Applies the global options of the framework.
     *
     * @param context where the method was called.
     * @param builder builder to configure the framework
     */
    @Override
    public void b(Context context, ge0.b builder) {
        // Initializate the log utility.
        builder.D(RequestInterceptor.Level.NONE);

        // Configure extra module necessary.
        builder.s("https://app.example/")
                .A(new GlobalHttpHandlerImpl())
                .y(new TokenInterceptor(context))
                .E(new HttpLogPrinter())
                .z((con, gson) -> configureGson(con, gson))
                .F((con, retrofit) -> configureNoop(con, retrofit))
                .C((con, httpClient) -> configureHttpClient(con, httpClient))
                .G((con, options) -> configureOptions(con, options));
    }

    /**
     * Registers the activity lifecycle callbacks of the app.
     *
     * @param context where the method was called.
     * @param lifecycles lifecycle handlers.
     */
    @Override
    public void d(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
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
    public void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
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
    public void c(Context context, List<e7> lifecycles) {
        // This appends, so any handlers already in the list stay registered.
        lifecycles.add(new AppInitializer());
    }

    /**
     * Leaves the given builder unchanged.
     *
     * @param context where the method was called.
     * @param builder builder that is left as it is.
     */
    public static void configureNoop(final Context context, final xj1.b builder) {
        // Nothing to do.
    }

    /**
     * Configure the httpClient: timeout and persistent cookies.
     *
     * @param context where the method was called.
     * @param builder builder to configure the httpClient
     */
    public static void configureHttpClient(Context context, x41.b builder) {
        // Ten seconds, passed to J. This is the only timeout set here.
        final int timeout = 10;
        // SetCookieCache keeps cookies in memory, and SharedPrefsCookiePersistor writes them
        // through the context so they outlive the process.
        builder.J(timeout, TimeUnit.SECONDS);
        // Cookies are kept in the shared preferences
        builder.m(new PersistentCookieJar(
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
    public static sk1 configureOptions(final Context context, final sk1.b builder) {
        // This sets the flag on the builder, but the method itself always returns null, so G gets
        // no sk1 instance from here.
        builder.f(true);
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
