/*
 * Fills a SuggestionModel's injected fields from three providers: one Gson goes through
 * BaseModelMembersInjector to the base model's field, another goes to the model's own gson field,
 * and the Application goes to its application field. create() and the constructor only keep the
 * providers, and values are fetched only in injectMembers().
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.SuggestionModel;
import com.google.gson.Gson;

public final class SuggestionModelInjector implements MembersInjector<SuggestionModel> {
    public final Provider<Gson> gsonProvider;

    public final Provider<Gson> gsonProvider2;

    public final Provider<Application> applicationProvider;

    public SuggestionModelInjector(
            Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<SuggestionModel> create(
            Provider<Gson> gsonProvider,
            Provider<Gson> gsonProvider2,
            Provider<Application> applicationProvider) {
        return new SuggestionModelInjector(gsonProvider, gsonProvider2, applicationProvider);
    }

    @Override
    public void injectMembers(SuggestionModel instance) {
        // The base-class field is written first, then the model's own fields. Each get() runs once
        // per injectMembers() call, so the two Gson fields receive the results of separate calls.
        BaseModelMembersInjector.injectGson(
                instance, gsonProvider.get());
        injectGson(instance, gsonProvider2.get());
        injectApplication(instance, applicationProvider.get());
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.SuggestionModel.gson")
    public static void injectGson(SuggestionModel instance, Gson gson) {
        instance.gson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.SuggestionModel.application")
    public static void injectApplication(SuggestionModel instance, Application application) {
        instance.application = application;
    }
}
