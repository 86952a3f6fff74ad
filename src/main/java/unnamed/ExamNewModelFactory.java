package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ExamNewModel;
import com.google.gson.Gson;

public final class ExamNewModelFactory implements Factory<ExamNewModel> {
    public final Provider2<Application> modelAppProvider;
    public final Provider2<Application> vipAppProvider;
    public final Provider2<Application> baseAppProvider;
    public final Provider2<RepositoryManager> apiProvider;
    public final Provider2<Gson> modelGsonProvider;
    public final Provider2<Gson> vipGsonProvider;
    public final Provider2<Gson> baseGsonProvider;

    public ExamNewModelFactory(Provider2<RepositoryManager> apiProvider, Provider2<Gson> baseGsonProvider, Provider2<Application> baseAppProvider, Provider2<Gson> vipGsonProvider, Provider2<Application> vipAppProvider, Provider2<Gson> modelGsonProvider, Provider2<Application> modelAppProvider) {
        this.apiProvider = apiProvider;
        this.baseGsonProvider = baseGsonProvider;
        this.baseAppProvider = baseAppProvider;
        this.vipGsonProvider = vipGsonProvider;
        this.vipAppProvider = vipAppProvider;
        this.modelGsonProvider = modelGsonProvider;
        this.modelAppProvider = modelAppProvider;
    }

    @Override
    public ExamNewModel get() {
        ExamNewModel newInstance = newInstance(this.apiProvider.get());
        BaseModelMembersInjector.injectGson(newInstance, this.baseGsonProvider.get());
        ApplicationInjector.injectApplication(newInstance, this.baseAppProvider.get());
        VipNewModelMembersInjector.injectMGson(newInstance, this.vipGsonProvider.get());
        VipNewModelMembersInjector.injectMApplication(newInstance, this.vipAppProvider.get());
        ModelInjector.injectGson(newInstance, this.modelGsonProvider.get());
        ModelInjector.injectApplication(newInstance, this.modelAppProvider.get());
        return newInstance;
    }

    public static ExamNewModelFactory create(Provider2<RepositoryManager> apiProvider, Provider2<Gson> baseGsonProvider, Provider2<Application> baseAppProvider, Provider2<Gson> vipGsonProvider, Provider2<Application> vipAppProvider, Provider2<Gson> modelGsonProvider, Provider2<Application> modelAppProvider) {
        return new ExamNewModelFactory(apiProvider, baseGsonProvider, baseAppProvider, vipGsonProvider, vipAppProvider, modelGsonProvider, modelAppProvider);
    }

    public static ExamNewModel newInstance(RepositoryManager repositoryManager) {
        return new ExamNewModel(repositoryManager);
    }
}
