/*
 * Wires a ConfigPresenter into ConfigActivity. Construction goes through Builder, which demands
 * both an AppComponent and the view object before build. initialize sets up every provider once:
 * thin wrappers that ask AppComponent for each dependency on every get, an instance provider for
 * the view, and two DoubleCheck providers. The DoubleCheck providers build the model and the
 * presenter on first use and reuse them afterwards. inject fetches the presenter from its provider
 * and hands it to AnswerMembers.injectPresenter, so nothing is created until the first inject.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ConfigModel;
import com.edu.dzxc.mvp.presenter.ConfigPresenter;
import com.edu.dzxc.mvp.ui.activity.ConfigActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ConfigActivity graph from an AppComponent and a presenter instance. App-level
 * objects are fetched from appComponent through the nested provider classes below.
 */
public final class DaggerConfigComponent implements ConfigComponent {

    // provider===================================================================
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so the first get creates the model and later gets return that same
     * instance.
     */
    public Provider<ConfigModel> configModelProvider;

    /**
     * Holds the object passed to Builder.view. InstanceFactory returns that same object on every
     * get.
     */
    public Provider<UserContract2.Presenter> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * appManagerProvider carries ImageLoaderManager and imageLoaderProvider carries AppManager.
     * Keep these pairings when changing the presenter argument list.
     */
    public Provider<ImageLoaderManager> appManagerProvider;
    public Provider<AppManager> imageLoaderProvider;

    /**
     * Cached by DoubleCheck, so repeated inject calls on one component share one presenter.
     */
    public Provider<ConfigPresenter> configPresenterProvider;

    /**
     * Only wiring happens here. Providers fetch lazily, so appComponent is not queried until the
     * first get.
     */
    public DaggerConfigComponent(AppComponent appComponent, UserContract2.Presenter presenter) {
        initialize(appComponent, presenter);
    }

    public static ConfigComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The first inject creates the model and the presenter; later calls reuse them.
     */
    @Override
    public void inject(ConfigActivity fragment) {
        injectConfigActivity(fragment);
    }

    /**
     * The raw (Provider) cast below causes an unchecked warning, which this annotation silences.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final UserContract2.Presenter builderView) {
        repositoryManagerProvider =
                new RepositoryManagerProvider(
                        appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The model factory takes the repository manager, Gson and application providers, with
        // gsonProvider filling both the second and third positions.
        configModelProvider =
                DoubleCheck.provider(
                        ConfigProviders.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                gsonProvider,
                                applicationProvider
                        ));

        // InstanceFactory.create does not accept null; the builder has already checked the value.
        viewProvider = InstanceFactory.create(builderView);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        appManagerProvider = new ImageLoaderManagerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // The factory takes its providers by position, and several of them share a type, so the
        // order of this list must match the factory's parameters exactly. After the view, the
        // error handler, application, ImageLoaderManager and AppManager providers appear in that
        // order twice.
        configPresenterProvider =
                DoubleCheck.provider(ConfigPresenterProviders.create(
                        (Provider) configModelProvider,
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
     * Calling get here is what triggers creation of the model and presenter on first use. The
     * instance is returned so callers can chain.
     */
    public final ConfigActivity injectConfigActivity(ConfigActivity instance) {
        AnswerMembers.injectPresenter(instance, configPresenterProvider.get());
        return instance;
    }

    /**
     * Both values are required. The setters pass each argument through
     * Preconditions.checkNotNull, and build() checks that presenter and then appComponent were
     * set.
     */
    public static final class Builder implements ConfigComponent.Builder {
        public AppComponent appComponent;
        public UserContract2.Presenter presenter;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, at the setter, rather than later
            // at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(UserContract2.Presenter presenter) {
            this.presenter = Preconditions.checkNotNull(presenter);
            return this;
        }

        @Override
        public ConfigComponent build() {
            // Each check throws IllegalStateException naming the missing type, so leaving out view
            // fails before appComponent is checked.
            Preconditions.checkBuilderRequirement(presenter, UserContract2.Presenter.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerConfigComponent(appComponent, presenter);
        }
    }


    /**
     * This class and the provider classes below hold only appComponent. Each get() queries
     * appComponent again and passes the result through checkNotNull rather than
     * returning it directly.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Asks appComponent.gson() on each get.
     */
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Asks appComponent.repositoryManager() on each get.
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Asks appComponent.rxErrorHandler() on each get.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Goes through AppComponentProviders.imageLoaderManager, which builds a provider around
     * appComponent on every get and reads from it at once, instead of calling a method on the
     * component directly.
     */
    public static class ImageLoaderManagerProvider implements Provider<ImageLoaderManager> {

        public final AppComponent appComponent;


        public ImageLoaderManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoaderManager get() {
            return Preconditions.checkNotNull(
                    AppComponentProviders.imageLoaderManager(appComponent).get(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * Asks appComponent.appManager() on each get.
     */
    public static class ImageLoaderProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
