package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.AnswerModel;
import com.google.gson.Gson;

/**
 * Builds AnswerModel through its constructor with the repository, then fills its remaining fields
 * one by one.
 */
public final class AnswerModelFactory implements Factory<AnswerModel> {
    public final Provider2<Application> application;
    public final Provider2<Gson> gson;
    public final Provider2<Gson> gsonAlt;
    public final Provider2<RepositoryManager> repository;

    public AnswerModelFactory(Provider2<RepositoryManager> provider2, Provider2<Gson> provider22, Provider2<Gson> provider23, Provider2<Application> provider24) {
        this.repository = provider2;
        this.gson = provider22;
        this.gsonAlt = provider23;
        this.application = provider24;
    }

    public static AnswerModelFactory create(Provider2<RepositoryManager> provider, Provider2<Gson> provider2, Provider2<Gson> provider22, Provider2<Application> provider3) {
        return new AnswerModelFactory(provider, provider2, provider22, provider3);
    }

    public static AnswerModel newAnswerModel(RepositoryManager repositoryManager) {
        return new AnswerModel(repositoryManager);
    }

    @Override
    public AnswerModel get() {
        AnswerModel newAnswerModel = newAnswerModel(this.repository.get());
        // The two Gson providers feed different fields. gson fills the base-model field and
        // gsonAlt fills AnswerModel's own, so swapping them changes which instance each field
        // gets.
        BaseModelMembersInjector.injectGson(newAnswerModel, this.gson.get());
        AnswerModelMembersInjector.injectMGson(newAnswerModel, this.gsonAlt.get());
        AnswerModelMembersInjector.injectMApplication(newAnswerModel, this.application.get());
        return newAnswerModel;
    }
}
