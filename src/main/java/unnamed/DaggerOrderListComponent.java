/*
 * Wires OrderListActivity lazily. The builder supplies an AppComponent and an
 * OrderListContract.View, initialize chains providers from app-wide objects up to the presenter,
 * and inject hands the activity both the presenter and the adapter through
 * OrderListActivityMembersInjector. Every app component getter is wrapped in a null check, so a
 * null from AppComponent surfaces as a NullPointerException carrying the message when that
 * provider is first used, not when the component is built.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.OrderListModel;
import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;
import com.edu.dzxc.mvp.presenter.OrderListPresenter;
import com.edu.dzxc.mvp.ui.activity.OrderListActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for OrderListActivity. App-wide objects come from the AppComponent and the view is
 * bound as an instance. The model, the order records, the adapter and the presenter are each
 * cached once per component, so the presenter and the screen share one adapter.
 */
public final class DaggerOrderListComponent implements OrderListComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<OrderListModel> orderListModelProvider;
    public Provider<OrderListContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<List<ResultOrderListBean.RecordsBean>> recordsProvider;
    public Provider<OrderListAdapter> orderListAdapterProvider;
    public Provider<OrderListPresenter> orderListPresenterProvider;

    public DaggerOrderListComponent(AppComponent appComponent, OrderListContract.View view) {
        initialize(appComponent, view);
    }

    public static OrderListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Every provider field must be assigned before a later factory captures it.
     */
    public final void initialize(final AppComponent appComponent, final OrderListContract.View view) {
        // The check runs on each get(), so a null repository manager fails here with the message
        // instead of reaching OrderListModel.
        repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        // Gson and Application fill the slots of BaseModel/BaseLoginModel, VipNewModel and
        // OrderListModel in turn.
        orderListModelProvider = DoubleCheck.provider(OrderListModelFactory.create(repositoryManagerProvider,
                gsonProvider, applicationProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        // Returns the builder's view on every get().
        viewProvider = InstanceFactory.create(view);
        // The error handler, image loader and app manager getters are checked the same way, each
        // at its own get().
        rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        // Unlike the model and adapter, this provider has no DoubleCheck wrapper here. The
        // strategy is read from the app image loader only when this lambda runs, not during
        // initialize.
        imageLoaderManagerProvider = ImageLoaderManagerFactory.create(() -> imageLoaderProvider.get().getLoadImgStrategy());
        appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        // One ArrayList per component, starting empty.
        recordsProvider = DoubleCheck.provider(ArrayList::new);
        // The adapter is built from the view and the cached records list, so it holds the same
        // list object that recordsProvider returns.
        orderListAdapterProvider = DoubleCheck.provider(OrderRecordsFactory.create(viewProvider, recordsProvider));
        // The second set of app-wide objects carries the ImageLoader where the first carries the
        // ImageLoaderManager. The adapter provider comes last.
        orderListPresenterProvider = DoubleCheck.provider(OrderListPresenterFactory.create(orderListModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, orderListAdapterProvider));
    }

    @Override
    public void inject(OrderListActivity activity) {
        // The injector receives providers, and each one resolves to this component's cached
        // presenter and adapter.
        OrderListActivityMembersInjector.create(orderListPresenterProvider, orderListAdapterProvider).injectMembers(activity);
    }

    /**
     * Both setters reject null at once. build() also throws if either setter was never called.
     */
    public static final class Builder implements OrderListComponent.Builder {
        public AppComponent appComponent;
        public OrderListContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(OrderListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public OrderListComponent build() {
            // view is checked before appComponent, so view is the one reported when both are
            // missing.
            Preconditions.checkBuilderRequirement(view, OrderListContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderListComponent(appComponent, view);
        }
    }
}
