/*
 * Builds the registration screen's graph: a model, two dropdown adapters and a presenter, all
 * reachable from either RegisterActivity or RegisterFragment. initialize only defines providers,
 * and none of their lambdas runs until inject() asks for the presenter or an adapter. Both inject
 * methods write the presenter and both adapters into their target. Those values come from the same
 * providers that the presenter's injector receives, so screen and presenter see the same adapters.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.edu.dzxc.mvp.model.RegisterModel;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.presenter.RegisterPresenter;
import com.edu.dzxc.mvp.ui.activity.RegisterActivity;
import com.edu.dzxc.mvp.ui.fragment.RegisterFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component for the phone registration. The model, the presenter and the two dropdown adapters
 * ("type", "area") are each made once per component; the screen and the presenter get the same
 * adapters, which the presenter fills from the server.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
    public Provider<RegisterModel> modelProvider;

    public Provider<ArrayAdapter<Data>> typeAdapterProvider;

    public Provider<ArrayAdapter<Data>> areaAdapterProvider;

    public Provider<RegisterPresenter> presenterProvider;

    public DaggerRegisterComponent(AppComponent appComponent, RegisterContract.View2 view) {
        initialize(appComponent, view);
    }

    public static RegisterComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, RegisterContract.View2 view) {
        // The AppComponentProviders calls sit inside the lambda, so the app component is queried
        // only when the model is actually built.
        this.modelProvider = DoubleCheck.provider(() -> {
            RegisterModel model = new RegisterModel(AppComponentProviders.repositoryManager(appComponent).get());
            model.gson = AppComponentProviders.gson(appComponent).get();
            model.application = AppComponentProviders.application(appComponent).get();
            return model;
        });
        // Dropdown lists of the AutoCompleteTextViews, on the screen's activity
        this.typeAdapterProvider = DoubleCheck.provider(
                () -> new ArrayAdapter<Data>(view.getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<Data>()));
        // view.getActivity() is called inside the lambda, not now, so the view must be attached to
        // an activity by the time an adapter is first requested. Each adapter gets its own new,
        // empty ArrayList.
        this.areaAdapterProvider = DoubleCheck.provider(
                () -> new ArrayAdapter<Data>(view.getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<Data>()));
        // The two adapter providers are passed as values here, so both must be assigned above this
        // call. Moving it earlier would hand null providers to the injector.
        MembersInjector<RegisterPresenter> presenterInjector = RegisterPresenterFactory.create(
                AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoaderManager(appComponent),
                AppComponentProviders.appManager(appComponent),
                typeAdapterProvider,
                areaAdapterProvider);
        // The view is the builder's argument captured directly, with no provider around it.
        this.presenterProvider = DoubleCheck.provider(() -> {
            RegisterPresenter presenter = new RegisterPresenter(modelProvider.get(), view);
            presenterInjector.injectMembers(presenter);
            return presenter;
        });
    }

    @Override
    public void inject(RegisterActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
        // These adapters come from the same providers given to the presenter's injector. While
        // those providers hand out one instance per component, the activity and the presenter hold
        // the same adapter objects.
        activity.typeAdapter = typeAdapterProvider.get();
        activity.areaAdapter = areaAdapterProvider.get();
    }

    @Override
    public void inject(RegisterFragment fragment) {
        // Same wiring as the activity, so an activity and a fragment injected from one component
        // instance share the presenter and adapters.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
        fragment.typeAdapter = typeAdapterProvider.get();
        fragment.areaAdapter = areaAdapterProvider.get();
    }

    public static final class Builder implements RegisterComponent.Builder {
        public AppComponent appComponent;

        public RegisterContract.View2 view;

        @Override
        public Builder view(RegisterContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public RegisterComponent build() {
            // View is checked first, so a builder missing both arguments reports the view.
            Preconditions.checkBuilderRequirement(view, RegisterContract.View2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRegisterComponent(appComponent, view);
        }
    }
}
