/*
 * Injects a LawRuleModel's members from four providers, two yielding Gson and two yielding
 * Application. injectMembers first passes one Gson and one Application to the shared
 * BaseModelMembersInjector and ApplicationInjector helpers. It then uses this class's own static
 * setters, which write the model's mGson and mApplication fields. Each provider's get() is called
 * once per injectMembers call, so scoped or unscoped providers decide whether the two Gson values
 * are the same object. create and the constructor only store the providers; nothing is fetched
 * until injectMembers runs.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawRuleModel;
import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class LawRuleModelMembersInjector implements MembersInjector<LawRuleModel> {
    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<Gson> gsonProvider2;

    public final Provider<Application> applicationProvider2;

    /**
     * The parameters are positional and two pairs share a type, so swapping two Gson or two
     * Application providers still compiles but injects them into different setters.
     */
    public LawRuleModelMembersInjector(
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider2,
            Provider<Application> applicationProvider2) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider2 = applicationProvider2;
    }

    public static MembersInjector<LawRuleModel> create(
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider2,
            Provider<Application> applicationProvider2) {
        return new LawRuleModelMembersInjector(
                gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
    }

    @Override
    public void injectMembers(LawRuleModel instance) {
        // The shared helpers run before the local setters, so any field that both write ends up
        // with the value from the second provider.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        ApplicationInjector.injectApplication(instance, applicationProvider.get());
        injectGson(instance, gsonProvider2.get());
        injectApplication(instance, applicationProvider2.get());
    }

    /**
     * Static so these setters can be called with a ready value, without building an injector or
     * its providers.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.model.LawRuleModel.mGson")
    public static void injectGson(LawRuleModel instance, Gson gson) {
        instance.mGson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.LawRuleModel.mApplication")
    public static void injectApplication(LawRuleModel instance, Application application) {
        instance.mApplication = application;
    }
}
