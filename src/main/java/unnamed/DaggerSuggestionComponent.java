/*
 * Connects the suggestion screens to the objects they share. The constructor turns the app
 * component's getters into providers and builds the model from the repository manager, Gson and
 * application. It builds the presenter from the view, that model, the app-level objects and both
 * adapters, and each adapter sits over the list from its own list provider. Every inject method
 * takes its presenter from the one presenterProvider, so the activities, the dialog and both
 * fragments are all handed presenterProvider's result. The Builder must receive both the app
 * component and the view, or build fails in checkBuilderRequirement.
 */
package unnamed;

import android.app.Application;
import com.edu.dzxc.mvp.model.SuggestionModel;
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.edu.dzxc.mvp.ui.activity.SuggestionActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionDialog;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionInfoActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionMainActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionManagerActivity;
import com.edu.dzxc.mvp.ui.fragment.SuggestionEvaluateListFragment;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the suggestion screens, written by hand in the shape of FeedbackModule: the model,
 * the two lists, the two adapters and the presenter are each made once per component, so the
 * presenter and the screen share one adapter and one list.
 */
public final class DaggerSuggestionComponent implements SuggestionComponent {
    public final Provider<SuggestionModel> modelProvider;
    public final Provider<List<ResultSuggestionManagerBean.MyFeedbackDTO>> feedbackListProvider;
    public final Provider<List<ResultSuggestionManagerBean.MyFeedbackShowCommentsDTO>> commentListProvider;
    public final Provider<SuggestionMyAdapter> feedbackAdapterProvider;
    public final Provider<SuggestionCommentAdapter> commentAdapterProvider;
    public final Provider<SuggestionPresenter> presenterProvider;

    public DaggerSuggestionComponent(final AppComponent appComponent, final SuggestionContract.View view) {
        // Method references put off each getter call until a provider's get, so the constructor
        // itself reads nothing from appComponent.
        final Provider<IRepositoryManager> repositoryManagerProvider = appComponent::repositoryManager;
        final Provider<Gson> gsonProvider = appComponent::gson;
        final Provider<Application> applicationProvider = appComponent::application;
        final Provider<RxErrorHandler> errorHandlerProvider = appComponent::rxErrorHandler;
        final Provider<AppManager> appManagerProvider = appComponent::appManager;
        // The image loader manager is taken from AppImageLoaderManagerProvider's get rather than
        // from a getter on appComponent.
        final Provider<ImageLoaderManager> imageLoaderManagerProvider = new AppImageLoaderManagerProvider(appComponent)::get;
        // Wraps the given view as a fixed-instance provider, the form the presenter factory takes.
        final Provider<SuggestionContract.View> viewProvider = InstanceFactory.create(view);
        this.modelProvider = DoubleCheck.provider(SuggestionModelFactory.create(repositoryManagerProvider, gsonProvider, gsonProvider, applicationProvider));
        this.feedbackListProvider = DoubleCheck.provider(FeedbackModule::emptyFeedbackList);
        this.commentListProvider = DoubleCheck.provider(FeedbackModule::emptyCommentList);
        // The lambda reads the feedbackListProvider field, so that field must be assigned above
        // this line; the adapter is built over the provided list only when it is first requested.
        this.feedbackAdapterProvider = DoubleCheck.provider(() -> FeedbackModule.createFeedbackAdapter(view, feedbackListProvider.get()));
        this.commentAdapterProvider = DoubleCheck.provider(() -> FeedbackModule.createCommentAdapter(view, commentListProvider.get()));
        // Narrows the concrete model provider to the contract's model type that the presenter
        // factory expects.
        final Provider<SuggestionContract.Model> contractModelProvider = modelProvider::get;
        // The model and both adapter providers are passed here, so they must all be assigned
        // before this call.
        this.presenterProvider = DoubleCheck.provider(SuggestionPresenterFactory.create(viewProvider, contractModelProvider,
                errorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider,
                errorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider,
                feedbackAdapterProvider, commentAdapterProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SuggestionActivity activity) {
        SuggestionActivityInjector.create(presenterProvider).injectMembers(activity);
    }

    public void inject(SuggestionEvaluateActivity activity) {
        SuggestionEvaluateMembersInjector.create(presenterProvider).injectMembers(activity);
    }

    /**
     * The dialog and the three remaining activities get the presenter set directly through
     * AnswerMembers instead of through a MembersInjector.
     */
    public void inject(SuggestionDialog activity) {
        AnswerMembers.injectPresenter(activity, presenterProvider.get());
    }

    public void inject(SuggestionInfoActivity activity) {
        AnswerMembers.injectPresenter(activity, presenterProvider.get());
    }

    public void inject(SuggestionMainActivity activity) {
        AnswerMembers.injectPresenter(activity, presenterProvider.get());
    }

    public void inject(SuggestionManagerActivity activity) {
        AnswerMembers.injectPresenter(activity, presenterProvider.get());
    }

    @Override
    public void injectEvaluateList(SuggestionEvaluateListFragment fragment) {
        // The presenter and the comment adapter are passed as provider references, so the injector
        // resolves both when it injects.
        SuggestionEvaluateListFragmentMembersInjector.create(presenterProvider::get, commentAdapterProvider::get).injectMembers(fragment);
    }

    @Override
    public void injectMyList(SuggestionMyListFragment fragment) {
        // The adapter comes from the same feedbackAdapterProvider that the presenter was built
        // with.
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
        fragment.adapter = feedbackAdapterProvider.get();
    }

    public static final class Builder {
        public AppComponent appComponent;
        public SuggestionContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null argument in the setter itself, before build is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SuggestionContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Each requirement check fails on whichever field was never set.
         */
        public DaggerSuggestionComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SuggestionContract.View.class);
            return new DaggerSuggestionComponent(appComponent, view);
        }
    }
}
