/*
 * Builds the object graph for SpecificActivity. The Builder collects an AppComponent and a
 * QuestionContract.QuestionPresenter, and the constructor hands them to initialize, which turns
 * them into providers. Small Provider classes read Gson, Application, the repository manager and
 * other shared objects from the AppComponent on every get, while the model, question types,
 * adapter and presenter are wrapped with DoubleCheck.provider. injectMembers then fills the
 * activity's presenter and adapter fields from those providers, which therefore must all be
 * assigned before any injection.
 */
package unnamed;

import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.SpecificModel;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.presenter.SpecificPresenter;
import com.edu.dzxc.mvp.ui.activity.SpecificActivity;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSpecificComponent implements ActivityComponent2 {
  /**
   * Holds the view instance given to the builder, as a provider; the adapter and presenter
   * factories both take it.
   */
  public Provider<QuestionContract.QuestionPresenter> specificView;

  public Provider<SpecificModel> specificModel;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<List<QuestionType>> questionTypesProvider;

  public Provider<SpecificAdapter> specificAdapterProvider;

  public Provider<SpecificPresenter> presenterProvider;

  public DaggerSpecificComponent(AppComponent appComponentParam,
      QuestionContract.QuestionPresenter questionPresenterParam) {

    initialize(appComponentParam, questionPresenterParam);
  }

  public static ActivityComponent2.ActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider fields' current values, so every
   * provider is assigned above the first factory that takes it, e.g. specificView before
   * specificAdapterProvider. A field still null at that point would be captured as null.
   */
  public final void initialize(final AppComponent appComponentParam,
      final QuestionContract.QuestionPresenter questionPresenterParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // gsonProvider fills two Gson parameters of the model factory.
    this.specificModel =
        DoubleCheck.provider(
            SpecificModelFactory.create(
                repositoryManagerProvider,
                gsonProvider,
                gsonProvider,
                applicationProvider));
    this.specificView = InstanceFactory.create(questionPresenterParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderManagerProvider = new ImageLoaderManagerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.questionTypesProvider =
        DoubleCheck.provider(QuestionTypesFactory.create());
    this.specificAdapterProvider =
        DoubleCheck.provider(
            SpecificAdapterFactory.create(
                specificView,
                questionTypesProvider));
    // specificModel goes in through a raw Provider cast, and the error handler, application, image
    // loader and app manager providers are each passed twice in the same order. The presenter and
    // the activity's own adapter field draw on the same specificAdapterProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            SpecificPresenterFactory.create(
                (Provider) specificModel,
                specificView,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider,
                specificAdapterProvider));
  }

  @Override
  public void injectMembers(SpecificActivity instance) {
    injectActivity(instance);
  }

  /**
   * Gets the presenter first, then the adapter, each through its provider. The adapter is written
   * by SpecificActivityMembersInjector's static helper, so both injection paths set that field the
   * same way. Returns the same instance.
   */
  public final SpecificActivity injectActivity(SpecificActivity instance) {
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
    SpecificActivityMembersInjector.injectSpecificAdapter(instance, specificAdapterProvider.get());
    return instance;
  }

  public static final class Builder implements ActivityComponent2.ActivityComponentBuilder {
    public AppComponent appComponent;

    public QuestionContract.QuestionPresenter questionPresenter;

    @Override
    public Builder withAppComponent(AppComponent appComponentParam) {
      // Preconditions.checkNotNull rejects null at once, so a missing value fails at the setter
      // instead of later inside a provider.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder withView(QuestionContract.QuestionPresenter questionPresenterParam) {
      this.questionPresenter = Preconditions.checkNotNull(questionPresenterParam);
      return this;
    }

    @Override
    public ActivityComponent2 build() {
      // Both setters must have been called; build fails naming the type whose value is still
      // unset.
      Preconditions.checkBuilderRequirement(questionPresenter, QuestionContract.QuestionPresenter.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSpecificComponent(appComponent, questionPresenter);
    }
  }

  /**
   * This and the matching provider classes below ask the AppComponent on every get rather than
   * keeping the value, and turn a null from the component into an exception with the message
   * shown.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderManagerProvider implements Provider<ImageLoaderManager> {
    public final AppComponent appComponent;

    public ImageLoaderManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
      // Unlike the other providers, this value comes through AppComponentProviders and gets no
      // null check here.
      return AppComponentProviders.imageLoaderManager(appComponent).get();
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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

  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
