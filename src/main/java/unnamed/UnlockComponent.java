/*
 * Hand-written dependency graph for StudentUnlockActivity. The builder collects the app component
 * and the view and rejects nulls, and build() creates the graph. The constructor wraps model and
 * presenter creation in DoubleCheck providers, so each is built lazily and at most once per
 * component. The presenter's lambda pulls the model through modelProvider, so the first inject()
 * creates the model, then the presenter, then sets the presenter's error handler, Application and
 * app manager from the app component. inject() hands that single presenter to the activity through
 * BaseActivity's member injector.
 */
package unnamed;

import com.edu.dzxc.mvp.model.StudentUnlockModel;
import com.edu.dzxc.mvp.presenter.StudentUnlockPresenter;
import com.edu.dzxc.mvp.ui.activity.StudentUnlockActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for StudentUnlockActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class UnlockComponent {
    public final Provider<StudentUnlockModel> modelProvider;
    public final Provider<StudentUnlockPresenter> presenterProvider;

    public UnlockComponent(final AppComponent appComponent, final StudentUnlockContract.View view) {
        // DoubleCheck memoises the lambda, so it runs at most once per component and later get()
        // calls return the same model.
        this.modelProvider = DoubleCheck.provider(() -> {
            StudentUnlockModel model = new StudentUnlockModel(appComponent.repositoryManager());
            return model;
        });
        // modelProvider is assigned first, and this lambda only reads it when it runs, so
        // presenter and model always share one model instance.
        this.presenterProvider = DoubleCheck.provider(() -> {
            StudentUnlockPresenter presenter = new StudentUnlockPresenter(modelProvider.get(), view);
            presenter.rxErrorHandler = appComponent.rxErrorHandler();
            presenter.application = appComponent.application();
            presenter.appManager = appComponent.appManager();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(StudentUnlockActivity activity) {
        // Calling inject() more than once gives each activity the same cached presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public StudentUnlockContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here, when the setter is called, rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(StudentUnlockContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public UnlockComponent build() {
            // Throws if a setter was never called, so the constructor always receives both the app
            // component and the view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, StudentUnlockContract.View.class);
            return new UnlockComponent(appComponent, view);
        }
    }
}
