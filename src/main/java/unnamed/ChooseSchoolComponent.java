package unnamed;

import com.edu.dzxc.mvp.model.ChooseSchoolModel;
import com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter;
import com.edu.dzxc.mvp.ui.activity.ChooseSchoolActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the choose-school screen from an app component and a view, and hands a presenter to
 * ChooseSchoolActivity. Written by hand: the model is made once per component, each inject builds a
 * new presenter.
 */
public final class ChooseSchoolComponent {

    public final Provider<ChooseSchoolModel> chooseSchoolModelProvider;
    public final AppComponent appComponent;
    public final ChooseSchoolContract.View view;

    public ChooseSchoolComponent(final AppComponent appComponent,
                                 ChooseSchoolContract.View view) {
        this.view = view;
        this.appComponent = appComponent;
        this.chooseSchoolModelProvider = DoubleCheck.provider(() -> {
            ChooseSchoolModel model = new ChooseSchoolModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public void inject(ChooseSchoolActivity chooseSchoolActivity) {
        BaseActivity_MembersInjector.injectMPresenter(chooseSchoolActivity, getPresenter());
    }

    public final ChooseSchoolPresenter getPresenter() {
        ChooseSchoolPresenter presenter = new ChooseSchoolPresenter(chooseSchoolModelProvider.get(), view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    public static final class Builder {
        public ChooseSchoolContract.View view;
        public AppComponent appComponent;

        public Builder withView(ChooseSchoolContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder withAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ChooseSchoolComponent build() {
            Preconditions.checkBuilderRequirement(view, ChooseSchoolContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ChooseSchoolComponent(appComponent, view);
        }
    }
}
