/*
 * Creates SchoolManagerActivity's model and presenter from an AppComponent and a view, without
 * implementing a component interface. The constructor sets both final providers. The presenter
 * lambda reads modelProvider, and Java requires a blank final field to be assigned before a lambda
 * that reads it, so the model provider must come first. Nothing is created until inject() asks for
 * the presenter.
 */
package unnamed;

import com.edu.dzxc.mvp.model.SchoolManagerModel;
import com.edu.dzxc.mvp.presenter.SchoolManagerPresenter;
import com.edu.dzxc.mvp.ui.activity.SchoolManagerActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for SchoolManagerActivity, written by hand: the model and the presenter are each made
 * once per component, from the app component's objects and the view given to the builder.
 */
public final class DaggerSchoolManagerComponent {
    public final Provider<SchoolManagerModel> modelProvider;
    public final Provider<SchoolManagerPresenter> presenterProvider;

    public DaggerSchoolManagerComponent(final AppComponent appComponent, final SchoolManagerContract.View view) {
        // The repository manager goes to the constructor, and gson and application are written
        // afterwards. The AppComponent methods are called directly each time the lambda runs, with
        // no null check.
        this.modelProvider = DoubleCheck.provider(() -> {
            SchoolManagerModel model = new SchoolManagerModel(appComponent.repositoryManager());
            model.gson = appComponent.gson();
            model.application = appComponent.application();
            return model;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            SchoolManagerPresenter presenter = new SchoolManagerPresenter(modelProvider.get(), view);
            // rxErrorHandler is the only field set after construction.
            presenter.rxErrorHandler = appComponent.rxErrorHandler();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SchoolManagerActivity activity) {
        // First request for the presenter, which also builds the model.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public SchoolManagerContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SchoolManagerContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerSchoolManagerComponent build() {
            // Throws IllegalStateException naming the missing argument; the setters have already
            // refused null.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SchoolManagerContract.View.class);
            return new DaggerSchoolManagerComponent(appComponent, view);
        }
    }
}
