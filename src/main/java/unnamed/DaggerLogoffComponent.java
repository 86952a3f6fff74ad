/*
 * Creates LogoffActivity's model and presenter on demand from an AppComponent and a
 * CancelAccountView. initialize builds one MembersInjector for the model up front, then two lazy
 * providers. The model provider constructs LogoffModel and runs that injector. The presenter
 * provider builds on the model and then fills the presenter's fields from the app component.
 * inject gives the activity the component's presenter.
 */
package unnamed;

import com.edu.dzxc.mvp.model.LogoffModel;
import com.edu.dzxc.mvp.presenter.LogoffPresenter;
import com.edu.dzxc.mvp.ui.activity.LogoffActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component for LogoffActivity. The model (filled by LogoffModelFactory) and the presenter are
 * each made once per component.
 */
public final class DaggerLogoffComponent implements LogoffComponent {
    public Provider<LogoffModel> modelProvider;

    public Provider<LogoffPresenter> presenterProvider;

    public DaggerLogoffComponent(AppComponent appComponent, LogoffContract.CancelAccountView view) {
        initialize(appComponent, view);
    }

    public static LogoffComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, LogoffContract.CancelAccountView view) {
        // Built once in initialize and reused by the model lambda. Gson and Application are each
        // passed twice, filling separate argument slots of LogoffModelFactory.create.
        MembersInjector<LogoffModel> modelInjector = LogoffModelFactory.create(
                AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent),
                AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent));
        this.modelProvider = DoubleCheck.provider(() -> {
            // The repository manager is requested from the app component only at the first model
            // request.
            LogoffModel model = new LogoffModel(AppComponentProviders.repositoryManager(appComponent).get());
            modelInjector.injectMembers(model);
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            LogoffPresenter presenter = new LogoffPresenter(modelProvider.get(), view);
            // The base injection runs first, so the four assignments below keep their values on
            // any field it also sets.
            AppComponentProviders.injectBaseLoginPresenter(presenter, appComponent);
            presenter.errorHandler = AppComponentProviders.rxErrorHandler(appComponent).get();
            presenter.dataManager = AppComponentProviders.appManager(appComponent).get();
            presenter.appManager = AppComponentProviders.imageLoaderManager(appComponent).get();
            presenter.application = AppComponentProviders.application(appComponent).get();
            return presenter;
        });
    }

    @Override
    public void inject(LogoffActivity activity) {
        // The cached presenter is passed on each call.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements LogoffComponent.Builder {
        public AppComponent appComponent;

        public LogoffContract.CancelAccountView view;

        @Override
        public Builder view(LogoffContract.CancelAccountView view) {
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
        public LogoffComponent build() {
            // view is checked before appComponent, and the first one missing raises
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(view, LogoffContract.CancelAccountView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLogoffComponent(appComponent, view);
        }
    }
}
