/*
 * Static setters that write a Gson and an Application into an existing MapModel; each copies its
 * argument into the named field with no check, and the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MapModel;
import com.google.gson.Gson;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets MapModel's own injected fields (its Gson and Application).
 */
public final class MapModelMembersInjector {
    private MapModelMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.MapModel.gson")
    public static void injectGson(MapModel instance, Gson gson) {
        instance.gson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.MapModel.application")
    public static void injectApplication(MapModel instance, Application application) {
        instance.application = application;
    }
}
