/*
 * Builds the presenter for CoachTrainingGroundActivity and sets it on the activity. The model
 * comes from the AppComponent's repository manager, Gson and application, and is joined with the
 * TrainingGroundView from the builder and the error handler. It implements
 * CoachTrainingGroundComponent, so callers can hold it, and its Builder, by those interfaces.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachTrainingGroundModel;
import com.edu.dzxc.mvp.presenter.CoachTrainingGroundPresenter;
import com.edu.dzxc.mvp.ui.activity.CoachTrainingGroundActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachTrainingGroundActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class DaggerCoachTrainingGroundComponent implements CoachTrainingGroundComponent {
    public final Provider<CoachTrainingGroundModel> modelProvider;
    public final Provider<CoachTrainingGroundPresenter> presenterProvider;

    public DaggerCoachTrainingGroundComponent(final AppComponent appComponent, final TrainingGroundContract.TrainingGroundView view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            // The model is constructed with the repository manager and then given Gson and the
            // application as fields.
            CoachTrainingGroundModel model = new CoachTrainingGroundModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // Reading modelProvider inside the lambda compiles because the final field is assigned
            // on the line above.
            CoachTrainingGroundPresenter presenter = new CoachTrainingGroundPresenter(modelProvider.get(), view);
            // Only the error handler is set; no image loader, app manager or application is passed
            // to this presenter.
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static CoachTrainingGroundComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CoachTrainingGroundActivity activity) {
        // The presenter talks to the builder's view, so the activity given here should be that
        // same object.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements CoachTrainingGroundComponent.Builder {
        public AppComponent appComponent;
        public TrainingGroundContract.TrainingGroundView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(TrainingGroundContract.TrainingGroundView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public CoachTrainingGroundComponent build() {
            // Missing values are checked AppComponent first, so builder().build() reports
            // AppComponent even though the view is unset too.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, TrainingGroundContract.TrainingGroundView.class);
            return new DaggerCoachTrainingGroundComponent(appComponent, view);
        }
    }
}
