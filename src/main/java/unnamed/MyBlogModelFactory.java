package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MyBlogModel;
import com.google.gson.Gson;

/**
 * Builds MyBlogModel by constructor injection followed by member injection. Nothing is cached, so
 * every get returns a new model.
 */
public final class MyBlogModelFactory implements Factory<MyBlogModel> {
    public final Provider2<RepositoryManager> repositoryManagerProvider;
    public final Provider2<Gson> gsonProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<Gson> extraGsonProvider;
    public final Provider2<Application> extraApplicationProvider;

    public MyBlogModelFactory(Provider2<RepositoryManager> repositoryManagerProvider, Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider, Provider2<Gson> extraGsonProvider, Provider2<Application> extraApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.extraGsonProvider = extraGsonProvider;
        this.extraApplicationProvider = extraApplicationProvider;
    }

    public static MyBlogModelFactory create(Provider2<RepositoryManager> repositoryManagerProvider, Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider, Provider2<Gson> extraGsonProvider, Provider2<Application> extraApplicationProvider) {
        return new MyBlogModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, extraGsonProvider, extraApplicationProvider);
    }

    /**
     * Takes only the repository manager; Gson and Application arrive after construction, so the
     * constructor must not use them.
     */
    public static MyBlogModel newInstance(RepositoryManager repositoryManager) {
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
