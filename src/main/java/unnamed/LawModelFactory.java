/*
 * A Dagger factory for LawModel: each get call builds a new instance from the repository manager,
 * then sets the Gson of its base model through BaseModelMembersInjector, then sets the model's own
 * mGson and mApplication fields. Nothing is cached here, so any single-instance behavior comes
 * from the component that holds this factory.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LawModel on the repository manager, then fills the Gson of its base model and its own
 * Gson and Application fields.
 */
public final class LawModelFactory implements Factory<LawModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * A separate provider from gsonProvider, used for the model's own mGson; the two may give the
     * same Gson, depending on the bindings.
     */
    public final Provider<Gson> mGsonProvider;
    public final Provider<Application> mApplicationProvider;

    public LawModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static LawModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new LawModelFactory(repositoryManagerProvider, gsonProvider, mGsonProvider, mApplicationProvider);
    }

    @Override
    public LawModel get() {
        LawModel instance = new LawModel(repositoryManagerProvider.get());
        // These fields are set after construction, so the LawModel constructor must not use them.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
        return instance;
    }
}
