/*
 * Dependency-injection component that builds CoachShiftTypePresenter instances and assigns one to
 * each of two activities. The Builder collects the view and the AppComponent, and build() rejects
 * a missing one. The constructor then calls initialize, which wires providers that read the
 * repository manager, Gson and Application from the AppComponent into the model provider. Each
 * inject call creates a fresh presenter from the model provider and the stored view. That
 * presenter also gets the AppComponent's error handler.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.CoachShiftTypeModel;
import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCoachShiftTypeComponent implements CoachShiftTypeComponent {
  /**
   * These providers are assigned only in initialize, so they are null until the constructor has
   * run it.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<CoachShiftTypeModel> coachShiftTypeModelProvider;

  /**
   * The same view instance goes into every presenter this component creates.
   */
  public final ClassInfoContract.View view;

  public final AppComponent appComponent;

  /**
   * The fields are set before initialize is called, because getCoachShiftTypePresenter later reads
   * view and appComponent.
   */
  public DaggerCoachShiftTypeComponent(AppComponent appComponent, ClassInfoContract.View view) {
    this.view = view;
    this.appComponent = appComponent;
    initialize(appComponent, view);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CoachShiftTypeInfoMoreActivity activity) {
    injectCoachShiftTypeInfoMoreActivity(activity);
  }

  @Override
  public void inject(CoachShiftTypeActivity activity) {
    injectCoachShiftTypeActivity(activity);
  }

  /**
   * Each call constructs a new presenter and then injects its error handler, so the two activities
   * never share a presenter instance.
   */
  public final CoachShiftTypePresenter getCoachShiftTypePresenter() {
    return injectCoachShiftTypePresenter(CoachShiftTypePresenterFactory.newInstance(coachShiftTypeModelProvider.get(), view));
  }

  /**
   * Only the model provider goes through DoubleCheck.provider. The other three providers query the
   * AppComponent on every get().
   */
  public final void initialize(AppComponent appComponent, ClassInfoContract.View view) {
    repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    gsonProvider = new GsonProvider(appComponent);
    applicationProvider = new ApplicationProvider(appComponent);
    // the Gson provider feeds two parameters of the model factory
    coachShiftTypeModelProvider = DoubleCheck.provider(CoachShiftTypeModelFactory.create(repositoryManagerProvider, gsonProvider, gsonProvider, applicationProvider));
  }

  public final CoachShiftTypeActivity injectCoachShiftTypeActivity(CoachShiftTypeActivity activity) {
    // The presenter goes into the activity's mPresenter field, which is declared by the base
    // activity.
    BaseActivity_MembersInjector.injectMPresenter(activity, getCoachShiftTypePresenter());
    return activity;
  }

  public final CoachShiftTypeInfoMoreActivity injectCoachShiftTypeInfoMoreActivity(CoachShiftTypeInfoMoreActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getCoachShiftTypePresenter());
    return activity;
  }

  public final CoachShiftTypePresenter injectCoachShiftTypePresenter(CoachShiftTypePresenter presenter) {
    // checkNotNull throws a NullPointerException with this message if the AppComponent returns a
    // null error handler.
    CoachShiftTypePresenterMembersInjector.injectErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return presenter;
  }

  /**
   * Each get() asks the AppComponent again and fails fast on null. The same holds for GsonProvider
   * and RepositoryManagerProvider below.
   */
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

  public static final class Builder {
    public ClassInfoContract.View view;

    public AppComponent appComponent;

    public Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type if view() or
     * appComponent() was never called.
     */
    public CoachShiftTypeComponent build() {
      Preconditions.checkBuilderRequirement(view, ClassInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCoachShiftTypeComponent(appComponent, view);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ClassInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
