package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.RegUserModel;
import com.edu.dzxc.mvp.presenter.RegUserPresenter;
import com.edu.dzxc.mvp.ui.activity.AccountSecurityActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.RegSchoolActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One component serves RegCoachActivity, AccountSecurityActivity and RegSchoolActivity. All three
 * get their presenter from the same regUserPresenterProvider.
 */
public final class DaggerRegUserComponent implements ActivityComponent {

    // provider===================================================================
    public Provider2<RepositoryManager2> repositoryManagerProvider;
    public Provider2<Gson> gsonProvider;
    public Provider2<Application> applicationProvider;
    public Provider2<RegUserModel> regUserModelProvider;

    public Provider2<RegCoachView.View2> viewProvider;
    public Provider2<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * appManagerProvider carries ImageLoaderManager and imageLoaderProvider carries AppManager2.
     * Keep these pairings when changing the presenter argument list.
     */
    public Provider2<ImageLoaderManager> appManagerProvider;
    public Provider2<AppManager2> imageLoaderProvider;

    public Provider2<RegUserPresenter> regUserPresenterProvider;

    /**
     * Every provider field is assigned only in initialize, so the object is usable only after this
     * constructor returns.
     */
    public DaggerRegUserComponent(AppComponent2 appComponent, RegCoachView.View2 view) {
        initialize(appComponent, view);
    }

    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void injectRegCoach(RegCoachActivity fragment) {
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
     * The raw (Provider2) cast below causes an unchecked warning, which this annotation silences.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent2 appComponent, final RegCoachView.View2 builderView) {
        repositoryManagerProvider =
                new RepositoryManagerProvider(
                        appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // This must be assigned before regUserPresenterProvider. Its current field value is passed
        // into RegUserPresenterProviders.create, so assigning it later would pass null.
        regUserModelProvider =
                DoubleCheck2.provider(
                        RegUserProviders.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                gsonProvider,
                                applicationProvider
                        ));

        // The view handed to the builder is wrapped as given; nothing here constructs it.
        viewProvider = InstanceFactory2.create(builderView);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        appManagerProvider = new ImageLoaderManagerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // The order of these ten arguments must match the parameter order of
        // RegUserPresenterProviders.create. Several providers appear twice and keep the same
        // relative order both times.
        regUserPresenterProvider =
                DoubleCheck2.provider(RegUserPresenterProviders.create(
                        (Provider2) regUserModelProvider,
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
     * The three inject methods differ only in activity type. Each asks regUserPresenterProvider
     * for a presenter and returns the same instance.
     */
    public final AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
        AnswerMembers.injectPresenter(instance, regUserPresenterProvider.get());
        return instance;
    }

    public final RegCoachActivity injectRegCoachActivity(RegCoachActivity instance) {
        AnswerMembers.injectPresenter(instance, regUserPresenterProvider.get());
        return instance;
    }

    public final RegSchoolActivity injectRegSchoolActivity(RegSchoolActivity instance) {
        AnswerMembers.injectPresenter(instance, regUserPresenterProvider.get());
        return instance;
    }

    /**
     * Both values are required. The setters pass each argument through
     * Preconditions2.checkNotNull, and build() checks that view and then appComponent were set.
     */
    public static final class Builder implements ActivityComponent.Builder {
        public AppComponent2 appComponent;
        public RegCoachView.View2 view;

        @Override
        public Builder setAppComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions2.checkNotNull(appComponent);
            return this;
        }

        /**
         * The argument is named presenter but is stored as the view.
         */
        @Override
        public Builder setModule(RegCoachView.View2 presenter) {
            this.view = Preconditions2.checkNotNull(presenter);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions2.checkBuilderRequirement(view, RegCoachView.View2.class);
            Preconditions2.checkBuilderRequirement(appComponent, AppComponent2.class);
            return new DaggerRegUserComponent(appComponent, view);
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
