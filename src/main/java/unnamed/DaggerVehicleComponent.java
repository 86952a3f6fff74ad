/*
 * Supplies CoachTrainingVehicleActivity with its presenter. The constructor sets up two cached
 * providers. The first makes the model from the repository manager and sets Gson and the
 * application on its fields. The second makes the presenter from that model and the view, then
 * sets the app's error handler. Nothing is built until inject first asks for the presenter, and
 * both builder setters must be called before build.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachTrainingVehicleModel;
import com.edu.dzxc.mvp.presenter.CoachTrainingVehiclePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachTrainingVehicleActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachTrainingVehicleActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerVehicleComponent {
    public final Provider<CoachTrainingVehicleModel> modelProvider;
    public final Provider<CoachTrainingVehiclePresenter> presenterProvider;

    public DaggerVehicleComponent(final AppComponent appComponent, final CoachTrainingVehicleContract.View view) {
        // The lambda captures appComponent, so the repository manager, Gson and application are
        // read only on the first get.
        this.modelProvider = DoubleCheck.provider(() -> {
            CoachTrainingVehicleModel model = new CoachTrainingVehicleModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // Asking for the presenter pulls the model through modelProvider, so the first
            // presenter request creates the model as well.
            CoachTrainingVehiclePresenter presenter = new CoachTrainingVehiclePresenter(modelProvider.get(), view);
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CoachTrainingVehicleActivity activity) {
        // Sets the presenter field through the shared base-activity injector.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public CoachTrainingVehicleContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CoachTrainingVehicleContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerVehicleComponent build() {
            // Throws if either the app component or the view was never given to the builder.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CoachTrainingVehicleContract.View.class);
            return new DaggerVehicleComponent(appComponent, view);
        }
    }
}
