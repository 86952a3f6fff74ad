/*
 * Supplies one PersonInfoPresenter, made on demand, to both PersonInfoActivity and
 * EditNameActivity. The model lambda constructs PersonInfoModel and then sets its Gson and
 * Application. The presenter lambda builds on the model, runs the base login injection and then
 * assigns four fields. The AppComponent is read only inside those lambdas, at the first request,
 * so building the component itself touches nothing in it.
 */
package unnamed;

import com.edu.dzxc.mvp.model.PersonInfoModel;
import com.edu.dzxc.mvp.presenter.PersonInfoPresenter;
import com.edu.dzxc.mvp.ui.activity.EditNameActivity;
import com.edu.dzxc.mvp.ui.activity.PersonInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Component for PersonInfoActivity and EditNameActivity. The model and the presenter are each
 * made once per component.
 */
public final class DaggerPersonInfoComponent implements PersonInfoComponent {
    public Provider<PersonInfoModel> modelProvider;

    public Provider<PersonInfoPresenter> presenterProvider;

    public DaggerPersonInfoComponent(AppComponent appComponent, PersonInfoContract.View view) {
        initialize(appComponent, view);
    }

    public static PersonInfoComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, PersonInfoContract.View view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            // The repository manager is fetched at the first model request, not in initialize.
            PersonInfoModel model = new PersonInfoModel(AppComponentProviders.repositoryManager(appComponent).get());
            model.gson = AppComponentProviders.gson(appComponent).get();
            ApplicationInjector.injectApplication(model, AppComponentProviders.application(appComponent).get());
            model.application = AppComponentProviders.application(appComponent).get();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            PersonInfoPresenter presenter = new PersonInfoPresenter(modelProvider.get(), view);
            // The base injection runs first, so the four assignments below keep their values on
            // any field it also sets.
            AppComponentProviders.injectBaseLoginPresenter(presenter, appComponent);
            presenter.errorHandler = AppComponentProviders.rxErrorHandler(appComponent).get();
            presenter.application = AppComponentProviders.application(appComponent).get();
            presenter.appManager = AppComponentProviders.imageLoaderManager(appComponent).get();
            presenter.cacheHelper = AppComponentProviders.appManager(appComponent).get();
            return presenter;
        });
    }

    @Override
    public void inject(PersonInfoActivity activity) {
        // presenterProvider.get() returns the cached presenter, the same one EditNameActivity
        // receives from this component.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    @Override
    public void inject(EditNameActivity activity) {
        // Shares PersonInfoActivity's presenter when both are injected by one component.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements PersonInfoComponent.Builder {
        public AppComponent appComponent;

        public PersonInfoContract.View view;

        @Override
        public Builder view(PersonInfoContract.View view) {
            // A null view fails here with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PersonInfoComponent build() {
            // view is checked before appComponent. A missing one raises IllegalStateException.
            Preconditions.checkBuilderRequirement(view, PersonInfoContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPersonInfoComponent(appComponent, view);
        }
    }
}
