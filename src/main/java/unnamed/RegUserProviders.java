/*
 * Builds a new RegUserModel on each get(). It constructs the model with the repository manager,
 * sets the base model's Gson through BaseModelMembersInjector, then sets the model's own gson and
 * application fields. The three providers after the repository manager are read once each, in that
 * order.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.RegUserModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RegUserModel for DaggerRegUserComponent: the base model's Gson first, then the model's own
 * Gson and Application.
 */
public final class RegUserProviders implements Factory<RegUserModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Gson> modelGsonProvider;
    public final Provider<Application> applicationProvider;

    public RegUserProviders(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Gson> modelGsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.modelGsonProvider = modelGsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RegUserModel get() {
        RegUserModel instance = new RegUserModel(repositoryManagerProvider.get());
        // The base class's Gson goes through BaseModelMembersInjector first, so the model's own
        // fields are set afterwards.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        // If RegUserModel declares no gson field of its own, this names the base field and
        // replaces the value set on the line above, so modelGsonProvider's Gson is the one kept.
        instance.gson = modelGsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static RegUserProviders create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Gson> modelGsonProvider, Provider<Application> applicationProvider) {
        return new RegUserProviders(repositoryManagerProvider, gsonProvider, modelGsonProvider, applicationProvider);
    }
}
