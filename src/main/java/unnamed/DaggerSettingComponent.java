/*
 * Builds SettingActivity's graph from an AppComponent and a view. initialize defines a model
 * lambda and a presenter lambda; the latter delegates all field writes to an injector from
 * SettingPresenterFactory. Neither lambda runs until inject() requests the presenter, which then
 * pulls the model.
 */
package unnamed;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.SettingModel;
import com.edu.dzxc.mvp.presenter.SettingPresenter;
import com.edu.dzxc.mvp.ui.activity.SettingActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component for SettingActivity. The model and the presenter are each made once per component;
 * the presenter's fields (its own and BaseLoginPresenter's) are filled by SettingPresenterFactory.
 */
public final class DaggerSettingComponent implements SettingComponent {
  public Provider<SettingModel> modelProvider;

  public Provider<SettingPresenter> presenterProvider;

  public DaggerSettingComponent(AppComponent appComponent, SettingContract.View view) {
    initialize(appComponent, view);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(AppComponent appComponent, SettingContract.View view) {
    this.modelProvider = DoubleCheck.provider(() -> {
      SettingModel model = new SettingModel(AppComponentProviders.repositoryManager(appComponent).get());
      model.gson = AppComponentProviders.gson(appComponent).get();
      // Java resolves field access by static type. The next line's cast therefore writes the
      // application field as BaseLoginModel declares it, while this line writes it as SettingModel
      // sees it.
      model.application = AppComponentProviders.application(appComponent).get();
      ((BaseLoginModel) model).application = AppComponentProviders.application(appComponent).get();
      return model;
    });
    // Eight providers in two groups of four, each group in the order error handler, application,
    // image loader, app manager. The seventh wraps appComponent.imageLoader(), so a null return
    // throws NullPointerException with that message when the injector calls it.
    MembersInjector<SettingPresenter> presenterInjector = SettingPresenterFactory.create(
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.imageLoaderManager(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        AppComponentProviders.appManager(appComponent));
    // The injector runs after the constructor, so the constructor cannot use any of the injected
    // fields.
    this.presenterProvider = DoubleCheck.provider(() -> {
      SettingPresenter presenter = new SettingPresenter(modelProvider.get(), view);
      presenterInjector.injectMembers(presenter);
      return presenter;
    });
  }

  @Override
  public void inject(SettingActivity activity) {
    // The model and presenter are first built here.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder implements SettingComponent.Builder {
    public AppComponent appComponent;

    public SettingContract.View view;

    @Override
    public Builder view(SettingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // View is checked first, so a builder missing both arguments reports the view.
      Preconditions.checkBuilderRequirement(view, SettingContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(appComponent, view);
    }
  }
}
