/*
 * Builds StudentUnlockModel instances for dependency injection. get() constructs the model with a
 * repository manager, injects a Gson through BaseModelMembersInjector, then sets the application
 * field directly. Each get() call asks each of the three providers once, in that order. create()
 * only stores the providers.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.StudentUnlockModel;
import com.google.gson.Gson;

@SuppressWarnings("unchecked")
public final class StudentUnlockModelFactory implements Factory<StudentUnlockModel> {
    public final Provider<IRepositoryManager> serviceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public StudentUnlockModelFactory(Provider<IRepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public StudentUnlockModel get() {
        StudentUnlockModel instance = newInstance(serviceProvider.get());
        // Gson and the application are set after construction, so the model's constructor cannot
        // use either of them.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        instance.application = applicationProvider.get();
        return instance;
    }

    public static StudentUnlockModelFactory create(
            Provider<IRepositoryManager> serviceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new StudentUnlockModelFactory(serviceProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only the repository manager passes through the constructor; get() member-injects the other
     * two dependencies afterwards.
     */
    public static StudentUnlockModel newInstance(IRepositoryManager repositoryManager) {
        return new StudentUnlockModel(repositoryManager);
    }
}
