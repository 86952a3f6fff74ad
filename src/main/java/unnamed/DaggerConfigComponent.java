package unnamed;

import com.edu.dzxc.mvp.model.ConfigModel;
import com.edu.dzxc.mvp.presenter.ConfigPresenter;
import com.edu.dzxc.mvp.ui.activity.ConfigActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Component for ConfigActivity. The model and the presenter are each made once per component.
 */
public final class DaggerConfigComponent implements ConfigComponent {
    public Provider<ConfigModel> modelProvider;

    public Provider<ConfigPresenter> presenterProvider;

    public DaggerConfigComponent(AppComponent appComponent, UserContract2.View view) {
        initialize(appComponent, view);
    }

    public static ConfigComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, UserContract2.View view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            ConfigModel model = new ConfigModel(AppComponentProviders.repositoryManager(appComponent).get());
            model.gson = AppComponentProviders.gson(appComponent).get();
            model.application = AppComponentProviders.application(appComponent).get();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            ConfigPresenter presenter = new ConfigPresenter(modelProvider.get(), view);
            AppComponentProviders.injectBaseLoginPresenter(presenter, appComponent);
            presenter.errorHandler = AppComponentProviders.rxErrorHandler(appComponent).get();
            presenter.application = AppComponentProviders.application(appComponent).get();
            presenter.dataManager = AppComponentProviders.imageLoaderManager(appComponent).get();
            presenter.cacheManager = AppComponentProviders.appManager(appComponent).get();
            return presenter;
        });
    }

    @Override
    public void inject(ConfigActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements ConfigComponent.Builder {
        public AppComponent appComponent;

        public UserContract2.View view;

        @Override
        public Builder view(UserContract2.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ConfigComponent build() {
            Preconditions.checkBuilderRequirement(view, UserContract2.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerConfigComponent(appComponent, view);
        }
    }
}
