/*
 * Builds SpecificNewActivity's graph from an AppComponent and a view. The constructor creates five
 * providers in dependency order: model, view, topic list, adapter, then presenter. The adapter
 * provider takes the view and topic list providers as arguments, and the presenter lambda reads
 * the model and adapter providers. inject() passes the presenter and adapter providers to an
 * injector, which is where objects first get created.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SpecificNewModel;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;
import com.edu.dzxc.mvp.presenter.SpecificNewPresenter;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for SpecificNewActivity (TopicClassifyModule). App-wide objects come from the
 * AppComponent and the view is bound as an instance. The model, the topic list, the adapter and
 * the presenter are each kept once per component, so the presenter and the screen share one
 * adapter.
 */
public final class DaggerSpecificNewComponent {
    public Provider<SpecificNewModel> modelProvider;

    public Provider<MyBlogContract.View2> viewProvider;

    public Provider<List<ResultTopicClassifyBean>> topicListProvider;

    public Provider<SpecificAdapter2> adapterProvider;

    public Provider<SpecificNewPresenter> presenterProvider;

    public DaggerSpecificNewComponent(final AppComponent appComponent, SpecificNewContract.View view) {
        // The method references call back into the AppComponent every time the injector asks for
        // gson or application; the order is gson, application, gson, application.
        final MembersInjector<SpecificNewModel> modelInjector = SpecificNewModelFactory.create(
                appComponent::gson, appComponent::application, appComponent::gson, appComponent::application);
        this.modelProvider = DoubleCheck.provider(new Provider<SpecificNewModel>() {
            @Override
            public SpecificNewModel get() {
                // Throws NullPointerException with that message if the AppComponent returns no
                // repository manager, at the time the model is built.
                IRepositoryManager repositoryManager = Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
                SpecificNewModel model = new SpecificNewModel(repositoryManager);
                modelInjector.injectMembers(model);
                return model;
            }
        });
        // The view must also implement MyBlogContract.View2; otherwise the cast throws
        // ClassCastException during construction, before anything else is created.
        this.viewProvider = InstanceFactory.create((MyBlogContract.View2) view);
        this.topicListProvider = DoubleCheck.provider(TopicClassifyListFactory.create());
        // viewProvider and topicListProvider are passed as values, so both must be assigned above
        // this line.
        this.adapterProvider = DoubleCheck.provider(TopicClassifyFactory.create(viewProvider, topicListProvider));
        this.presenterProvider = DoubleCheck.provider(new Provider<SpecificNewPresenter>() {
            @Override
            public SpecificNewPresenter get() {
                SpecificNewPresenter presenter = new SpecificNewPresenter(modelProvider.get(), viewProvider.get());
                presenter.application = appComponent.application();
                presenter.rxErrorHandler = appComponent.rxErrorHandler();
                // A new ImageLoaderManager is created here with no arguments rather than taken
                // from the AppComponent.
                presenter.imageLoader = new ImageLoaderManager();
                presenter.appManager = appComponent.appManager();
                // Same adapterProvider that inject() hands to the activity, which is how presenter
                // and screen share one adapter.
                presenter.adapter = adapterProvider.get();
                return presenter;
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SpecificNewActivity activity) {
        // A new injector is built on each call, but from this component's same two providers.
        SpecificNewInjector.create(presenterProvider, adapterProvider).injectMembers(activity);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public SpecificNewContract.View view;

        public Builder withAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder withView(SpecificNewContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerSpecificNewComponent build() {
            // Throws IllegalStateException if withAppComponent(...) or withView(...) was never
            // called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SpecificNewContract.View.class);
            return new DaggerSpecificNewComponent(appComponent, view);
        }
    }
}
