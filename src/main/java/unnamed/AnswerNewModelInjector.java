/*
 * Fills an AnswerNewModel's Gson and Application fields from six providers, given as three pairs.
 * injectMembers sets them in layers. First it goes through BaseModelMembersInjector and
 * ApplicationInjector, then through VipNewModelMembersInjector, and last through this class's own
 * injectGson and injectApplication. Each layer takes its values from its own pair of providers.
 */
package unnamed;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.AnswerNewModel;
import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.google.gson.Gson;

public final class AnswerNewModelInjector implements MembersInjector<AnswerNewModel> {
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Gson> gsonProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<Gson> gsonProvider3;
    public final Provider<Application> applicationProvider3;

    public AnswerNewModelInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2, Provider<Gson> gsonProvider3, Provider<Application> applicationProvider3) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.gsonProvider3 = gsonProvider3;
        this.applicationProvider3 = applicationProvider3;
    }

    /**
     * A plain factory; the six providers must be passed in the order the constructor lists them.
     */
    public static MembersInjector<AnswerNewModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2, Provider<Gson> gsonProvider3, Provider<Application> applicationProvider3) {
        return new AnswerNewModelInjector(gsonProvider, applicationProvider, gsonProvider2, applicationProvider2, gsonProvider3, applicationProvider3);
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.AnswerNewModel.mApplication")
    public static void injectApplication(AnswerNewModel instance, Application mApplication) {
        // Although the signature names mApplication, the value goes into application4; likewise,
        // injectGson writes gson2.
        instance.application4 = mApplication;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.AnswerNewModel.mGson")
    public static void injectGson(AnswerNewModel instance, Gson mGson) {
        instance.gson2 = mGson;
    }

    @Override
    public void injectMembers(AnswerNewModel instance) {
        // The calls run in this fixed order and each provider is read once per call; an exception
        // from any get() stops the method, leaving the later fields unset.
        BaseModelMembersInjector.injectGson(instance, this.gsonProvider.get());
        ApplicationInjector.injectApplication(instance, this.applicationProvider.get());
        VipNewModelMembersInjector.injectMGson(instance, this.gsonProvider2.get());
        VipNewModelMembersInjector.injectMApplication(instance, this.applicationProvider2.get());
        // This class's own fields come last, after the ones set through the other injectors.
        injectGson(instance, this.gsonProvider3.get());
        injectApplication(instance, this.applicationProvider3.get());
    }
}
