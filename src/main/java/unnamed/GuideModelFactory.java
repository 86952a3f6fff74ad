package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.GuideModel;
import com.google.gson.Gson;

/**
 * Every get() builds a new GuideModel. Only the repository manager goes to the constructor.
 */
public final class GuideModelFactory implements Factory<GuideModel> {
    public final Provider2<RepositoryManager> dataManagerProvider;
    public final Provider2<Gson> gsonProvider;
    public final Provider2<Gson> mGsonProvider;
    public final Provider2<Application> mApplicationProvider;

    public GuideModelFactory(Provider2<RepositoryManager> dataManagerProvider, Provider2<Gson> gsonProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static GuideModelFactory create(Provider2<RepositoryManager> dataManagerProvider, Provider2<Gson> gsonProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        return new GuideModelFactory(dataManagerProvider, gsonProvider, mGsonProvider, mApplicationProvider);
    }

    public static GuideModel newInstance(RepositoryManager dataManager) {
        return new GuideModel(dataManager);
    }

    @Override
    public GuideModel get() {
        GuideModel instance = newInstance(dataManagerProvider.get());
        // The Gson and Application fields are set after construction: gsonProvider feeds the base
        // class field, and mGsonProvider feeds GuideModel's own.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        GuideModelMembersInjector.injectMGson(instance, mGsonProvider.get());
        GuideModelMembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
