/*
 * Creates CompleteInfoActivity's presenter and sets it on the activity. initialize wraps the
 * AppComponent's repository manager, Gson, error handler, application and app manager as
 * method-reference providers. It binds the builder's view as an instance and wraps the model,
 * image loader manager and presenter in DoubleCheck. newCompleteInfoModel and
 * newCompleteInfoPresenter are the factories those wrapped providers call. The presenter factory
 * pulls the model and view through their providers, so the presenter is tied to the view given to
 * the builder.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.CompleteInfoModel;
import com.edu.dzxc.mvp.presenter.CompleteInfoPresenter;
import com.edu.dzxc.mvp.ui.activity.CompleteInfoActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of CompleteInfoActivity: one CompleteInfoModel and one CompleteInfoPresenter per
 * component, the view bound as an instance.
 */
public final class DaggerCompleteInfoComponent implements CompleteInfoComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<CompleteInfoModel> completeInfoModelProvider;

  public Provider<CompleteInfoContract.CompleteInfoModel> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<Application> applicationProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<CompleteInfoPresenter> presenterProvider;

  public DaggerCompleteInfoComponent(AppComponent appComponentParam,
      CompleteInfoContract.CompleteInfoModel viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam,
      final CompleteInfoContract.CompleteInfoModel viewParam) {
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    // newCompleteInfoModel reads applicationProvider, which is assigned three lines below; this
    // relies on the model not being requested before initialize returns.
    this.completeInfoModelProvider = DoubleCheck.provider(this::newCompleteInfoModel);
    // The view type carries the name CompleteInfoContract.CompleteInfoModel; the instance given to
    // the builder is returned on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.applicationProvider = appComponentParam::application;
    // The image loader manager goes through DoubleCheck like the model and presenter, while the
    // accessor-backed providers above call the AppComponent on each get().
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.appManagerProvider = appComponentParam::appManager;
    this.presenterProvider = DoubleCheck.provider(this::newCompleteInfoPresenter);
  }

  public final CompleteInfoModel newCompleteInfoModel() {
    // The repository manager goes in through the constructor, Gson through the base model's
    // injector.
    CompleteInfoModel instance = new CompleteInfoModel(repositoryManagerProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    // the model reads the location list through the application
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * The presenter's base members first, then its own, as for the other presenters.
   */
  public final CompleteInfoPresenter newCompleteInfoPresenter() {
    CompleteInfoPresenter instance = new CompleteInfoPresenter(completeInfoModelProvider.get(), viewProvider.get());
    PresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderManagerProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The same objects fill the presenter's own fields; dataManager receives the image loader
    // manager and cacheManager the app manager.
    instance.errorHandler = rxErrorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.dataManager = imageLoaderManagerProvider.get();
    instance.cacheManager = appManagerProvider.get();
    return instance;
  }

  @Override
  public void inject(CompleteInfoActivity activity) {
    // The presenter was built with the builder's view, so the activity injected here should be
    // that object.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder implements CompleteInfoComponent.Builder {
    public AppComponent appComponent;

    public CompleteInfoContract.CompleteInfoModel view;

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder view(CompleteInfoContract.CompleteInfoModel viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public CompleteInfoComponent build() {
      // AppComponent is checked first; a missing value throws IllegalStateException naming its
      // type, while null passed to a setter throws NullPointerException immediately.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CompleteInfoContract.CompleteInfoModel.class);
      return new DaggerCompleteInfoComponent(appComponent, view);
    }
  }
}
