/*
 * Builds CoachTrainingGroundInfoModel instances for dependency injection. get() constructs the
 * model from the IRepositoryManager that one provider yields, then sets its Gson through
 * BaseModelMembersInjector using the other provider. Each get() call makes a fresh model and asks
 * both providers once. The static create and provideModel let callers build the factory, or a bare
 * model, without going through get().
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.model.CoachTrainingGroundInfoModel;
import com.google.gson.Gson;

public final class CoachTrainingGroundInfoModelFactory implements Factory<CoachTrainingGroundInfoModel> {
    public final Provider<IRepositoryManager> moduleProvider;

    public final Provider<Gson> gsonProvider;

    public CoachTrainingGroundInfoModelFactory(
            Provider<IRepositoryManager> moduleProvider, Provider<Gson> gsonProvider) {
        this.moduleProvider = moduleProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CoachTrainingGroundInfoModel get() {
        CoachTrainingGroundInfoModel instance = provideModel(moduleProvider.get());
        // Gson is set only after the constructor returns, so the constructor cannot use it.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    public static CoachTrainingGroundInfoModelFactory create(
            Provider<IRepositoryManager> moduleProvider, Provider<Gson> gsonProvider) {
        return new CoachTrainingGroundInfoModelFactory(moduleProvider, gsonProvider);
    }

    /**
     * Returns a model with no Gson set; callers that need one must inject it themselves.
     */
    public static CoachTrainingGroundInfoModel provideModel(IRepositoryManager module) {
        return new CoachTrainingGroundInfoModel(module);
    }
}
