/*
 * Dagger factory that creates a MyBlogModel around the repository manager and then fills its
 * members. Each get call constructs a new model and runs four injections in a fixed order: Gson
 * and Application through the base-model injectors, then Gson and Application again through the
 * MyBlogModel injectors, each value taken fresh from its own provider.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.MyBlogModel;
import com.google.gson.Gson;

public final class MyBlogModelFactory implements Factory<MyBlogModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;
    /**
     * Second Gson and Application providers, read by the MyBlogModel-specific injectors after the
     * base-model ones.
     */
    public final Provider<Gson> extraGsonProvider;
    public final Provider<Application> extraApplicationProvider;

    public MyBlogModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> extraGsonProvider, Provider<Application> extraApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.extraGsonProvider = extraGsonProvider;
        this.extraApplicationProvider = extraApplicationProvider;
    }

    public static MyBlogModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> extraGsonProvider, Provider<Application> extraApplicationProvider) {
        return new MyBlogModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, extraGsonProvider, extraApplicationProvider);
    }

    /**
     * Builds the model from its constructor argument only; members stay unset until the injectors
     * in get run.
     */
    public static MyBlogModel newInstance(IRepositoryManager repositoryManager) {
        return new MyBlogModel(repositoryManager);
    }

    @Override
    public MyBlogModel get() {
        MyBlogModel model = newInstance(this.repositoryManagerProvider.get());
        BaseModelMembersInjector.injectGson(model, this.gsonProvider.get());
        ApplicationInjector.injectApplication(model, this.applicationProvider.get());
        MyBlogModelMembersInjector.injectGson(model, this.extraGsonProvider.get());
        MyBlogModelMembersInjector.injectApplication(model, this.extraApplicationProvider.get());
        return model;
    }
}
