/*
 * Wires the message list screen at construction time: the constructor turns AppComponent accessors
 * into providers, wraps the model, record list, adapter and presenter providers, and inject() then
 * hands the activity that presenter and adapter. The fields are assigned in dependency order
 * because later lambdas read the ones set before them. Callers go through builder(), setting both
 * the AppComponent and the view before build().
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MyMessageListModel;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;
import com.edu.dzxc.mvp.presenter.MyMessageListPresenter;
import com.edu.dzxc.mvp.ui.activity.MyMessageListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for MyMessageListActivity, written by hand. App-wide objects come from the
 * AppComponent and the view is bound as an instance. The model, the message list, the adapter and
 * the presenter are each built once per component, so the presenter and the activity share one
 * adapter and one list.
 */
public final class MessageComponentFactory {
  public Provider<MyMessageListModel> modelProvider;

  public Provider<List<ResultMyMessageListBean.RecordsDTO>> recordsProvider;

  public Provider<MyMessageAdapter> adapterProvider;

  public Provider<MyMessageListPresenter> presenterProvider;

  public MessageComponentFactory(final AppComponent appComponent, final MessageListContract.View view) {
    // Method references call the AppComponent again on each get(), so these return whatever it
    // returns at that moment rather than a stored copy.
    final Provider<Application> applicationProvider = appComponent::application;
    final Provider<RxErrorHandler> errorHandlerProvider = appComponent::rxErrorHandler;
    final Provider<AppManager> appManagerProvider = appComponent::appManager;
    final Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    final Provider<ImageLoaderManager> imageLoaderManagerProvider = new AppImageLoaderManagerProvider(appComponent)::get;
    // The view is cast to MyMessageContract.View here, while the component is being built, so a
    // view that does not implement it throws ClassCastException at construction.
    final Provider<MyMessageContract.View> viewProvider = InstanceFactory.create((MyMessageContract.View) view);
    // The lambda runs only when the provider asks for a model; it builds the model from the
    // repository manager and then gives it the application and gson from the same AppComponent.
    this.modelProvider = DoubleCheck.provider(() -> {
      MyMessageListModel model = new MyMessageListModel(appComponent.repositoryManager());
      ApplicationInjector.injectApplication(model, appComponent.application());
      model.application = appComponent.application();
      model.gson = appComponent.gson();
      return model;
    });
    this.recordsProvider = DoubleCheck.provider(MyMessageListModule::provideRecords);
    this.adapterProvider = DoubleCheck.provider(MessageListFactory.create(viewProvider, recordsProvider));
    // The presenter is built from modelProvider and the bound view, and its members, including
    // adapterProvider, are injected after construction, so its constructor cannot use them; the
    // activity is handed the same adapterProvider in inject().
    this.presenterProvider = DoubleCheck.provider(() -> {
      MyMessageListPresenter presenter = new MyMessageListPresenter(modelProvider.get(), view);
      MyMessageListPresenterFactory.create(errorHandlerProvider, applicationProvider,
          imageLoaderManagerProvider, appManagerProvider, errorHandlerProvider, applicationProvider,
          imageLoaderProvider, appManagerProvider, adapterProvider).injectMembers(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyMessageListActivity activity) {
    MyMessageListActivityMembersInjector.create(presenterProvider, adapterProvider).injectMembers(activity);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public MessageListContract.View view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(MessageListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * build() throws if either setter was skipped; each setter already rejects null as soon as it
     * is called.
     */
    public MessageComponentFactory build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MessageListContract.View.class);
      return new MessageComponentFactory(appComponent, view);
    }
  }
}
