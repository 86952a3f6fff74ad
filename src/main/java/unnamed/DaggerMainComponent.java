/*
 * Serves MainActivity and five fragments from one graph, built from an AppComponent and a
 * HomeFragmentView. initialize turns each app-wide getter into a provider. It wraps the model, the
 * image loader manager, both adapters and the presenter in DoubleCheck, then passes them to
 * MainPresenterFactory. Every inject method passes the same presenter, so screens injected by one
 * component share it along with its model and adapters. No object is built until the first
 * presenter request.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MainModel;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.fragment.PersonFragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestFragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestKskm1Fragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestKskmFullFragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestNewFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the home screens (MainActivity and its home fragments), all on MainPresenter.
 * App-wide objects come from the AppComponent and the view is bound as an instance. The model, the
 * two subject adapters and the presenter are each kept once per component.
 */
public final class DaggerMainComponent {
  public javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public javax.inject.Provider<Gson> gsonProvider;

  public javax.inject.Provider<Application> applicationProvider;

  public javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  public javax.inject.Provider<AppManager> appManagerProvider;

  public javax.inject.Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public javax.inject.Provider<MainModel> mainModelProvider;

  public javax.inject.Provider<HomeContract.HomeFragmentView> viewProvider;

  public javax.inject.Provider<SubjectAdapter> subject2AdapterProvider;

  public javax.inject.Provider<SubjectAdapter> subject3AdapterProvider;

  public javax.inject.Provider<MainPresenter> presenterProvider;

  public DaggerMainComponent(AppComponent appComponentParam, HomeContract.HomeFragmentView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam,
      final HomeContract.HomeFragmentView viewParam) {
    // Method references delay each app component call until get(). These fields must be assigned
    // before the factory calls below, which receive the field values as they stand at that moment.
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    this.applicationProvider = appComponentParam::application;
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.appManagerProvider = appComponentParam::appManager;
    // One ImageLoaderManager for the component, on the app image loader's strategy.
    this.imageLoaderManagerProvider =
        DoubleCheck.provider(
            ImageLoaderManagerFactory.create(() -> appComponentParam.imageLoader().getLoadImgStrategy()));
    // Gson and Application are passed twice each, filling two separate argument pairs of
    // MainModelFactory.create.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModelFactory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider,
                gsonProvider,
                applicationProvider));
    // Returns viewParam on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    // There are two separate wrappers around SubjectAdapter::new, so subject2 and subject3
    // adapters are distinct objects.
    this.subject2AdapterProvider = DoubleCheck.provider(SubjectAdapter::new);
    this.subject3AdapterProvider = DoubleCheck.provider(SubjectAdapter::new);
    // Retypes the cached model as the HomeView the factory asks for; each get() returns the same
    // model object and creates nothing new.
    javax.inject.Provider<HomeContract.HomeView> modelProvider = mainModelProvider::get;
    // Error handler, application, app manager and image loader manager are each passed twice in
    // the same order, with the two adapters last. Both adapters share one type, so swapping those
    // two arguments still compiles but changes which adapter fills which slot.
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderManagerProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderManagerProvider,
                subject2AdapterProvider,
                subject3AdapterProvider));
  }

  public MainActivity inject(MainActivity instance) {
    // Returns the same instance so the call can be chained.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public PrepareTestNewFragment inject(PrepareTestNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public PrepareTestKskm1Fragment inject(PrepareTestKskm1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public PrepareTestKskmFullFragment inject(PrepareTestKskmFullFragment instance) {
    // This fragment uses its own members injector, given a lambda that reads the cached presenter
    // when the injector asks.
    PrepareTestKskmFullFragment_MembersInjector.create(presenterProvider::get).injectMembers(instance);
    return instance;
  }

  public PrepareTestFragment inject(PrepareTestFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public PersonFragment inject(PersonFragment instance) {
    // PersonFragment receives the same presenter as the activity and the other fragments.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public HomeContract.HomeFragmentView view;

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument fails here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(HomeContract.HomeFragmentView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public DaggerMainComponent build() {
      // appComponent is checked before view. A missing one raises IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, HomeContract.HomeFragmentView.class);
      return new DaggerMainComponent(appComponent, view);
    }
  }
}
