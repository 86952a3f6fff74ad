/*
 * Builds and runs dependency injection for ChooseSchoolActivity. A Builder collects the view and
 * the AppComponent and rejects null or missing values. The constructor stores both and calls
 * initialize, which creates providers that fetch IRepositoryManager, Gson and Application from the
 * AppComponent and combines them into the model provider. inject asks getPresenter for a presenter
 * built from the model and the view, which is then given the AppComponent's RxErrorHandler, and
 * sets it on the activity. initialize must run before inject or getPresenter, and the constructor
 * ensures it does.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ChooseSchoolModel;
import com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter;
import com.edu.dzxc.mvp.ui.activity.ChooseSchoolActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseSchoolComponent implements ChooseSchoolComponentApi {

    public Provider<IRepositoryManager> dataManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ChooseSchoolModel> chooseSchoolModelProvider;
    public final AppComponent appComponent;
    public final ChooseSchoolContract.View view;

    /**
     * Stores view and appComponent before initialize, because getPresenter and injectPresenter
     * read these fields later; the providers keep their own reference to appComponent.
     */
    public ChooseSchoolComponent(AppComponent appComponent,
                                 ChooseSchoolContract.View view) {
        this.view = view;
        this.appComponent = appComponent;
        initialize(appComponent, view);
    }

    public static ChooseSchoolComponentApi.Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void inject(ChooseSchoolActivity chooseSchoolActivity) {
        injectActivity(chooseSchoolActivity);
    }

    /**
     * Builds a presenter on each call by asking the model provider and
     * ChooseSchoolModule.providePresenter again; this class keeps no presenter, so two inject
     * calls get the results of two separate providePresenter calls.
     */
    public final ChooseSchoolPresenter getPresenter() {
        return injectPresenter(ChooseSchoolModule.providePresenter(chooseSchoolModelProvider.get(), view));
    }

    public final void initialize(AppComponent appComponent,
                                 ChooseSchoolContract.View view) {
        this.dataManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // gsonProvider is passed twice, so two Gson parameters of the model factory share one
        // provider; the result is wrapped by DoubleCheck.provider before it is stored.
        this.chooseSchoolModelProvider =
                DoubleCheck.provider(
                        ChooseSchoolModelFactory.create(
                                dataManagerProvider, gsonProvider, gsonProvider, applicationProvider));
    }

    public final ChooseSchoolActivity injectActivity(ChooseSchoolActivity instance) {
        // Only the presenter field is set on the activity, through BaseActivity_MembersInjector,
        // and the returned instance is the same object that was passed in.
        BaseActivity_MembersInjector.injectMPresenter(instance, getPresenter());
        return instance;
    }

    public final ChooseSchoolPresenter injectPresenter(ChooseSchoolPresenter instance) {
        // The value from appComponent.rxErrorHandler() goes through Preconditions.checkNotNull with the
        // non-null message before it is bound.
        ChooseSchoolPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder implements ChooseSchoolComponentApi.Builder {
        public ChooseSchoolContract.View view;

        public AppComponent appComponent;

        public Builder() {}

        @Override
        public Builder withView(ChooseSchoolContract.View view) {
            // A null view throws NullPointerException at once, instead of failing later in build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder withAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ChooseSchoolComponentApi build() {
            // Both setters should have run first. Each value is passed to checkBuilderRequirement with its class
            // before the component is made.
            Preconditions.checkBuilderRequirement(view, ChooseSchoolContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ChooseSchoolComponent(appComponent, view);
        }
    }

    /**
     * Each of the three nested providers keeps only the AppComponent and asks it again on every
     * get(); a null answer makes Preconditions.checkNotNull throw NullPointerException with the
     * given message.
     */
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
