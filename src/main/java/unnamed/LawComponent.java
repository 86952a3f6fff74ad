package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawModel;
import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.presenter.LawPresenter;
import com.edu.dzxc.mvp.ui.activity.LawActivity;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Per-screen component for LawActivity. Each instance owns its scoped model, list, adapter and
 * presenter, so building a new component gives new ones.
 */
public final class LawComponent implements LawActivityComponent {
    public Provider2<vi0> repositoryManagerProvider;
    public Provider2<Gson> gsonProvider;
    public Provider2<Application> applicationProvider;
    public Provider2<LawModel> lawModelProvider;
    public Provider2<LawContract.View> viewProvider;
    public Provider2<RxErrorHandler> rxErrorHandlerProvider;
    public Provider2<el0> el0Provider;
    public Provider2<h7> h7Provider;
    public Provider2<List<Law>> lawListProvider;
    public Provider2<LawAdapter> lawAdapterProvider;
    public Provider2<LawPresenter> lawPresenterProvider;

    public LawComponent(AppComponent appComponent, LawContract.View view) {
        initialize(appComponent, view);
    }

    public static LawActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LawActivity activity) {
        injectLawActivity(activity);
    }

    /**
     * Order matters: every provider must be assigned before it is passed to a factory below, or
     * that factory would capture null.
     */
    public final void initialize(AppComponent appComponent, LawContract.View view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck caches the first get(), so there is one LawModel per component. The factory
        // takes the gson and application providers twice, matching its parameter list.
        lawModelProvider = DoubleCheck.provider(LawModelFactory.create(repositoryManagerProvider, gsonProvider,
                gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        el0Provider = new El0Provider(appComponent);
        h7Provider = new H7Provider(appComponent);
        // Scoped so the adapter and any other consumer share the same list instance.
        lawListProvider = DoubleCheck.provider(LawListFactory.create());
        // Needs viewProvider and lawListProvider, so both are created first.
        lawAdapterProvider = DoubleCheck.provider(LawAdapterFactory.create(viewProvider, lawListProvider));
        // Built last because it depends on the model, the shared handlers and the adapter. The raw
        // cast only drops the generic type to fit the factory signature.
        lawPresenterProvider = DoubleCheck.provider(LawPresenterFactory.create((Provider2) lawModelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, el0Provider, h7Provider,
                rxErrorHandlerProvider, applicationProvider, el0Provider, h7Provider, lawAdapterProvider));
    }

    /**
     * Both values come from scoped providers, so injecting twice with one component hands out the
     * same presenter and adapter.
     */
    public final LawActivity injectLawActivity(LawActivity activity) {
        AnswerMembers.injectPresenter(activity, lawPresenterProvider.get());
        LawActivityMembersInjector.injectAdapter(activity, lawAdapterProvider.get());
        return activity;
    }

    /**
     * Each bridge asks AppComponent again on every get() and caches nothing. A null from
     * AppComponent throws NullPointerException with the message below.
     */
    public static class H7Provider implements Provider2<h7> {
        public final AppComponent appComponent;

        public H7Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h7 get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class El0Provider implements Provider2<el0> {
        public final AppComponent appComponent;

        public El0Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public el0 get() {
            return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider2<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider2<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider2<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider2<vi0> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public vi0 get() {
            return Preconditions.checkNotNull(appComponent.k(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both view and appComponent are required. Setters reject null at once, and build() throws
     * IllegalStateException if either was never set.
     */
    public static final class Builder implements LawActivityComponent.Builder {
        public LawContract.View view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public LawActivityComponent build() {
            Preconditions.checkBuilderRequirement(view, LawContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LawComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(LawContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
