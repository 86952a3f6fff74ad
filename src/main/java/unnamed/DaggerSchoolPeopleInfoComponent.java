/*
 * Creates SchoolPeopleInfoActivity's model and presenter from an AppComponent and a view, without
 * implementing a component interface. The constructor sets both final providers, model first,
 * since the presenter lambda reads modelProvider. Nothing is built until inject() requests the
 * presenter.
 */
package unnamed;

import com.edu.dzxc.mvp.model.SchoolPeopleInfoModel;
import com.edu.dzxc.mvp.presenter.SchoolPeopleInfoPresenter;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for SchoolPeopleInfoActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class DaggerSchoolPeopleInfoComponent {
    public final Provider<SchoolPeopleInfoModel> modelProvider;
    public final Provider<SchoolPeopleInfoPresenter> presenterProvider;

    public DaggerSchoolPeopleInfoComponent(final AppComponent appComponent, final SchoolPeopleInfoContract.View view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            // Only the repository manager is passed; nothing is written to the model afterwards.
            SchoolPeopleInfoModel model = new SchoolPeopleInfoModel(appComponent.repositoryManager());
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            SchoolPeopleInfoPresenter presenter = new SchoolPeopleInfoPresenter(modelProvider.get(), view);
            // The presenter keeps the view captured from the builder and receives only the error
            // handler after construction.
            presenter.rxErrorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SchoolPeopleInfoActivity activity) {
        // First request for the presenter, which also builds the model.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public SchoolPeopleInfoContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SchoolPeopleInfoContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerSchoolPeopleInfoComponent build() {
            // Throws IllegalStateException if either setter was skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SchoolPeopleInfoContract.View.class);
            return new DaggerSchoolPeopleInfoComponent(appComponent, view);
        }
    }
}
