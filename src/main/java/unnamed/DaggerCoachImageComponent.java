/*
 * Creates one presenter for both the coach image list and the add-image screen and sets it on
 * whichever activity is injected. The constructor builds a model provider from the AppComponent's
 * repository manager, Gson and application. A presenter provider takes that model, the builder's
 * View2 and the error handler. The inject overloads forward to the interface's two named inject
 * methods.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachImageModel;
import com.edu.dzxc.mvp.presenter.CoachImagePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachAddImageActivity;
import com.edu.dzxc.mvp.ui.activity.CoachImageActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachImageActivity and CoachAddImageActivity, written by hand: the model and the
 * presenter are each made once per component, from the app component's objects and the view given to
 * the builder.
 */
public final class DaggerCoachImageComponent implements CoachImageComponent {
    public final Provider<CoachImageModel> modelProvider;
    public final Provider<CoachImagePresenter> presenterProvider;

    public DaggerCoachImageComponent(final AppComponent appComponent, final CoachImageContract.View2 view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            // The model gets the repository manager through its constructor, then Gson and the
            // application as plain fields.
            CoachImageModel model = new CoachImageModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // Both activities get their presenter from this provider, so if both are injected from
            // one component they receive whatever it returns, bound to one View2.
            CoachImagePresenter presenter = new CoachImagePresenter(modelProvider.get(), view);
            presenter.errorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CoachAddImageActivity activity) {
        // The overloads let callers use inject(...) for either activity; the work is in the
        // interface methods below.
        injectAddImageActivity(activity);
    }

    public void inject(CoachImageActivity activity) {
        injectImageActivity(activity);
    }

    @Override
    public void injectAddImageActivity(CoachAddImageActivity activity) {
        // The presenter holds the builder's View2, not necessarily this activity.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    @Override
    public void injectImageActivity(CoachImageActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public CoachImageContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CoachImageContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerCoachImageComponent build() {
            // A missing AppComponent is reported before a missing view; null passed to a setter
            // fails earlier, with NullPointerException.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CoachImageContract.View2.class);
            return new DaggerCoachImageComponent(appComponent, view);
        }
    }
}
