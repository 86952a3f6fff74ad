/*
 * Supplies AnswerModel instances for dependency injection: get() builds one from the repository
 * manager, then fills its injected fields from the remaining providers. Two separate Gson
 * providers feed two different fields, one declared for the base model and one for AnswerModel
 * itself.
 */
package unnamed;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.AnswerModel;
import com.google.gson.Gson;

public final class AnswerModelFactory implements Factory<AnswerModel> {
    public final Provider<Application> application;
    public final Provider<Gson> gson;
    /**
     * Second Gson source, written into AnswerModel's mGson field, separate from the base-class
     * Gson taken from gson.
     */
    public final Provider<Gson> gsonAlt;
    public final Provider<IRepositoryManager> repository;

    public AnswerModelFactory(Provider<IRepositoryManager> provider2, Provider<Gson> provider22, Provider<Gson> provider23, Provider<Application> provider24) {
        this.repository = provider2;
        this.gson = provider22;
        this.gsonAlt = provider23;
        this.application = provider24;
    }

    public static AnswerModelFactory create(Provider<IRepositoryManager> provider, Provider<Gson> provider2, Provider<Gson> provider22, Provider<Application> provider3) {
        return new AnswerModelFactory(provider, provider2, provider22, provider3);
    }

    public static AnswerModel newAnswerModel(IRepositoryManager repositoryManager) {
        return new AnswerModel(repositoryManager);
    }

    @Override
    public AnswerModel get() {
        // Construction comes first because the injectors below write into the existing object;
        // base-class fields are set before AnswerModel's own.
        AnswerModel newAnswerModel = newAnswerModel(this.repository.get());
        BaseModelMembersInjector.injectGson(newAnswerModel, this.gson.get());
        AnswerModelMembersInjector.injectMGson(newAnswerModel, this.gsonAlt.get());
        AnswerModelMembersInjector.injectMApplication(newAnswerModel, this.application.get());
        return newAnswerModel;
    }
}
