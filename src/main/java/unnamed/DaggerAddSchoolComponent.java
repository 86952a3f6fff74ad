/*
 * Builds the school-adding screen's objects from the AppComponent and the view. The model gets the
 * repository manager, Gson and Application, and the presenter gets that model, the view and the
 * error handler. injectAddSchool then sets the presenter on the activity. Builder implements
 * AddSchoolComponent.Builder and will not build without both inputs.
 */
package unnamed;

import com.edu.dzxc.mvp.model.AddSchoolModel;
import com.edu.dzxc.mvp.presenter.AddSchoolPresenter;
import com.edu.dzxc.mvp.ui.activity.AddSchoolActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for AddSchoolActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class DaggerAddSchoolComponent implements AddSchoolComponent {
    public final Provider<AddSchoolModel> modelProvider;
    public final Provider<AddSchoolPresenter> presenterProvider;

    public DaggerAddSchoolComponent(final AppComponent appComponent, final AddSchoolContract.View view) {
        // The AppComponent is asked for the repository manager, Gson and Application inside the
        // lambda, when the model is requested, not while the component is being constructed.
        this.modelProvider = DoubleCheck.provider(() -> {
            AddSchoolModel model = new AddSchoolModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        // modelProvider is read inside the lambda, and it is already assigned by the time the
        // presenter is requested, so the model is built together with the presenter.
        this.presenterProvider = DoubleCheck.provider(() -> {
            AddSchoolPresenter presenter = new AddSchoolPresenter(modelProvider.get(), view);
            // mErrorHandler is the only field set after construction.
            presenter.mErrorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static AddSchoolComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void injectAddSchool(AddSchoolActivity activity) {
        // The first injection is what creates the presenter and, through it, the model.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements AddSchoolComponent.Builder {
        public AppComponent appComponent;
        public AddSchoolContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activity(AddSchoolContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public AddSchoolComponent build() {
            // Both inputs must have been given. A missing one makes checkBuilderRequirement throw
            // IllegalStateException naming that type.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, AddSchoolContract.View.class);
            return new DaggerAddSchoolComponent(appComponent, view);
        }
    }
}
