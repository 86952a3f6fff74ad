package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.StudentUnlockModel;
import com.google.gson.Gson;

@SuppressWarnings("unchecked")
public final class StudentUnlockModelFactory implements Factory<StudentUnlockModel> {
    public final Provider2<RepositoryManager> serviceProvider;
    public final Provider2<Gson> gsonProvider;
    public final Provider2<Application> applicationProvider;

    public StudentUnlockModelFactory(Provider2<RepositoryManager> serviceProvider, Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public StudentUnlockModel get() {
        // Builds the model from the repository manager, then injects Gson and Application as
        // fields. Each get() creates a new model and calls every provider again.
        StudentUnlockModel instance = newInstance(serviceProvider.get());
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        ApplicationInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static StudentUnlockModelFactory create(
            Provider2<RepositoryManager> serviceProvider,
            Provider2<Gson> gsonProvider,
            Provider2<Application> applicationProvider) {
        return new StudentUnlockModelFactory(serviceProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only constructs the model. Gson and Application are not injected here, so get() must do
     * that.
     */
    public static StudentUnlockModel newInstance(RepositoryManager repositoryManager) {
        return new StudentUnlockModel(repositoryManager);
    }
}
