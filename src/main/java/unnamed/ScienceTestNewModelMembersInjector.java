/*
 * Sets the Gson and Application fields that ScienceTestNewModel declares itself, each through a
 * static method that a generated factory calls once the model is built.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ScienceTestNewModel;
import com.google.gson.Gson;
import dagger.internal.InjectedFieldSignature;

/**
 * Field injection of ScienceTestNewModel's own gson and application.
 */
public final class ScienceTestNewModelMembersInjector {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private ScienceTestNewModelMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.ScienceTestNewModel.gson")
    public static void injectGson(ScienceTestNewModel instance, Gson gson) {
        instance.gson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.ScienceTestNewModel.application")
    public static void injectApplication(ScienceTestNewModel instance, Application application) {
        instance.application = application;
    }
}
