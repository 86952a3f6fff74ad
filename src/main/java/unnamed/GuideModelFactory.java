/*
 * Dagger factory that builds a new GuideModel on every get call: it constructs the model from the
 * repository manager, then fills the base model's Gson field and GuideModel's own Gson and
 * Application fields from their providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.edu.dzxc.mvp.model.GuideModel;
import com.google.gson.Gson;

public final class GuideModelFactory implements Factory<GuideModel> {
    public final Provider<IRepositoryManager> dataManagerProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * Separate from gsonProvider: this one feeds GuideModel's own Gson field, the other the base
     * model's.
     */
    public final Provider<Gson> mGsonProvider;
    public final Provider<Application> mApplicationProvider;

    public GuideModelFactory(Provider<IRepositoryManager> dataManagerProvider, Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static GuideModelFactory create(Provider<IRepositoryManager> dataManagerProvider, Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new GuideModelFactory(dataManagerProvider, gsonProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructs only; a model made here has none of its injected fields set.
     */
    public static GuideModel newInstance(IRepositoryManager dataManager) {
        return new GuideModel(dataManager);
    }

    @Override
    public GuideModel get() {
        GuideModel instance = newInstance(dataManagerProvider.get());
        // The base model's field is filled before GuideModel's own fields.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        GuideModelMembersInjector.injectMGson(instance, mGsonProvider.get());
        GuideModelMembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
