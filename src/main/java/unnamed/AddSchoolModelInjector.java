/*
 * Fills an AddSchoolModel's injected fields from three providers: one Gson goes through
 * BaseModelMembersInjector to the base model's field, a second Gson goes to the model's own mGson,
 * and the Application goes to its application field. create() and the constructor only keep the
 * providers, and no value is fetched until injectMembers() runs.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.AddSchoolModel;
import com.google.gson.Gson;

public final class AddSchoolModelInjector implements MembersInjector<AddSchoolModel> {
    public final Provider<Gson> gsonProvider;

    public final Provider<Gson> gsonProvider2;

    public final Provider<Application> applicationProvider;

    public AddSchoolModelInjector(
            Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<AddSchoolModel> create(
            Provider<Gson> gsonProvider,
            Provider<Gson> gsonProvider2,
            Provider<Application> applicationProvider) {
        return new AddSchoolModelInjector(gsonProvider, gsonProvider2, applicationProvider);
    }

    @Override
    public void injectMembers(AddSchoolModel instance) {
        // The base-class field is written before the model's own fields. Each provider's get()
        // runs once per injectMembers() call, so a provider that creates a new object per call
        // gives the two Gson fields separate instances.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        injectGson(instance, gsonProvider2.get());
        injectApplication(instance, applicationProvider.get());
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.AddSchoolModel.mGson")
    public static void injectGson(AddSchoolModel instance, Gson gson) {
        instance.mGson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.AddSchoolModel.application")
    public static void injectApplication(AddSchoolModel instance, Application application) {
        instance.application = application;
    }
}
