/*
 * Supplies SelectUserTypeActivity with its presenter. initialize builds a members injector for the
 * model from the app component's Gson and application. It then sets up two cached providers: one
 * makes the model from the repository manager and fills it through that injector, the other makes
 * the presenter from the model, the view and app-level objects. inject sets the activity's
 * presenter from the presenter provider. The Builder takes the view through module and the app
 * component through dependencies, and build requires both.
 */
package unnamed;

import com.edu.dzxc.mvp.model.SelectUserTypeModel;
import com.edu.dzxc.mvp.presenter.SelectUserTypePresenter;
import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component for SelectUserTypeActivity (SelectUserTypeComponent). The model (filled by
 * SelectUserTypeModelInjector) and the presenter are each made once per component.
 */
public final class DaggerUserTypeComponent implements SelectUserTypeComponent {
    public Provider<SelectUserTypeModel> modelProvider;

    public Provider<SelectUserTypePresenter> presenterProvider;

    public DaggerUserTypeComponent(AppComponent appComponent, SelectUserTypeContract.View view) {
        initialize(appComponent, view);
    }

    public static SelectUserTypeComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, SelectUserTypeContract.View view) {
        // The injector is created once in initialize, and the model provider's lambda reuses it.
        MembersInjector<SelectUserTypeModel> modelInjector = SelectUserTypeModelInjector.create(
                AppComponentProviders.gson(appComponent),
                AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent));
        this.modelProvider = DoubleCheck.provider(() -> {
            // The repository manager is fetched only when the model is first requested, not during
            // initialize.
            SelectUserTypeModel model = new SelectUserTypeModel(AppComponentProviders.repositoryManager(appComponent).get());
            modelInjector.injectMembers(model);
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // Taking the model through modelProvider means the presenter gets the same cached
            // model as any other caller.
            SelectUserTypePresenter presenter = new SelectUserTypePresenter(modelProvider.get(), view);
            presenter.errorHandler = AppComponentProviders.rxErrorHandler(appComponent).get();
            presenter.application = AppComponentProviders.application(appComponent).get();
            // If imageLoader returns null, checkNotNull throws with this message.
            presenter.appManager = Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
            presenter.cacheService = AppComponentProviders.appManager(appComponent).get();
            return presenter;
        });
    }

    @Override
    public void inject(SelectUserTypeActivity activity) {
        // Asking for the presenter here is what first creates the model and the presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements SelectUserTypeComponent.Builder {
        public AppComponent appComponent;

        public SelectUserTypeContract.View view;

        @Override
        public Builder module(SelectUserTypeContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder dependencies(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SelectUserTypeComponent build() {
            // build checks the view first, then the app component, and throws for the first one
            // that is missing.
            Preconditions.checkBuilderRequirement(view, SelectUserTypeContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUserTypeComponent(appComponent, view);
        }
    }
}
