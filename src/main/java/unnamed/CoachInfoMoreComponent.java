/*
 * Wires CoachInfoMoreActivity without a framework builder. The constructor builds a model provider
 * and a presenter provider over it, each wrapped in DoubleCheck, so the first get() creates the
 * instance and later calls reuse it within this component. Builder collects the AppComponent and
 * the view, rejecting nulls as they are set and checking at build() that both were given. inject
 * then hands the presenter provider to the activity's members injector.
 */
package unnamed;

import com.edu.dzxc.mvp.model.CoachInfoMoreModel;
import com.edu.dzxc.mvp.presenter.CoachInfoMorePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachInfoMoreActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for CoachInfoMoreActivity, written by hand: the model and the presenter are made once
 * per component, through CoachInfoMorePresenterFactory and the activity's members-injector.
 */
public final class CoachInfoMoreComponent {
    /**
     * Holds the single model of this component; the presenter factory reads it from here.
     */
    public final Provider<ModuleContract.ContractPresenter> modelProvider;
    public final Provider<CoachInfoMorePresenter> presenterProvider;

    public CoachInfoMoreComponent(final AppComponent appComponent, ModuleContract.ContractView view) {
        this.modelProvider = DoubleCheck.provider(() -> {
            CoachInfoMoreModel model = new CoachInfoMoreModel(appComponent.repositoryManager());
            // The base model's Gson is set before the model's own gson and application, the same
            // order the model factories use.
            BaseModelMembersInjector.injectGson(model, appComponent.gson());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        // The view is wrapped as a fixed provider, and the error handler is fetched from
        // AppComponent each time the factory asks for it.
        this.presenterProvider = DoubleCheck.provider(CoachInfoMorePresenterFactory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CoachInfoMoreActivity activity) {
        // A new injector is made on each call, but it reads the same DoubleCheck provider, so
        // repeated injections receive one presenter.
        CoachInfoMoreActivityMembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ModuleContract.ContractView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ModuleContract.ContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public CoachInfoMoreComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ModuleContract.ContractView.class);
            return new CoachInfoMoreComponent(appComponent, view);
        }
    }
}
