/*
 * Static setters that store the Application in the application field of three model types, with
 * one overload per type.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.CommunityModel;
import com.edu.dzxc.mvp.model.MyBlogModel;

import dagger.internal.InjectedFieldSignature;

/**
 * Field injection of the Application member of the models that declare one.
 */
public final class ApplicationInjector {
    /**
     * Private so the class is used only through its static methods.
     */
    private ApplicationInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.CommunityModel.application")
    public static void injectApplication(CommunityModel instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.MyBlogModel.application")
    public static void injectApplication(MyBlogModel instance, Application application) {
        instance.application = application;
    }

    /**
     * Which overload runs is fixed at compile time by the declared type of the argument, not by
     * the object's runtime class.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.model.BaseLoginModel.application")
    public static void injectApplication(com.edu.dzxc.mvp.model.BaseLoginModel instance, Application application) {
        instance.application = application;
    }
}
