/*
 * Makes the model and presenter for CheckUserPhoneActivity and injects the presenter into it.
 * initialize sets up a model provider fed by the AppComponent's repository manager, Gson and
 * application. A presenter provider takes that model, the builder's view and the app-wide error
 * handler, image loader, app manager and application. The activity receives the presenter through
 * CheckUserPhoneInjector, which is handed the provider rather than an instance.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CheckUserPhoneModel;
import com.edu.dzxc.mvp.presenter.CheckUserPhonePresenter;
import com.edu.dzxc.mvp.ui.activity.CheckUserPhoneActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Component for CheckUserPhoneActivity (the old phone's code check). The model and the presenter
 * are each made once per component.
 */
public final class DaggerCheckUserPhoneComponent implements CheckUserPhoneComponent {
    public Provider<CheckUserPhoneModel> modelProvider;

    public Provider<CheckUserPhonePresenter> presenterProvider;

    public DaggerCheckUserPhoneComponent(AppComponent appComponent, CheckUserPhoneContract.View view) {
        initialize(appComponent, view);
    }

    public static CheckUserPhoneComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, CheckUserPhoneContract.View view) {
        // The lambda body does not run here; the AppComponent is read when a model is first
        // requested.
        this.modelProvider = DoubleCheck.provider(() -> {
            CheckUserPhoneModel model = new CheckUserPhoneModel(AppComponentProviders.repositoryManager(appComponent).get());
            model.gson = AppComponentProviders.gson(appComponent).get();
            model.application = AppComponentProviders.application(appComponent).get();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // modelProvider is read when the lambda runs, so the model comes from the provider set
            // just above.
            CheckUserPhonePresenter presenter = new CheckUserPhonePresenter(modelProvider.get(), view);
            presenter.errorHandler = AppComponentProviders.rxErrorHandler(appComponent).get();
            presenter.imageLoader = AppComponentProviders.imageLoaderManager(appComponent).get();
            presenter.appManager = AppComponentProviders.appManager(appComponent).get();
            presenter.application = AppComponentProviders.application(appComponent).get();
            return presenter;
        });
    }

    @Override
    public void inject(CheckUserPhoneActivity activity) {
        // The presenter was built with the builder's view, so the activity injected here should be
        // that view.
        CheckUserPhoneInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder implements CheckUserPhoneComponent.Builder {
        public AppComponent appComponent;

        public CheckUserPhoneContract.View view;

        @Override
        public Builder view(CheckUserPhoneContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CheckUserPhoneComponent build() {
            // Both values must be set before build(); a missing one throws IllegalStateException,
            // and passing null to a setter throws NullPointerException at once.
            Preconditions.checkBuilderRequirement(view, CheckUserPhoneContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCheckUserPhoneComponent(appComponent, view);
        }
    }
}
