/*
 * Dagger factory that builds ExamNewModel. get() constructs the model from the repository manager,
 * then fills the Gson and Application dependencies at three levels in a fixed order:
 * BaseModelMembersInjector, then VipNewModelMembersInjector, then the model's own mGson and
 * mApplication fields. Each of the seven providers is asked once per get() call, so whether
 * instances are shared depends on how those providers are scoped.
 */
package unnamed;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.ExamNewModel;
import com.google.gson.Gson;

public final class ExamNewModelFactory implements Factory<ExamNewModel> {
    public final Provider<Application> modelAppProvider;
    public final Provider<Application> vipAppProvider;
    public final Provider<Application> baseAppProvider;
    public final Provider<IRepositoryManager> apiProvider;
    public final Provider<Gson> modelGsonProvider;
    public final Provider<Gson> vipGsonProvider;
    public final Provider<Gson> baseGsonProvider;

    public ExamNewModelFactory(Provider<IRepositoryManager> apiProvider, Provider<Gson> baseGsonProvider, Provider<Application> baseAppProvider, Provider<Gson> vipGsonProvider, Provider<Application> vipAppProvider, Provider<Gson> modelGsonProvider, Provider<Application> modelAppProvider) {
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
        // Construction comes first, and every injection below writes into this one instance.
        ExamNewModel newInstance = newInstance(this.apiProvider.get());
        // The base-level members are filled first, the Vip-level ones next, and the model's own
        // fields last. Keep that order when adding a level.
        BaseModelMembersInjector.injectGson(newInstance, this.baseGsonProvider.get());
        ApplicationInjector.injectApplication(newInstance, this.baseAppProvider.get());
        VipNewModelMembersInjector.injectMGson(newInstance, this.vipGsonProvider.get());
        VipNewModelMembersInjector.injectMApplication(newInstance, this.vipAppProvider.get());
        // Assigned directly rather than through an injector, so mGson and mApplication must stay
        // visible to this package.
        newInstance.mGson = this.modelGsonProvider.get();
        newInstance.mApplication = this.modelAppProvider.get();
        return newInstance;
    }

    /**
     * Only wraps the seven providers. Nothing is resolved until get() is called.
     */
    public static ExamNewModelFactory create(Provider<IRepositoryManager> apiProvider, Provider<Gson> baseGsonProvider, Provider<Application> baseAppProvider, Provider<Gson> vipGsonProvider, Provider<Application> vipAppProvider, Provider<Gson> modelGsonProvider, Provider<Application> modelAppProvider) {
        return new ExamNewModelFactory(apiProvider, baseGsonProvider, baseAppProvider, vipGsonProvider, vipAppProvider, modelGsonProvider, modelAppProvider);
    }

    /**
     * Calls only the constructor. None of the injections that get() performs run here.
     */
    public static ExamNewModel newInstance(IRepositoryManager repositoryManager) {
        return new ExamNewModel(repositoryManager);
    }
}
