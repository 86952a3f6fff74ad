package unnamed;

import com.edu.dzxc.mvp.model.CoachShiftTypeModel;
import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Serves both coach shift type activities, written by hand: the model is made once per component,
 * each inject builds a new presenter from the app component's objects and the view given to the builder.
 */
public final class DaggerCoachShiftTypeComponent implements CoachShiftTypeComponent {
    public final Provider<CoachShiftTypeModel> modelProvider;
    public final AppComponent appComponent;
    public final ClassInfoContract.View view;

    public DaggerCoachShiftTypeComponent(final AppComponent appComponent, ClassInfoContract.View view) {
        this.appComponent = appComponent;
        this.view = view;
        this.modelProvider = DoubleCheck.provider(() -> new CoachShiftTypeModel(appComponent.repositoryManager()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public CoachShiftTypePresenter getCoachShiftTypePresenter() {
        CoachShiftTypePresenter presenter = new CoachShiftTypePresenter(modelProvider.get(), view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(CoachShiftTypeActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, getCoachShiftTypePresenter());
    }

    @Override
    public void inject(CoachShiftTypeInfoMoreActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, getCoachShiftTypePresenter());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ClassInfoContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ClassInfoContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerCoachShiftTypeComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ClassInfoContract.View.class);
            return new DaggerCoachShiftTypeComponent(appComponent, view);
        }
    }
}
