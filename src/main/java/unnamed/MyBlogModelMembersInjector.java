/*
 * Static setters that write the injected Gson and Application into the MyBlogModel fields of the
 * same names. Each one assigns its argument directly, without a null check.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MyBlogModel;
import com.google.gson.Gson;

import dagger.internal.InjectedFieldSignature;

/**
 * Field injection of MyBlogModel's own members.
 */
public final class MyBlogModelMembersInjector {
    /**
     * The class cannot be instantiated; only its static setters are called.
     */
    private MyBlogModelMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.MyBlogModel.gson")
    public static void injectGson(MyBlogModel instance, Gson gson) {
        instance.gson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.MyBlogModel.application")
    public static void injectApplication(MyBlogModel instance, Application application) {
        instance.application = application;
    }
}
