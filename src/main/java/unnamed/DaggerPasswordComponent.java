/*
 * Makes PasswordActivity's presenter on demand from an AppComponent and a BaseView. The model
 * lambda constructs PasswordModel and sets its Gson and Application fields directly. The presenter
 * lambda builds on that model and then runs a members injector that initialize creates once. The
 * app component's objects are fetched inside the lambdas at the first request, except the
 * injector's providers, which are obtained up front.
 */
package unnamed;

import com.edu.dzxc.mvp.model.PasswordModel;
import com.edu.dzxc.mvp.presenter.PasswordPresenter;
import com.edu.dzxc.mvp.ui.activity.PasswordActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component for PasswordActivity. The model and the presenter are each made once per component.
 */
public final class DaggerPasswordComponent implements PasswordComponent {
    public Provider<PasswordModel> modelProvider;

    public Provider<PasswordPresenter> presenterProvider;

    public DaggerPasswordComponent(AppComponent appComponent, BaseContract.BaseView view) {
        initialize(appComponent, view);
    }

    public static PasswordComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, BaseContract.BaseView view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            // The repository manager is fetched at the first model request. The two fields below
            // are assigned after the constructor returns.
            PasswordModel model = new PasswordModel(AppComponentProviders.repositoryManager(appComponent).get());
            model.gson = AppComponentProviders.gson(appComponent).get();
            model.application = AppComponentProviders.application(appComponent).get();
            return model;
        });
        // Built once and reused by the presenter lambda. It takes providers for the error handler,
        // application, image loader manager and app manager, in that order.
        MembersInjector<PasswordPresenter> presenterInjector = PasswordPresenterMembersInjector.create(
                AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoaderManager(appComponent),
                AppComponentProviders.appManager(appComponent));
        this.presenterProvider = DoubleCheck.provider(() -> {
            PasswordPresenter presenter = new PasswordPresenter(modelProvider.get(), view);
            // Injection follows construction, so these members are not set while
            // PasswordPresenter's constructor runs.
            presenterInjector.injectMembers(presenter);
            return presenter;
        });
    }

    @Override
    public void inject(PasswordActivity activity) {
        // Each call passes the component's single presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements PasswordComponent.Builder {
        public AppComponent appComponent;

        public BaseContract.BaseView view;

        @Override
        public Builder view(BaseContract.BaseView view) {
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
        public PasswordComponent build() {
            // view is checked before appComponent. The first one missing raises
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BaseContract.BaseView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPasswordComponent(appComponent, view);
        }
    }
}
