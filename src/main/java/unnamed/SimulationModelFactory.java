/*
 * A Dagger factory for SimulationTestModel. Each get() builds a new model from the repository
 * manager. It then fills the Gson and Application fields of the base classes, then the model's own
 * Gson and Application fields. Each field is read from its own provider once per call.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.SimulationTestModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SimulationTestModel on each get(): the Gson of the base model and the Application of
 * BaseLoginModel first, then the model's own Gson and Application.
 */
public final class SimulationModelFactory implements Factory<SimulationTestModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> baseGsonProvider;
    public final Provider<Application> baseApplicationProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public SimulationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> baseGsonProvider,
            Provider<Application> baseApplicationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.baseGsonProvider = baseGsonProvider;
        this.baseApplicationProvider = baseApplicationProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SimulationTestModel get() {
        // The repository manager is the only constructor argument. Everything else is set as a
        // field afterwards.
        SimulationTestModel instance = new SimulationTestModel(repositoryManagerProvider.get());
        // The base-class fields come first, through BaseModelMembersInjector and a cast to
        // BaseLoginModel, before the subclass fields.
        BaseModelMembersInjector.injectGson(instance, baseGsonProvider.get());
        ((BaseLoginModel) instance).application = baseApplicationProvider.get();
        // These are the model's own fields, fed by a second pair of providers, so their values can
        // differ from the base pair unless scoped.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * This only wraps the five providers and calls none of them until get() runs.
     */
    public static SimulationModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> baseGsonProvider,
            Provider<Application> baseApplicationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SimulationModelFactory(repositoryManagerProvider, baseGsonProvider, baseApplicationProvider, gsonProvider, applicationProvider);
    }
}
