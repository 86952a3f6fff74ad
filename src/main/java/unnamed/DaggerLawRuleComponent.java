package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawRuleModel;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;
import com.edu.dzxc.mvp.presenter.LawRulePresenter;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLawRuleComponent implements LawRuleComponent {
    public Provider<RepositoryManager> appManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<LawRuleModel> lawRuleModelProvider;
    public Provider<LawRuleContract.LawRuleContractView> viewProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoaderManager> serviceProvider;
    public Provider<AppManager> cacheProvider;
    public Provider<List<ResultLawRuleBean>> lawRuleListProvider;
    public Provider<LawRuleDataSource> lawRuleDataProvider;
    public Provider<LawRulePresenter> lawRulePresenterProvider;

    public DaggerLawRuleComponent(AppComponent appComponent, LawRuleContract.LawRuleContractView view) {
        initialize(appComponent, view);
    }

    public static LawRuleComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, LawRuleContract.LawRuleContractView view) {
        this.appManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.lawRuleModelProvider = DoubleCheck.provider(LawRuleModelFactory.create(appManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.serviceProvider = new ConfigProvider(appComponent);
        this.cacheProvider = new HelperProvider(appComponent);
        this.lawRuleListProvider = DoubleCheck.provider(LawRuleListFactory.create());
        this.lawRuleDataProvider = DoubleCheck.provider(LawRuleDataModule.provideLawRuleData(viewProvider, lawRuleListProvider));
        this.lawRulePresenterProvider = DoubleCheck.provider(LawRulePresenterModule.providePresenter(lawRuleModelProvider, viewProvider, errorHandlerProvider, applicationProvider, serviceProvider, cacheProvider, errorHandlerProvider, applicationProvider, serviceProvider, cacheProvider, lawRuleDataProvider));
    }

    @Override
    public void inject(LawRuleFragment fragment) {
        injectLawRuleFragment(fragment);
    }

    public final LawRuleFragment injectLawRuleFragment(LawRuleFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, lawRulePresenterProvider.get());
        LawRuleDataInjector.injectData(instance, lawRuleDataProvider.get());
        return instance;
    }

    public static final class Builder implements LawRuleComponent.Builder {
        public LawRuleContract.LawRuleContractView view;
        public AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder lawRuleModule(LawRuleContract.LawRuleContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public LawRuleComponent build() {
            Preconditions.checkBuilderRequirement(view, LawRuleContract.LawRuleContractView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLawRuleComponent(appComponent, view);
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class DataManagerProvider implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class HelperProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public HelperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ConfigProvider implements Provider<ImageLoaderManager> {
        public final AppComponent appComponent;

        public ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoaderManager get() {
            return Preconditions.checkNotNull(appComponent.imageLoaderManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
