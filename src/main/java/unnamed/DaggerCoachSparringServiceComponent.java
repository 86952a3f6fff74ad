/*
 * Builds CoachSparringServiceActivity's presenter from a model over the AppComponent's repository
 * manager and the View2 given to the builder, then sets it on the activity. The class implements
 * no component interface; builder() returns its own Builder, and build() returns this concrete
 * type.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachSparringServiceModel;
import com.edu.dzxc.mvp.presenter.CoachSparringServicePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachSparringServiceActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachSparringServiceActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerCoachSparringServiceComponent {
    public final Provider<CoachSparringServiceModel> modelProvider;
    public final Provider<CoachSparringServicePresenter> presenterProvider;

    public DaggerCoachSparringServiceComponent(final AppComponent appComponent, final CoachSparringServiceContract.View2 view) {
        // The model gets only the repository manager; no Gson or application is injected.
        this.modelProvider = DoubleCheck.provider(() -> new CoachSparringServiceModel(appComponent.repositoryManager()));
        this.presenterProvider = DoubleCheck.provider(() -> {
            // modelProvider is final and assigned just above, so the lambda's read of it compiles
            // and sees that provider.
            CoachSparringServicePresenter presenter = new CoachSparringServicePresenter(modelProvider.get(), view);
            // The error handler is the only app-wide object this presenter receives here.
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CoachSparringServiceActivity activity) {
        // The presenter was made with the builder's view, so the activity passed here should be
        // that view.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public CoachSparringServiceContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CoachSparringServiceContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerCoachSparringServiceComponent build() {
            // build() throws IllegalStateException for the first unset value, AppComponent checked
            // first, then view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CoachSparringServiceContract.View2.class);
            return new DaggerCoachSparringServiceComponent(appComponent, view);
        }
    }
}
