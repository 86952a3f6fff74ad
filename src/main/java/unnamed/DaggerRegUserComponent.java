/*
 * Wires one RegUserPresenter into RegCoachActivity, AccountSecurityActivity and RegSchoolActivity.
 * Builder needs an AppComponent and a view object before build. initialize sets up the provider
 * graph in the constructor: thin wrappers that query AppComponent on each get, an instance
 * provider for the view, and DoubleCheck providers for the model and the presenter. Each of the
 * three inject methods calls the same presenter provider, so all three activities injected through
 * one component receive the same presenter object. The model and presenter are built on the first
 * inject, not at construction.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.RegUserModel;
import com.edu.dzxc.mvp.presenter.RegUserPresenter;
import com.edu.dzxc.mvp.ui.activity.AccountSecurityActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.RegSchoolActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRegUserComponent implements ActivityComponent {

    // provider===================================================================
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so only the first get builds the model and every later get returns
     * it.
     */
    public Provider<RegUserModel> regUserModelProvider;

    /**
     * Holds the object given to Builder.view. InstanceFactory hands back that same object on every
     * get.
     */
    public Provider<RegCoachView.View2> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * appManagerProvider carries ImageLoaderManager and imageLoaderProvider carries AppManager.
     * Keep these pairings when changing the presenter argument list.
     */
    public Provider<ImageLoaderManager> appManagerProvider;
    public Provider<AppManager> imageLoaderProvider;

    /**
     * One cached presenter per component, shared by all three inject paths.
     */
    public Provider<RegUserPresenter> regUserPresenterProvider;

    /**
     * Only connects providers. Nothing is read from appComponent until something calls get.
     */
    public DaggerRegUserComponent(AppComponent appComponent, RegCoachView.View2 view) {
        initialize(appComponent, view);
    }

    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The three inject entry points each map to a typed helper below, and all of them set the same
     * presenter.
     */
    @Override
    public void inject(RegCoachActivity fragment) {
        injectRegCoachActivity(fragment);
    }

    @Override
    public void injectAccountSecurity(AccountSecurityActivity fragment) {
        injectAccountSecurityActivity(fragment);
    }

    @Override
    public void injectRegSchool(RegSchoolActivity fragment) {
        injectRegSchoolActivity(fragment);
    }

    /**
     * The raw (Provider) cast below causes an unchecked warning, which this annotation silences.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final RegCoachView.View2 builderView) {
        repositoryManagerProvider =
                new RepositoryManagerProvider(
                        appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The model factory receives the repository manager, Gson and application providers, with
        // gsonProvider in both the second and third slots.
        regUserModelProvider =
                DoubleCheck.provider(
                        RegUserProviders.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                gsonProvider,
                                applicationProvider
                        ));

        // InstanceFactory.create does not accept null; Builder.view has already checked the value.
        viewProvider = InstanceFactory.create(builderView);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        appManagerProvider = new ImageLoaderManagerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // The arguments are matched by position, and several entries share a type, so reordering
        // can still compile while passing the wrong provider. After the view, the error handler,
        // application, ImageLoaderManager and AppManager providers come in that order, twice.
        regUserPresenterProvider =
                DoubleCheck.provider(RegUserPresenterProviders.create(
                        (Provider) regUserModelProvider,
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
     * The first of these helpers to run triggers creation of the model and presenter. Each helper
     * returns the instance so calls can be chained.
     */
    public final AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
        AnswerMembers.injectPresenter(instance, regUserPresenterProvider.get());
        return instance;
    }

    /**
     * Same presenter object as the other two helpers, coming from the shared DoubleCheck provider.
     */
    public final RegCoachActivity injectRegCoachActivity(RegCoachActivity instance) {
        AnswerMembers.injectPresenter(instance, regUserPresenterProvider.get());
        return instance;
    }

    /**
     * Same pattern as the helpers above.
     */
    public final RegSchoolActivity injectRegSchoolActivity(RegSchoolActivity instance) {
        AnswerMembers.injectPresenter(instance, regUserPresenterProvider.get());
        return instance;
    }

    /**
     * Both values are required. The setters pass each argument through
     * Preconditions.checkNotNull, and build() checks that view and then appComponent were set.
     */
    public static final class Builder implements ActivityComponent.Builder {
        public AppComponent appComponent;
        public RegCoachView.View2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException instead of later at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(RegCoachView.View2 presenter) {
            // The argument named presenter is stored as the view, and it is the object later
            // returned by viewProvider.
            this.view = Preconditions.checkNotNull(presenter);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException naming the missing type. The view is checked first, so
            // a builder missing both reports the view.
            Preconditions.checkBuilderRequirement(view, RegCoachView.View2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRegUserComponent(appComponent, view);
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
     * Calls appComponent.gson() anew on each get.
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
     * Calls appComponent.repositoryManager() anew on each get.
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
     * Calls appComponent.rxErrorHandler() anew on each get.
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
     * Builds a provider through AppComponentProviders.imageLoaderManager on every get and reads
     * from it at once, rather than asking the component directly.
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
     * Calls appComponent.appManager() anew on each get.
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
