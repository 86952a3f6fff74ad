/*
 * Connects a CoachShiftTypeInfoActivity to a new presenter, using the repository manager, Gson and
 * error handler supplied by an AppComponent. The Builder requires both the view and the
 * AppComponent. The constructor then sets up the providers once in initialize. Each inject call
 * builds a fresh presenter around the one cached model and the stored view, then passes it to the
 * activity.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachShiftTypeInfoModel;
import com.edu.dzxc.mvp.presenter.CoachShiftTypeInfoPresenter;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCoachShiftTypeInfoComponent implements CoachShiftTypeInfoComponent {
    /**
     * Each get asks the AppComponent again; this provider keeps no value of its own.
     */
    public Provider<IRepositoryManager> dataServiceProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Wrapped in DoubleCheck, so the model is built on first use and every presenter from this
     * component shares that one instance.
     */
    public Provider<CoachShiftTypeInfoModel> modelProvider;

    public final ShiftTypeContract.ShiftTypeView view;

    public final AppComponent appComponent;

    public DaggerCoachShiftTypeInfoComponent(AppComponent appComponent, ShiftTypeContract.ShiftTypeView view) {
        this.view = view;
        this.appComponent = appComponent;
        // initialize has to run here because getPresenter reads modelProvider, which is null until
        // initialize assigns it.
        initialize(appComponent, view);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CoachShiftTypeInfoActivity activity) {
        injectActivity(activity);
    }

    public final CoachShiftTypeInfoPresenter getPresenter() {
        // Unlike the model, the presenter is not cached: each call builds a new one, so two
        // injected activities get separate presenters over the same model.
        return injectPresenter(CoachShiftTypeInfoPresenter_Factory.provideCoachShiftTypeInfoPresenter(modelProvider.get(), view));
    }

    public final void initialize(AppComponent appComponent, ShiftTypeContract.ShiftTypeView view) {
        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        // The model factory receives the two providers themselves, not values already fetched from
        // them.
        this.modelProvider = DoubleCheck.provider(CoachShiftTypeInfoModel_Factory.create(dataServiceProvider, gsonProvider));
    }

    public final CoachShiftTypeInfoActivity injectActivity(CoachShiftTypeInfoActivity instance) {
        AnswerMembers.injectPresenter(instance, getPresenter());
        return instance;
    }

    public final CoachShiftTypeInfoPresenter injectPresenter(CoachShiftTypeInfoPresenter instance) {
        // If the AppComponent returns a null error handler, this throws NullPointerException with
        // the given message before the presenter is handed out.
        CoachShiftTypeInfoPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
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

    public static class DataServiceProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null at once, and build throws IllegalStateException naming the type of
     * whichever requirement was never set.
     */
    public static final class Builder {
        public ShiftTypeContract.ShiftTypeView view;

        public AppComponent appComponent;

        public Builder() {
        }

        public CoachShiftTypeInfoComponent build() {
            Preconditions.checkBuilderRequirement(view, ShiftTypeContract.ShiftTypeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCoachShiftTypeInfoComponent(appComponent, view);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the view that every presenter from the built component is constructed with.
         */
        public Builder module(ShiftTypeContract.ShiftTypeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
