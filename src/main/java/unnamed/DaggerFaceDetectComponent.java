/*
 * Builds FaceDetectActivity's model and presenter on demand from an AppComponent and a view that
 * the builder collects, then hands the presenter to the activity through inject. The constructor
 * only stores two lazy providers. Asking for the presenter reads the model provider inside its
 * lambda, so the first inject call creates the model before the presenter. Both providers belong
 * to one component instance, so every activity injected through the same component receives those
 * same objects.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.FaceDetectModel;
import com.edu.dzxc.mvp.presenter.FaceDetectPresenter;
import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for FaceDetectActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerFaceDetectComponent implements FaceDetectComponent {
    public final Provider<FaceDetectModel> faceDetectModelProvider;
    public final Provider<FaceDetectPresenter> presenterProvider;

    public DaggerFaceDetectComponent(final AppComponent appComponent, final FaceDetectContracts.FaceDetectView view) {
        // Method references, so gson() and application() are called on the app component at each
        // get(), not while the constructor runs.
        final Provider<Gson> gsonProvider = appComponent::gson;
        final Provider<Application> applicationProvider = appComponent::application;
        this.faceDetectModelProvider = DoubleCheck.provider(() -> {
            FaceDetectModel model = new FaceDetectModel(appComponent.repositoryManager());
            // The Gson provider is passed twice and the Application provider once. Injection runs
            // after the constructor, so these members are not yet injected while FaceDetectModel's
            // constructor runs.
            FaceDetectModelMembersInjector.create(gsonProvider, gsonProvider, applicationProvider).injectMembers(model);
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // faceDetectModelProvider is read inside the lambda, at the first presenter request,
            // by which time the constructor has assigned it.
            FaceDetectPresenter presenter = new FaceDetectPresenter(faceDetectModelProvider.get(), view);
            presenter.errorHandler = appComponent.rxErrorHandler();
            presenter.application = appComponent.application();
            presenter.imageLoader = appComponent.imageLoader();
            presenter.appManager = appComponent.appManager();
            return presenter;
        });
    }

    public static FaceDetectComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FaceDetectActivity activity) {
        // Each call passes presenterProvider.get(), so two activities injected by one component
        // get the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements FaceDetectComponent.Builder {
        public AppComponent appComponent;
        public FaceDetectContracts.FaceDetectView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once on a null argument, before build()
            // is ever reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(FaceDetectContracts.FaceDetectView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public FaceDetectComponent build() {
            // build() throws IllegalStateException if a setter was never called. appComponent is
            // checked before view, so it is the one reported when both are missing.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, FaceDetectContracts.FaceDetectView.class);
            return new DaggerFaceDetectComponent(appComponent, view);
        }
    }
}
