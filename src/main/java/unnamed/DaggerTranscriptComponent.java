/*
 * Builds the object graph that supplies a TranscriptFragment with its presenter, from an
 * AppComponent and a ScoreContract view. The Builder checks that both were given, the constructor
 * runs initialize once to create every provider, and inject takes the presenter and sets it on the
 * fragment. Providers that read from AppComponent call it on every get, while the model and the
 * presenter are wrapped in DoubleCheck, so each is created once per component and then shared.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.TranscriptModel;
import com.edu.dzxc.mvp.presenter.TranscriptPresenter;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class DaggerTranscriptComponent implements TranscriptComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<TranscriptModel> transcriptModelProvider;
    public Provider<ScoreContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoaderManager> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<TranscriptPresenter> transcriptPresenterProvider;

    public DaggerTranscriptComponent(AppComponent appComponent, ScoreContract.View view) {
        initialize(appComponent, view);
    }

    public static TranscriptComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TranscriptFragment fragment) {
        injectTranscriptFragment(fragment);
    }

    public final void initialize(AppComponent appComponent, ScoreContract.View view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck keeps the first model made, so every later get returns that same object;
        // gsonProvider fills two parameters of the factory.
        transcriptModelProvider = DoubleCheck.provider(
                TranscriptModelFactory.create(repositoryManagerProvider, gsonProvider, gsonProvider, applicationProvider));
        // The view is bound as the fixed instance given to the builder, not created.
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // The presenter factory receives the four app-level providers twice, the same objects in
        // the same order; the raw Provider cast lets the model provider match the factory's
        // parameter type.
        transcriptPresenterProvider = DoubleCheck.provider(TranscriptPresenterFactory.create(
                (Provider) transcriptModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Every injection reuses the cached presenter, so two fragments injected through one component
     * share one presenter.
     */
    public final TranscriptFragment injectTranscriptFragment(TranscriptFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, transcriptPresenterProvider.get());
        return fragment;
    }

    /**
     * Adapts AppComponent.appManager() to a Provider; get throws a NullPointerException with this
     * message when the component returns null, and the same pattern holds for the other adapters
     * below.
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

    public static class ImageLoaderProvider implements Provider<ImageLoaderManager> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoaderManager get() {
            // A new AppImageLoaderManagerProvider is made on each get, so nothing is cached at
            // this level.
            return Preconditions.checkNotNull(new AppImageLoaderManagerProvider(appComponent).get(), "Cannot return null from a non-@Nullable component method");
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

    /**
     * Collects the view and the AppComponent; each setter rejects null at once, and build throws
     * if either was never set.
     */
    public static final class Builder implements TranscriptComponent.Builder {
        public ScoreContract.View view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public TranscriptComponent build() {
            Preconditions.checkBuilderRequirement(view, ScoreContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTranscriptComponent(appComponent, view);
        }

        /**
         * Stores the AppComponent that every adapter provider reads from.
         */
        @Override
        public Builder dependencies(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(ScoreContract.View view) {
            // Stores the view that initialize binds through InstanceFactory.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
