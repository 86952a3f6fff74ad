/*
 * Supplies the simulation exam entry screen's model. get() constructs a fresh
 * SimulationTestMainModel around the repository manager, then sets a Gson and an Application at
 * each of three levels of its class chain, taking every value from that level's own provider. The
 * seven providers are fixed at construction, create() is the static route to the same constructor,
 * and nothing is cached between calls.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.SimulationTestMainModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SimulationTestMainModel on every get(), then fills gson and application level by level:
 * the base model, VipNewModel, then the model's own fields, each pair from its own providers.
 */
public final class SimulationTestMainModelFactory implements Factory<SimulationTestMainModel> {
    /**
     * Feeds only the model's constructor. The six providers after it come in Gson/Application
     * pairs, one pair per level, in the order get() uses them.
     */
    public final Provider<IRepositoryManager> repositoryProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Gson> gsonProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<Gson> gsonProvider3;
    public final Provider<Application> applicationProvider3;

    public SimulationTestMainModelFactory(Provider<IRepositoryManager> repositoryProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2,
            Provider<Gson> gsonProvider3, Provider<Application> applicationProvider3) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.gsonProvider3 = gsonProvider3;
        this.applicationProvider3 = applicationProvider3;
    }

    public static SimulationTestMainModelFactory create(Provider<IRepositoryManager> repositoryProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2,
            Provider<Gson> gsonProvider3, Provider<Application> applicationProvider3) {
        return new SimulationTestMainModelFactory(repositoryProvider, gsonProvider, applicationProvider,
                gsonProvider2, applicationProvider2, gsonProvider3, applicationProvider3);
    }

    @Override
    public SimulationTestMainModel get() {
        SimulationTestMainModel instance = new SimulationTestMainModel(repositoryProvider.get());
        // Base level first: the Gson goes through BaseModelMembersInjector. The cast on the next
        // line makes the Application write land on the field as BaseLoginModel declares it, while
        // the plain instance.application further down addresses that name as the model class sees
        // it.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        ((BaseLoginModel) instance).application = applicationProvider.get();
        // Middle level: the second provider pair fills the VipNewModel fields through its members
        // injector.
        VipNewModelMembersInjector.injectMGson(instance, gsonProvider2.get());
        VipNewModelMembersInjector.injectMApplication(instance, applicationProvider2.get());
        // Last come the model's own gson and application fields, each from the third provider
        // pair.
        instance.gson = gsonProvider3.get();
        instance.application = applicationProvider3.get();
        return instance;
    }
}
