/*
 * Dagger factory that creates a new ConfigModel on each get(). The repository manager goes into
 * the constructor, one Gson is set through BaseModelMembersInjector, and a second Gson and the
 * Application are assigned straight to the instance's fields. A component may pass the same Gson
 * provider for both Gson slots, but each slot is read separately.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ConfigModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ConfigModel for DaggerConfigComponent: the base model's Gson first, then the model's own
 * Gson and Application.
 */
public final class ConfigProviders implements Factory<ConfigModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Gson> modelGsonProvider;
    public final Provider<Application> applicationProvider;

    public ConfigProviders(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Gson> modelGsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.modelGsonProvider = modelGsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConfigModel get() {
        ConfigModel instance = new ConfigModel(repositoryManagerProvider.get());
        // Runs before the model's own gson assignment below, so if both reach the same field, the
        // value from modelGsonProvider is the one that remains.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        instance.gson = modelGsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static ConfigProviders create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Gson> modelGsonProvider, Provider<Application> applicationProvider) {
        return new ConfigProviders(repositoryManagerProvider, gsonProvider, modelGsonProvider, applicationProvider);
    }
}
