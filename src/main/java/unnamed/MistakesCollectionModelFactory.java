/*
 * A factory given four providers once through create() or the constructor; each get() pulls the
 * repository manager for the constructor, then a Gson and the application for fields, so every
 * call yields a separate model.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MistakesCollectionModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MistakesCollectionModel on each get(), then sets its injected gson and application.
 */
public final class MistakesCollectionModelFactory implements Factory<MistakesCollectionModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Gson> modelGsonProvider;
    public final Provider<Application> applicationProvider;

    public MistakesCollectionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                          Provider<Gson> modelGsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.modelGsonProvider = modelGsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Stores the providers without calling any of them; nothing is built before get().
     */
    public static MistakesCollectionModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                                        Provider<Gson> modelGsonProvider, Provider<Application> applicationProvider) {
        return new MistakesCollectionModelFactory(repositoryManagerProvider, gsonProvider, modelGsonProvider, applicationProvider);
    }

    @Override
    public MistakesCollectionModel get() {
        MistakesCollectionModel instance = new MistakesCollectionModel(repositoryManagerProvider.get());
        // The Gson comes from modelGsonProvider; both field writes follow construction, so the
        // constructor runs before either value is set.
        instance.gson = modelGsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }
}
