/*
 * Builds the dependency graph behind QuestionsCollectionActivity from an AppComponent and a view.
 * initialize wraps the app-wide objects in providers and defines lambdas for the model and the
 * presenter. These lambdas run only when a value is requested, which first happens in inject().
 * The presenter lambda pulls the model and the view, then fills two parallel sets of injected
 * fields.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.QuestionsCollectionModel;
import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.edu.dzxc.mvp.presenter.QuestionsCollectionPresenter;
import com.edu.dzxc.mvp.ui.activity.QuestionsCollectionActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for QuestionsCollectionActivity. App-wide objects come from the AppComponent and the
 * view is bound as an instance. The model and the presenter are each cached once per component.
 */
public final class DaggerQuestionsCollectionComponent implements QuestionsCollectionComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<QuestionsCollectionView.Model> modelProvider;

  public Provider<QuestionsCollectionView.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<QuestionsCollectionPresenter> presenterProvider;

  public DaggerQuestionsCollectionComponent(AppComponent appComponent, QuestionsCollectionView.View view) {
    initialize(appComponent, view);
  }

  public static QuestionsCollectionComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(AppComponent appComponent, QuestionsCollectionView.View view) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(appComponent);
    this.gsonProvider = AppComponentProviders.gson(appComponent);
    this.applicationProvider = AppComponentProviders.application(appComponent);
    // Built by hand rather than through a generated factory. The repository manager goes to the
    // constructor, and gson and application are written to the model's fields afterwards, each
    // time this lambda runs.
    Provider<QuestionsCollectionView.Model> modelFactory = () -> {
      QuestionsCollectionModel model = new QuestionsCollectionModel(repositoryManagerProvider.get());
      model.gson = gsonProvider.get();
      model.application = applicationProvider.get();
      return model;
    };
    this.modelProvider = DoubleCheck.provider(modelFactory);
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(appComponent);
    this.imageLoaderManagerProvider = AppComponentProviders.imageLoaderManager(appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(appComponent);
    // The presenter redeclares the base presenter's injected fields; both sets are filled.
    Provider<QuestionsCollectionPresenter> presenterFactory = () -> {
      QuestionsCollectionPresenter presenter = new QuestionsCollectionPresenter(modelProvider.get(), viewProvider.get());
      // Java resolves field access by static type. Writes through this BaseLoginPresenter-typed
      // variable therefore land in the fields declared in the base class, while the writes through
      // presenter below land in the same-named fields the subclass declares.
      BaseLoginPresenter<?, ?> base = presenter;
      base.errorHandler = rxErrorHandlerProvider.get();
      base.application = applicationProvider.get();
      base.imageLoader = imageLoaderManagerProvider.get();
      base.appManager = appManagerProvider.get();
      // Every provider's get() is called a second time for the subclass fields. Whether both sets
      // end up holding the same objects depends on what the AppComponent providers return.
      presenter.errorHandler = rxErrorHandlerProvider.get();
      presenter.application = applicationProvider.get();
      presenter.appManager = imageLoaderManagerProvider.get();
      presenter.cacheHelper = appManagerProvider.get();
      return presenter;
    };
    this.presenterProvider = DoubleCheck.provider(presenterFactory);
  }

  @Override
  public void inject(QuestionsCollectionActivity instance) {
    // The presenter and model are first built here, at the first injection, not in build().
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public static final class Builder implements QuestionsCollectionComponent.Builder {
    public AppComponent appComponent;

    public QuestionsCollectionView.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(QuestionsCollectionView.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public QuestionsCollectionComponent build() {
      // Throws IllegalStateException if either setter was skipped; null was already refused by the
      // setters.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, QuestionsCollectionView.View.class);
      return new DaggerQuestionsCollectionComponent(appComponent, view);
    }
  }
}
