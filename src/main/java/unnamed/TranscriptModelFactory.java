/*
 * Dagger-style factory that builds a fresh TranscriptModel on every get(), never caching one. The
 * repository manager goes into the constructor. The model's inherited Gson is then set through
 * BaseModelMembersInjector. Last, its own gson and application fields are assigned directly.
 * create() and newInstance() let generated component code build the factory, or a bare model,
 * without calling constructors.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.TranscriptModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TranscriptModel on each get(): the Gson of the base model first, then the model's own
 * Gson and Application.
 */
public final class TranscriptModelFactory implements Factory<TranscriptModel> {
    /**
     * Each provider is queried anew on every get(), so the scope of the objects the model receives
     * is decided by these providers, not by this factory.
     */
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> baseGsonProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public TranscriptModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> baseGsonProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.baseGsonProvider = baseGsonProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TranscriptModel get() {
        TranscriptModel instance = newInstance(repositoryManagerProvider.get());
        // Base-class injection runs before the subclass fields are set, matching the order of a
        // superclass being initialised before its subclass.
        BaseModelMembersInjector.injectGson(instance, baseGsonProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static TranscriptModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> baseGsonProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TranscriptModelFactory(repositoryManagerProvider, baseGsonProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds a model with only its constructor argument; the Gson and Application fields stay
     * unset unless get() fills them.
     */
    public static TranscriptModel newInstance(IRepositoryManager repositoryManager) {
        return new TranscriptModel(repositoryManager);
    }
}
