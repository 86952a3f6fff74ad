/*
 * Creates one model and one presenter from an AppComponent and a view, and serves them to two
 * activities. Both final providers are set in the constructor, the model one first because the
 * presenter lambda reads it. Each inject method asks the same presenterProvider, so nothing is
 * built until one of them is called.
 */
package unnamed;

import com.edu.dzxc.mvp.model.SchoolPeopleModel;
import com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoMoreActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for SchoolPeopleActivity, SchoolPeopleInfoMoreActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class DaggerSchoolPeopleComponent implements SchoolPeopleComponent {
    public final Provider<SchoolPeopleModel> modelProvider;
    public final Provider<SchoolPeoplePresenter> presenterProvider;

    public DaggerSchoolPeopleComponent(final AppComponent appComponent, final SchoolPeopleContract.View2 view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            // The model receives only the repository manager; no fields are written after
            // construction.
            SchoolPeopleModel model = new SchoolPeopleModel(appComponent.repositoryManager());
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            SchoolPeoplePresenter presenter = new SchoolPeoplePresenter(modelProvider.get(), view);
            // rxErrorHandler is the only field set after construction; the view is the captured
            // builder argument.
            presenter.rxErrorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static SchoolPeopleComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SchoolPeopleActivity activity) {
        // Shares presenterProvider with the method below, so both activities injected from one
        // component instance get the presenter from the same provider, bound to the same view.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    @Override
    public void injectSchoolPeopleInfoMoreActivity(SchoolPeopleInfoMoreActivity activity) {
        // Same presenter source as inject(SchoolPeopleActivity).
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements SchoolPeopleComponent.Builder {
        public AppComponent appComponent;
        public SchoolPeopleContract.View2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(SchoolPeopleContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SchoolPeopleComponent build() {
            // Throws IllegalStateException if either setter was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SchoolPeopleContract.View2.class);
            return new DaggerSchoolPeopleComponent(appComponent, view);
        }
    }
}
