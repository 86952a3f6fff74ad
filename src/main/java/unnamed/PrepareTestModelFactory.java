/*
 * Dagger factory returning a fresh PrepareTestModel from each get call: the model is constructed
 * with the repository manager, then its base Gson field and its own Gson and Application fields
 * are set from the providers.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.PrepareTestModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrepareTestModelFactory implements Factory<PrepareTestModel> {
    public final Provider<IRepositoryManager> dataManagerProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * Distinct from gsonProvider: this one feeds PrepareTestModel's own Gson field, the other the
     * base model's.
     */
    public final Provider<Gson> mGsonProvider;
    public final Provider<Application> mApplicationProvider;

    public PrepareTestModelFactory(Provider<IRepositoryManager> dataManagerProvider, Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static PrepareTestModelFactory create(Provider<IRepositoryManager> dataManagerProvider, Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PrepareTestModelFactory(dataManagerProvider, gsonProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only runs the constructor; the injected fields are left unset here.
     */
    public static PrepareTestModel newInstance(IRepositoryManager dataManager) {
        return new PrepareTestModel(dataManager);
    }

    @Override
    public PrepareTestModel get() {
        PrepareTestModel instance = newInstance(dataManagerProvider.get());
        // The base model's field is set before the PrepareTestModel fields.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        PrepareTestModelMembersInjector.injectMGson(instance, mGsonProvider.get());
        PrepareTestModelMembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
