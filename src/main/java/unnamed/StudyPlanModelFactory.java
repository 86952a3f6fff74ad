/*
 * Factory that builds a StudyPlanModel on each get() call. The model is constructed from the
 * repository manager, then receives Gson and Application twice: first through
 * BaseModelMembersInjector and ApplicationInjector, then through StudyPlanModelInjector. Nothing
 * is cached, so each call yields a fresh model with its own injections.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.StudyPlanModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudyPlanModelFactory implements Factory<StudyPlanModel> {
    public final Provider<IRepositoryManager> serviceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Gson> gsonProvider2;
    public final Provider<Application> applicationProvider2;

    public StudyPlanModelFactory(Provider<IRepositoryManager> serviceProvider, Provider<Gson> gsonProvider,
                                 Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
                                 Provider<Application> applicationProvider2) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider2 = applicationProvider2;
    }

    public static StudyPlanModelFactory create(Provider<IRepositoryManager> serviceProvider,
                                               Provider<Gson> gsonProvider,
                                               Provider<Application> applicationProvider,
                                               Provider<Gson> gsonProvider2,
                                               Provider<Application> applicationProvider2) {
        return new StudyPlanModelFactory(serviceProvider, gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
    }

    /**
     * Constructor-only step, with no field injection; get() adds the injections after this
     * returns.
     */
    public static StudyPlanModel provideStudyPlanModel(IRepositoryManager repositoryManager) {
        return new StudyPlanModel(repositoryManager);
    }

    @Override
    public StudyPlanModel get() {
        // The base injections run before the StudyPlanModelInjector ones, so where both injectors
        // write the same field, the value from gsonProvider2 and applicationProvider2 is the one
        // left.
        StudyPlanModel instance = provideStudyPlanModel(serviceProvider.get());
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        ApplicationInjector.injectApplication(instance, applicationProvider.get());
        StudyPlanModelInjector.injectGson(instance, gsonProvider2.get());
        StudyPlanModelInjector.injectApplication(instance, applicationProvider2.get());
        return instance;
    }
}
