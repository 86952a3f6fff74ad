/*
 * Builds CoachEnrollmentInformationActivity's presenter from a model over the AppComponent's
 * repository manager and the view given to the builder, then sets it on the activity. It
 * implements no component interface, and its constructor sets both providers directly without an
 * initialize step.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachEnrollmentInformationModel;
import com.edu.dzxc.mvp.presenter.CoachEnrollmentInformationPresenter;
import com.edu.dzxc.mvp.ui.activity.CoachEnrollmentInformationActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachEnrollmentInformationActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerCoachEnrollmentInformationComponent {
    public final Provider<CoachEnrollmentInformationModel> modelProvider;
    public final Provider<CoachEnrollmentInformationPresenter> presenterProvider;

    public DaggerCoachEnrollmentInformationComponent(final AppComponent appComponent, final CoachEnrollmentInformationContract.View view) {
        // Only the repository manager goes into the model; no Gson or application is set on it
        // here.
        this.modelProvider = DoubleCheck.provider(() -> new CoachEnrollmentInformationModel(appComponent.repositoryManager()));
        this.presenterProvider = DoubleCheck.provider(() -> {
            // Reading the final modelProvider inside the lambda compiles because the field is
            // assigned on the line above, so the read sees that provider.
            CoachEnrollmentInformationPresenter presenter = new CoachEnrollmentInformationPresenter(modelProvider.get(), view);
            // Only the error handler is injected; the presenter's other app-wide fields are not
            // set by this component.
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CoachEnrollmentInformationActivity activity) {
        // The presenter holds the builder's view, so this activity should be that same view
        // object.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public CoachEnrollmentInformationContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CoachEnrollmentInformationContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerCoachEnrollmentInformationComponent build() {
            // AppComponent is checked before the view, so a builder missing both reports
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CoachEnrollmentInformationContract.View.class);
            return new DaggerCoachEnrollmentInformationComponent(appComponent, view);
        }
    }
}
