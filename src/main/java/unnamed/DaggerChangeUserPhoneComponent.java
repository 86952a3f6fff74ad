/*
 * Builds the presenter for the phone-change screens and sets it on each of the three activities.
 * initialize sets up two providers: the model one takes the repository manager, Gson and
 * application from the AppComponent. The presenter one pulls the model from modelProvider and adds
 * the builder's view plus the app-wide error handler, image loader, app manager and application.
 * The Builder collects and checks the AppComponent and the view, then calls the constructor, which
 * runs initialize.
 */
package unnamed;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.ChangeUserPhoneModel;
import com.edu.dzxc.mvp.presenter.ChangeUserPhonePresenter;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneMenuActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Component for the change-phone screens. The model and the presenter are each made once per
 * component; the auth screen gets its presenter through ChangeUserPhoneAuthInjector.
 */
public final class DaggerChangeUserPhoneComponent implements ChangeUserPhoneComponent {
    public Provider<ChangeUserPhoneModel> modelProvider;

    public Provider<ChangeUserPhonePresenter> presenterProvider;

    public DaggerChangeUserPhoneComponent(AppComponent appComponent, ChangeUserPhoneContract.View view) {
        initialize(appComponent, view);
    }

    public static ChangeUserPhoneComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, ChangeUserPhoneContract.View view) {
        // Nothing inside the lambda runs at this point; the AppComponent is read only when a model
        // is requested.
        this.modelProvider = DoubleCheck.provider(() -> {
            ChangeUserPhoneModel model = new ChangeUserPhoneModel(AppComponentProviders.repositoryManager(appComponent).get());
            model.gson = AppComponentProviders.gson(appComponent).get();
            // The next line assigns the same value through a BaseLoginModel cast, which reaches
            // the base class's field in case ChangeUserPhoneModel declares its own field of that
            // name and hides it.
            model.application = AppComponentProviders.application(appComponent).get();
            ((BaseLoginModel) model).application = AppComponentProviders.application(appComponent).get();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // modelProvider is read when this lambda runs, not when it is created, so the field
            // assigned above is in place by then.
            ChangeUserPhonePresenter presenter = new ChangeUserPhonePresenter(modelProvider.get(), view);
            // Base presenter members are filled before the presenter's own fields below.
            AppComponentProviders.injectBaseLoginPresenter(presenter, appComponent);
            presenter.rxErrorHandler = AppComponentProviders.rxErrorHandler(appComponent).get();
            presenter.imageLoaderRef = AppComponentProviders.imageLoaderManager(appComponent).get();
            presenter.appManagerRef = AppComponentProviders.appManager(appComponent).get();
            presenter.applicationContext = AppComponentProviders.application(appComponent).get();
            return presenter;
        });
    }

    @Override
    public void inject(ChangeUserPhoneActivity activity) {
        // The presenter talks to the view given to the builder, not to this activity, so the two
        // should be the same object; activities injected from one component get whatever
        // presenterProvider returns.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    @Override
    public void inject(ChangeUserPhoneAuthActivity activity) {
        // Unlike the other two screens, the provider itself goes to ChangeUserPhoneAuthInjector,
        // which does the field injection.
        ChangeUserPhoneAuthInjector.create(presenterProvider).injectMembers(activity);
    }

    @Override
    public void inject(ChangeUserPhoneMenuActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements ChangeUserPhoneComponent.Builder {
        public AppComponent appComponent;

        public ChangeUserPhoneContract.View view;

        @Override
        public Builder view(ChangeUserPhoneContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ChangeUserPhoneComponent build() {
            // Throws IllegalStateException naming the missing type if view() or appComponent() was
            // never called; the setters already reject null with NullPointerException.
            Preconditions.checkBuilderRequirement(view, ChangeUserPhoneContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerChangeUserPhoneComponent(appComponent, view);
        }
    }
}
