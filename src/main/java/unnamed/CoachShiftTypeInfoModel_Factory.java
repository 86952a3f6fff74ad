/*
 * Supplies a new CoachShiftTypeInfoModel on each get(). The model is built with the repository
 * manager and then given the base model's Gson through BaseModelMembersInjector. Unlike
 * ChooseSchoolModelFactory and CoachShiftTypeModelFactory, it sets no model-level gson or
 * application. create() only calls the constructor.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachShiftTypeInfoModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CoachShiftTypeInfoModel and sets the base model's Gson.
 */
public final class CoachShiftTypeInfoModel_Factory implements Factory<CoachShiftTypeInfoModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;

    public CoachShiftTypeInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CoachShiftTypeInfoModel get() {
        CoachShiftTypeInfoModel instance = new CoachShiftTypeInfoModel(repositoryManagerProvider.get());
        // The Gson provider is read on every get(), so each model holds whatever instance it
        // returns at that moment.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    public static CoachShiftTypeInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider) {
        return new CoachShiftTypeInfoModel_Factory(repositoryManagerProvider, gsonProvider);
    }
}
