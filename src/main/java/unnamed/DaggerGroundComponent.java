/*
 * Lazily wires CoachTrainingGroundInfoActivity's model and presenter from an AppComponent and a
 * view set on the builder, then injects the presenter into the activity. Unlike the other
 * components it implements no component interface, so callers work with the concrete Builder and
 * the DaggerGroundComponent that build() returns.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachTrainingGroundInfoModel;
import com.edu.dzxc.mvp.presenter.CoachTrainingGroundInfoPresenter;
import com.edu.dzxc.mvp.ui.activity.CoachTrainingGroundInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachTrainingGroundInfoActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerGroundComponent {
    public final Provider<CoachTrainingGroundInfoModel> modelProvider;
    public final Provider<CoachTrainingGroundInfoPresenter> presenterProvider;

    public DaggerGroundComponent(final AppComponent appComponent, final TrainingGroundContract2.TrainingGroundView view) {
        // The repository manager is fetched from the app component on the first get(), not while
        // the constructor runs.
        this.modelProvider = DoubleCheck.provider(() -> new CoachTrainingGroundInfoModel(appComponent.repositoryManager()));
        this.presenterProvider = DoubleCheck.provider(() -> {
            // Reading modelProvider inside the lambda makes the model at the first presenter
            // request. The presenter then receives only the error handler from the app component.
            CoachTrainingGroundInfoPresenter presenter = new CoachTrainingGroundInfoPresenter(modelProvider.get(), view);
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CoachTrainingGroundInfoActivity activity) {
        // Every call on one component passes the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public TrainingGroundContract2.TrainingGroundView view;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(TrainingGroundContract2.TrainingGroundView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerGroundComponent build() {
            // build() throws IllegalStateException for a setter never called, checking
            // appComponent before view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, TrainingGroundContract2.TrainingGroundView.class);
            return new DaggerGroundComponent(appComponent, view);
        }
    }
}
