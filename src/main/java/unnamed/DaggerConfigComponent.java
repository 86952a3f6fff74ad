package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ConfigModel;
import com.edu.dzxc.mvp.presenter.ConfigPresenter;
import com.edu.dzxc.mvp.ui.activity.ConfigActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ConfigActivity graph from an AppComponent2 and a presenter instance. App-level
 * objects are fetched from appComponent through the nested provider classes below.
 */
public final class DaggerConfigComponent implements ConfigComponent {

    // provider===================================================================
    public Provider2<RepositoryManager2> repositoryManagerProvider;
    public Provider2<Gson> gsonProvider;
    public Provider2<Application> applicationProvider;
    public Provider2<ConfigModel> configModelProvider;

    public Provider2<UserContract2.Presenter> viewProvider;
    public Provider2<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * appManagerProvider carries ImageLoaderManager and imageLoaderProvider carries AppManager2.
     * Keep these pairings when changing the presenter argument list.
     */
    public Provider2<ImageLoaderManager> appManagerProvider;
    public Provider2<AppManager2> imageLoaderProvider;

    public Provider2<ConfigPresenter> configPresenterProvider;

    /**
     * Every provider field is assigned only in initialize, so the object is usable only after this
     * constructor returns.
     */
    public DaggerConfigComponent(AppComponent2 appComponent, UserContract2.Presenter presenter) {
        initialize(appComponent, presenter);
    }

    public static ConfigComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ConfigActivity fragment) {
        injectConfigActivity(fragment);
    }

    /**
     * The raw (Provider2) cast below causes an unchecked warning, which this annotation silences.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent2 appComponent, final UserContract2.Presenter builderView) {
        repositoryManagerProvider =
                new RepositoryManagerProvider(
                        appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // This must be assigned before configPresenterProvider. Its current field value is passed
        // into ConfigPresenterProviders.create, so assigning it later would pass null.
        configModelProvider =
                DoubleCheck2.provider(
                        ConfigProviders.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                gsonProvider,
                                applicationProvider
                        ));

        // The presenter handed to the builder is wrapped as given; nothing here constructs it.
        viewProvider = InstanceFactory2.create(builderView);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        appManagerProvider = new ImageLoaderManagerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // The order of these ten arguments must match the parameter order of
        // ConfigPresenterProviders.create. Several providers appear twice and keep the same
        // relative order both times.
        configPresenterProvider =
                DoubleCheck2.provider(ConfigPresenterProviders.create(
                        (Provider2) configModelProvider,
                        viewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        appManagerProvider,
                        imageLoaderProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        appManagerProvider,
                        imageLoaderProvider));
    }

    /**
     * Each call asks configPresenterProvider for a presenter. The same activity instance is
     * returned.
     */
    public final ConfigActivity injectConfigActivity(ConfigActivity instance) {
        AnswerMembers.injectPresenter(instance, configPresenterProvider.get());
        return instance;
    }

    /**
     * Both values are required. The setters pass each argument through
     * Preconditions2.checkNotNull, and build() checks that presenter and then appComponent were
     * set.
     */
    public static final class Builder implements ConfigComponent.Builder {
        public AppComponent2 appComponent;
        public UserContract2.Presenter presenter;

        @Override
        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions2.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder presenter(UserContract2.Presenter presenter) {
            this.presenter = Preconditions2.checkNotNull(presenter);
            return this;
        }

        @Override
        public ConfigComponent build() {
            Preconditions2.checkBuilderRequirement(presenter, UserContract2.Presenter.class);
            Preconditions2.checkBuilderRequirement(appComponent, AppComponent2.class);
            return new DaggerConfigComponent(appComponent, presenter);
        }
    }


    /**
     * This class and the provider classes below hold only appComponent. Each get() queries
     * appComponent again and passes the result through checkNotNullFromComponent rather than
     * returning it directly.
     */
    public static class ApplicationProvider implements Provider2<Application> {
        public final AppComponent2 appComponent;

        public ApplicationProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions2.checkNotNullFromComponent(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider2<Gson> {
        public final AppComponent2 appComponent;

        public GsonProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions2.checkNotNullFromComponent(
                    appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider2<RepositoryManager2> {

        public final AppComponent2 appComponent;

        public RepositoryManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager2 get() {
            return Preconditions2.checkNotNullFromComponent(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider2<RxErrorHandler> {
        public final AppComponent2 appComponent;

        public RxErrorHandlerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions2.checkNotNullFromComponent(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderManagerProvider implements Provider2<ImageLoaderManager> {

        public final AppComponent2 appComponent;


        public ImageLoaderManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoaderManager get() {
            return Preconditions2.checkNotNullFromComponent(
                    appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }


    public static class ImageLoaderProvider implements Provider2<AppManager2> {
        public final AppComponent2 appComponent;

        public ImageLoaderProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager2 get() {
            return Preconditions2.checkNotNullFromComponent(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
