/*
 * Builds the dependency graph behind PrepareTestActivity. The Builder collects the AppComponent
 * and the view, and build() checks both before the constructor hands them to initialize.
 * initialize turns the app-wide objects into providers and composes them into factories for the
 * model and the presenter. Neither factory runs during initialize; the first object is built only
 * when inject() asks presenterProvider for the presenter. That call then pulls the model and the
 * view in turn.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PrepareTestPresenter;
import com.edu.dzxc.mvp.ui.activity.PrepareTestActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for PrepareTestActivity. App-wide objects come from the AppComponent and the view is
 * bound as an instance. The model and the presenter are each cached once per component.
 */
public final class DaggerPrepareTestComponent implements PrepareTestComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<PrepareTestView.Model> modelProvider;

  public Provider<PrepareTestView.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<PrepareTestPresenter> presenterProvider;

  public DaggerPrepareTestComponent(AppComponent appComponent, PrepareTestView.View view) {
    initialize(appComponent, view);
  }

  public static PrepareTestComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(AppComponent appComponent, PrepareTestView.View view) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(appComponent);
    this.gsonProvider = AppComponentProviders.gson(appComponent);
    this.applicationProvider = AppComponentProviders.application(appComponent);
    // The Gson provider fills two slots of the model factory.
    Provider<PrepareTestView.Model> modelFactory =
        PrepareTestModelFactory.create(repositoryManagerProvider, gsonProvider, gsonProvider, applicationProvider)::get;
    // The method reference above evaluates PrepareTestModelFactory.create once, at that point,
    // with whatever provider objects the three fields hold. Those assignments must therefore stay
    // before it.
    this.modelProvider = DoubleCheck.provider(modelFactory);
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(appComponent);
    this.imageLoaderManagerProvider = AppComponentProviders.imageLoaderManager(appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(appComponent);
    // The lambda body runs only when presenterProvider is asked for a presenter, not during
    // initialize. The fields it reads are looked up at that moment. The constructor receives the
    // model and the bound view, and the four remaining fields are written after construction.
    Provider<PrepareTestPresenter> presenterFactory = () -> {
      PrepareTestPresenter presenter = new PrepareTestPresenter(modelProvider.get(), viewProvider.get());
      presenter.errorHandler = rxErrorHandlerProvider.get();
      presenter.application = applicationProvider.get();
      presenter.appManager = imageLoaderManagerProvider.get();
      presenter.cacheHelper = appManagerProvider.get();
      return presenter;
    };
    this.presenterProvider = DoubleCheck.provider(presenterFactory);
  }

  @Override
  public void inject(PrepareTestActivity instance) {
    // The presenter, and through it the model, is first created here rather than when the
    // component is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public static final class Builder implements PrepareTestComponent.Builder {
    public AppComponent appComponent;

    public PrepareTestView.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PrepareTestView.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PrepareTestComponent build() {
      // Throws IllegalStateException if appComponent(...) or view(...) was never called. The
      // setters already reject null with NullPointerException, so any builder that passes these
      // two checks holds two non-null arguments.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PrepareTestView.View.class);
      return new DaggerPrepareTestComponent(appComponent, view);
    }
  }
}
