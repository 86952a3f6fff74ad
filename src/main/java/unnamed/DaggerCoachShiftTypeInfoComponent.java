package unnamed;

import com.edu.dzxc.mvp.model.CoachShiftTypeInfoModel;
import com.edu.dzxc.mvp.presenter.CoachShiftTypeInfoPresenter;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachShiftTypeInfoActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerCoachShiftTypeInfoComponent implements CoachShiftTypeInfoComponent {
    public final Provider<CoachShiftTypeInfoModel> modelProvider;
    public final Provider<CoachShiftTypeInfoPresenter> presenterProvider;

    public DaggerCoachShiftTypeInfoComponent(final AppComponent appComponent, final ShiftTypeContract.ShiftTypeView view) {
        this.modelProvider = DoubleCheck.provider(() -> new CoachShiftTypeInfoModel(appComponent.repositoryManager()));
        this.presenterProvider = DoubleCheck.provider(() -> {
            CoachShiftTypeInfoPresenter presenter = new CoachShiftTypeInfoPresenter(modelProvider.get(), view);
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CoachShiftTypeInfoActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ShiftTypeContract.ShiftTypeView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(ShiftTypeContract.ShiftTypeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerCoachShiftTypeInfoComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ShiftTypeContract.ShiftTypeView.class);
            return new DaggerCoachShiftTypeInfoComponent(appComponent, view);
        }
    }
}
