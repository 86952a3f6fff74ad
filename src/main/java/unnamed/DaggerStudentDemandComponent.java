/*
 * Creates StudentDemandActivity's model and presenter from an AppComponent and a view. The
 * constructor sets the model provider first, then a local image loader provider, then the
 * presenter provider that reads both. The presenter lambda builds the presenter with the model and
 * the view, then fills four fields through StudentDemandPresenterMembersInjector. Nothing is
 * created until inject() requests the presenter.
 */
package unnamed;

import com.edu.dzxc.mvp.model.StudentDemandModel;
import com.edu.dzxc.mvp.presenter.StudentDemandPresenter;
import com.edu.dzxc.mvp.ui.activity.StudentDemandActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for StudentDemandActivity, written by hand: the model and the presenter are each made once
 * per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerStudentDemandComponent implements StudentDemandComponent {
    public final Provider<StudentDemandModel> modelProvider;
    public final Provider<StudentDemandPresenter> presenterProvider;

    public DaggerStudentDemandComponent(final AppComponent appComponent, final StudentDemandContract.StudentDemandView view) {
        // The model receives only the repository manager.
        this.modelProvider = DoubleCheck.provider(() -> new StudentDemandModel(appComponent.repositoryManager()));
        // Local rather than a field, so only the presenter lambda holds this provider.
        final Provider<ImageLoaderManager> imageLoaderProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponent));
        this.presenterProvider = DoubleCheck.provider(() -> {
            StudentDemandPresenter presenter = new StudentDemandPresenter(modelProvider.get(), view);
            // The four fields are written after the constructor has returned, so the presenter's
            // constructor cannot use them.
            StudentDemandPresenterMembersInjector.injectMApplication(presenter, appComponent.application());
            StudentDemandPresenterMembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
            StudentDemandPresenterMembersInjector.injectMImageLoader(presenter, imageLoaderProvider.get());
            StudentDemandPresenterMembersInjector.injectMAppManager(presenter, appComponent.appManager());
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(StudentDemandActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements StudentDemandComponent.Builder {
        public AppComponent appComponent;
        public StudentDemandContract.StudentDemandView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(StudentDemandContract.StudentDemandView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The return type is narrowed to the concrete class, so callers of build() can reach the
         * public providers without a cast.
         */
        @Override
        public DaggerStudentDemandComponent build() {
            // Throws IllegalStateException if either setter was skipped; the setters already
            // refuse null.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, StudentDemandContract.StudentDemandView.class);
            return new DaggerStudentDemandComponent(appComponent, view);
        }
    }
}
