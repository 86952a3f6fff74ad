/*
 * A Dagger factory for ScienceTestMainModel. Each get() builds a new model from the repository
 * manager. It then sets the Gson and Application fields of the base classes, and after that the
 * model's own Gson and Application fields. Every field comes from its own provider, so the factory
 * works out nothing itself.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.ScienceTestMainModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ScienceTestMainModel on every get(), then fills the base model's gson and application
 * and the model's own two fields, each from its own provider.
 */
public final class ScienceTestMainModelFactory implements Factory<ScienceTestMainModel> {
    /**
     * The repository manager is the only constructor argument. The other four providers feed
     * fields.
     */
    public final Provider<IRepositoryManager> repositoryProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;
    /**
     * The second pair feeds the model's own fields. They are separate providers from the base
     * pair, so the two Gson and the two Application values can differ unless the providers are
     * scoped.
     */
    public final Provider<Gson> gsonProvider2;
    public final Provider<Application> applicationProvider2;

    public ScienceTestMainModelFactory(Provider<IRepositoryManager> repositoryProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider2 = applicationProvider2;
    }

    public static ScienceTestMainModelFactory create(Provider<IRepositoryManager> repositoryProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2) {
        return new ScienceTestMainModelFactory(repositoryProvider, gsonProvider, applicationProvider,
                gsonProvider2, applicationProvider2);
    }

    @Override
    public ScienceTestMainModel get() {
        // Each call makes a new model. The factory keeps no instance between calls.
        ScienceTestMainModel instance = new ScienceTestMainModel(repositoryProvider.get());
        // The base-class fields are filled before the model's own fields, matching the order the
        // fields are declared in the class hierarchy.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        ((BaseLoginModel) instance).application = applicationProvider.get();
        // Every get() calls each provider exactly once, so a provider that is not scoped yields
        // new objects for each model.
        instance.gson = gsonProvider2.get();
        instance.application = applicationProvider2.get();
        return instance;
    }
}
