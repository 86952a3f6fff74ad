/*
 * Holds the three providers a component passes in once; each get() reads every one of them again,
 * the repository manager going to the constructor and the Gson and Application into fields, so
 * every call returns a distinct model and any caching is the caller's job.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LoginModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new LoginModel on the repository manager, then sets its Gson and
 * Application fields.
 */
public final class LoginModel_Factory implements Factory<LoginModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public LoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LoginModel get() {
        // Both fields are written only after the constructor returns, so the constructor cannot
        // rely on mGson or mApplication from this factory.
        LoginModel instance = new LoginModel(repositoryManagerProvider.get());
        instance.mGson = gsonProvider.get();
        instance.mApplication = applicationProvider.get();
        return instance;
    }

    /**
     * Static form of the constructor; it stores the providers without calling any of them, so
     * nothing is built until get().
     */
    public static LoginModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoginModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
