package unnamed;

import com.edu.dzxc.mvp.model.AuthModel;
import com.edu.dzxc.mvp.presenter.AuthPresenter;
import com.edu.dzxc.mvp.ui.activity.AuthCoachActivity;
import com.edu.dzxc.mvp.ui.activity.AuthCoachResultActivity;
import com.edu.dzxc.mvp.ui.activity.AuthSchoolActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for AuthCoachActivity, AuthSchoolActivity, AuthCoachResultActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class DaggerAuthComponent {
    public final Provider<AuthModel> modelProvider;
    public final Provider<AuthPresenter> presenterProvider;

    public DaggerAuthComponent(final AppComponent appComponent, final CertificationContract.View2 view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            AuthModel model = new AuthModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            AuthPresenter presenter = new AuthPresenter(modelProvider.get(), view);
            presenter.errorHandler = appComponent.rxErrorHandler();
            presenter.application = appComponent.application();
            presenter.dataManager = appComponent.appManager();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AuthCoachActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public void inject(AuthSchoolActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public void inject(AuthCoachResultActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public CertificationContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CertificationContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder activity(CertificationContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerAuthComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CertificationContract.View2.class);
            return new DaggerAuthComponent(appComponent, view);
        }
    }
}
