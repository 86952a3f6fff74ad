/*
 * Builds the map screen's dependency graph from an AppComponent and injects a presenter into
 * MapFragment and MapPlaceChooseActivity. The builder requires both a view and an AppComponent.
 * The constructor stores them, and initialize wires providers that read the repository manager,
 * Gson and Application from the AppComponent on every get. Only the model provider is cached
 * through DoubleCheck, so all presenters share one model. getMapPresenter builds a fresh presenter
 * for every injection and then sets its error handler.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import android.app.Application;

import com.edu.dzxc.mvp.model.MapModel;
import com.edu.dzxc.mvp.presenter.MapPresenter;
import com.edu.dzxc.mvp.ui.activity.MapPlaceChooseActivity;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * 地图页面的 Component 实现, 从 {@link AppComponent} 取得依赖并注入地图相关页面。
 */
public final class MapComponentImpl implements MapComponent {
    public MapComponentImpl(AppComponent appComponent, MapContract.View view) {
        // The fields are assigned before initialize, which uses its parameters rather than these
        // fields. getMapPresenter and injectMapPresenterMembers read view and appComponent later.
        this.view = view;
        this.appComponent = appComponent;
        initialize(appComponent, view);
    }

    public Provider<MapModel> mapModelProvider;
    public Provider<IRepositoryManager> serviceProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public final AppComponent appComponent;
    public final MapContract.View view;

    public static MapComponent.Builder builder() {
        return new MapComponentBuilder();
    }

    public final void initialize(final AppComponent appComponent, final MapContract.View view) {
        this.serviceProvider = new MapServiceProvider(appComponent);
        this.gsonProvider = new MapGsonProvider(appComponent);
        this.applicationProvider = new MapApplicationProvider(appComponent);
        // DoubleCheck makes the first get build the model and every later get return that same
        // model. gsonProvider is passed in two separate argument positions of the factory.
        this.mapModelProvider = DoubleCheck.provider(MapModelFactory.create(serviceProvider, gsonProvider, gsonProvider, applicationProvider));
    }

    @Override
    public void injectPlaceChooseActivity(MapPlaceChooseActivity placeChooseActivity) {
        injectPlaceChooseActivityMembers2(placeChooseActivity);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
        injectMapFragmentMembers0(mapFragment);
    }

    /**
     * Each call creates a new presenter from the shared model and the stored view. A fragment and
     * an activity injected from one component therefore get different presenters but the same
     * model.
     */
    public final MapPresenter getMapPresenter() {
        return injectMapPresenterMembers(MapPresenterFactory.newInstance(mapModelProvider.get(), view));
    }

    public final MapFragment injectMapFragmentMembers0(MapFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, getMapPresenter());
        return instance;
    }

    public final MapPlaceChooseActivity injectPlaceChooseActivityMembers2(
          MapPlaceChooseActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMapPresenter());
        return instance;
    }

    public final MapPresenter injectMapPresenterMembers(MapPresenter instance) {
        // checkNotNull turns a null error handler from the AppComponent into an exception with
        // this message instead of injecting null.
        MapPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class MapComponentBuilder implements MapComponent.Builder {
        public MapContract.View view;

        public AppComponent appComponent;

        public MapComponentBuilder() {
        }

        @Override
        public MapComponentBuilder view(MapContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MapComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MapComponent build() {
            // Both setters already reject null, so these checks catch a setter that was never
            // called, and build fails before any component exists.
            Preconditions.checkBuilderRequirement(view, MapContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MapComponentImpl(appComponent, view);
        }
    }

    /**
     * Each of these nested providers keeps the AppComponent and queries it on every get without
     * caching; a null result throws with the shown message.
     */
    public static class MapServiceProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public MapServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class MapGsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public MapGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class MapApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public MapApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
