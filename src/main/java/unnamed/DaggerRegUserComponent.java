package unnamed;

import com.edu.dzxc.mvp.model.RegUserModel;
import com.edu.dzxc.mvp.presenter.RegUserPresenter;
import com.edu.dzxc.mvp.ui.activity.AccountSecurityActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.RegSchoolActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for RegCoachActivity, RegSchoolActivity, AccountSecurityActivity, written by hand: the model and the presenter are each made once per
 * component, from the app component's objects and the view given to the builder.
 */
public final class DaggerRegUserComponent {
    public final Provider<RegUserModel> modelProvider;
    public final Provider<RegUserPresenter> presenterProvider;

    public DaggerRegUserComponent(final AppComponent appComponent, final RegCoachView.View2 view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            RegUserModel model = new RegUserModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            RegUserPresenter presenter = new RegUserPresenter(modelProvider.get(), view);
            presenter.rxErrorHandler = appComponent.rxErrorHandler();
            presenter.application = appComponent.application();
            presenter.cacheManager = appComponent.appManager();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RegCoachActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public void injectRegSchool(RegSchoolActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public void injectAccountSecurity(AccountSecurityActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public RegCoachView.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RegCoachView.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder activity(RegCoachView.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerRegUserComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, RegCoachView.View2.class);
            return new DaggerRegUserComponent(appComponent, view);
        }
    }
}
