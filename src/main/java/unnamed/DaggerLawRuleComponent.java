/*
 * Wires the law-rule screen from an app-level AppComponent and the screen's view. The Builder
 * requires both, and the constructor runs initialize once to build the provider graph for the
 * model, rule list, adapter and presenter. inject then hands the presenter and adapter to a
 * LawRuleFragment. Each nested provider class reads one app-level object from AppComponent on
 * every get and fails on null.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawRuleModel;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;
import com.edu.dzxc.mvp.presenter.LawRulePresenter;
import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.ArrayList;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLawRuleComponent implements LawRuleComponent {
    /**
     * Every provider field is assigned in initialize and stays null until the constructor has run
     * it.
     */
    public Provider<IRepositoryManager> appManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<LawRuleModel> lawRuleModelProvider;
    public Provider<LawRuleContract.LawRuleContractView> viewProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoaderManager> serviceProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> cacheProvider;
    public Provider<List<ResultLawRuleBean>> lawRuleListProvider;
    public Provider<LawRuleAdapter> lawRuleDataProvider;
    public Provider<LawRulePresenter> lawRulePresenterProvider;

    /**
     * Reached through Builder.build, which has already rejected a missing view or AppComponent.
     */
    public DaggerLawRuleComponent(AppComponent appComponent, LawRuleContract.LawRuleContractView view) {
        initialize(appComponent, view);
    }

    public static LawRuleComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers passed as arguments, as to LawRuleModelFactory.create, are captured when passed,
     * so each must be assigned before that line. The lambdas read the fields only when get runs,
     * after initialize has finished.
     */
    public final void initialize(AppComponent appComponent, LawRuleContract.LawRuleContractView view) {
        this.appManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // LawRuleModelFactory.create takes five providers here, and the Gson and Application ones
        // fill two positions each.
        this.lawRuleModelProvider = DoubleCheck.provider(LawRuleModelFactory.create(appManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        // The view given to the builder becomes a provider, read by the adapter and presenter
        // lambdas.
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ConfigProvider(appComponent);
        // The lambda defers both imageLoaderProvider.get() and getLoadImgStrategy() until the
        // factory calls it, so AppComponent is not touched during initialize.
        this.serviceProvider = ImageLoaderManagerFactory.create(() -> imageLoaderProvider.get().getLoadImgStrategy());
        this.cacheProvider = new HelperProvider(appComponent);
        // LawRuleListFactory.create takes no providers, so the rule list depends on neither the
        // view nor AppComponent.
        this.lawRuleListProvider = DoubleCheck.provider(LawRuleListFactory.create());
        // The same lawRuleDataProvider feeds both the presenter's lawRuleCache and the fragment's
        // lawRuleAdapter field.
        this.lawRuleDataProvider = DoubleCheck.provider(() -> new LawRuleAdapter(viewProvider.get(), lawRuleListProvider.get()));
        // The first four app-level providers fill BaseLoginPresenter's slots, the next four
        // LawRulePresenter's own.
        this.lawRulePresenterProvider = DoubleCheck.provider(() -> {
            LawRulePresenter presenter = new LawRulePresenter(lawRuleModelProvider.get(), viewProvider.get());
            // Through the BaseLoginPresenter type the assignments reach the superclass fields. The
            // same names used through the LawRulePresenter type below resolve to the fields that
            // class declares.
            BaseLoginPresenter<?, ?> base = presenter;
            base.errorHandler = errorHandlerProvider.get();
            base.application = applicationProvider.get();
            // The base slot takes the ImageLoaderManager from serviceProvider, while the subclass
            // slot below takes the ImageLoader straight from AppComponent.
            base.imageLoader = serviceProvider.get();
            base.appManager = cacheProvider.get();
            presenter.errorHandler = errorHandlerProvider.get();
            presenter.application = applicationProvider.get();
            presenter.imageLoader = imageLoaderProvider.get();
            presenter.appManager = cacheProvider.get();
            presenter.lawRuleCache = lawRuleDataProvider.get();
            return presenter;
        });
    }

    @Override
    public void inject(LawRuleFragment fragment) {
        injectLawRuleFragment(fragment);
    }

    /**
     * Sets the presenter through the framework's BaseFragment injector, then the adapter field,
     * and returns the same fragment.
     */
    public final LawRuleFragment injectLawRuleFragment(LawRuleFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, lawRulePresenterProvider.get());
        instance.lawRuleAdapter = lawRuleDataProvider.get();
        return instance;
    }

    /**
     * Setter names follow LawRuleComponent.Builder, so lawRuleModule takes the view itself, not a
     * module object.
     */
    public static final class Builder implements LawRuleComponent.Builder {
        public LawRuleContract.LawRuleContractView view;
        public AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent component) {
            // checkNotNull throws at once on a null component, before build is ever reached.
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
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called.
            Preconditions.checkBuilderRequirement(view, LawRuleContract.LawRuleContractView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLawRuleComponent(appComponent, view);
        }
    }

    /**
     * Like each sibling below, it asks AppComponent on every get without keeping the result.
     * checkNotNull turns a null into a NullPointerException with the message shown.
     */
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

    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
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

    /**
     * Its value feeds both the presenter's ImageLoader slot and the strategy lambda built in
     * initialize.
     */
    public static class ConfigProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
