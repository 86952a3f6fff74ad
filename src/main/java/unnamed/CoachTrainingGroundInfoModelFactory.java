package unnamed;

import com.edu.dzxc.mvp.model.CoachTrainingGroundInfoModel;
import com.google.gson.Gson;

/**
 * Builds a new CoachTrainingGroundInfoModel on every get(); nothing is cached.
 */
public final class CoachTrainingGroundInfoModelFactory implements Factory<CoachTrainingGroundInfoModel> {
    public final Provider2<vi0> moduleProvider;

    public final Provider2<Gson> gsonProvider;

    public CoachTrainingGroundInfoModelFactory(
            Provider2<vi0> moduleProvider, Provider2<Gson> gsonProvider) {
        this.moduleProvider = moduleProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CoachTrainingGroundInfoModel get() {
        CoachTrainingGroundInfoModel instance = provideModel(moduleProvider.get());
        // Gson is set after construction, so the constructor cannot use it.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    public static CoachTrainingGroundInfoModelFactory create(
            Provider2<vi0> moduleProvider, Provider2<Gson> gsonProvider) {
        return new CoachTrainingGroundInfoModelFactory(moduleProvider, gsonProvider);
    }

    public static CoachTrainingGroundInfoModel provideModel(vi0 module) {
        return new CoachTrainingGroundInfoModel(module);
    }
}
