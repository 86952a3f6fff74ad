package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.PrepareTestModel;
import com.google.gson.Gson;

/**
 * Every get() builds a new PrepareTestModel and injects its fields. Nothing is cached here.
 */
public final class PrepareTestModelFactory implements Factory<PrepareTestModel> {
    public final Provider2<RepositoryManager> dataManagerProvider;
    public final Provider2<Gson> gsonProvider;
    public final Provider2<Gson> mGsonProvider;
    public final Provider2<Application> mApplicationProvider;

    public PrepareTestModelFactory(Provider2<RepositoryManager> dataManagerProvider, Provider2<Gson> gsonProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static PrepareTestModelFactory create(Provider2<RepositoryManager> dataManagerProvider, Provider2<Gson> gsonProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        return new PrepareTestModelFactory(dataManagerProvider, gsonProvider, mGsonProvider, mApplicationProvider);
    }

    public static PrepareTestModel newInstance(RepositoryManager dataManager) {
        return new PrepareTestModel(dataManager);
    }

    @Override
    public PrepareTestModel get() {
        // The constructor receives only the repository manager. Gson and Application are set
        // afterwards, so they are still unset while the constructor runs.
        PrepareTestModel instance = newInstance(dataManagerProvider.get());
        // gsonProvider feeds the base class field, and mGsonProvider feeds the model's own mGson.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        PrepareTestModelMembersInjector.injectMGson(instance, mGsonProvider.get());
        PrepareTestModelMembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
