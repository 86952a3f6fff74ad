package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.AddSchoolPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class AddSchoolPresenterFactory implements Factory<AddSchoolPresenter> {
    public final Provider<AddSchoolContract.View> viewProvider;
    public final Provider<AddSchoolContract.Model> modelProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public AddSchoolPresenterFactory(Provider<AddSchoolContract.View> viewProvider, Provider<AddSchoolContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AddSchoolPresenter get() {
        // View and model go through the constructor. The error handler is set only afterwards, so
        // the constructor cannot use it.
        AddSchoolPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
        instance.mErrorHandler = errorHandlerProvider.get();
        return instance;
    }

    public static AddSchoolPresenterFactory create(Provider<AddSchoolContract.View> viewProvider,
             Provider<AddSchoolContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new AddSchoolPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
    }

    /**
     * Returns a presenter without the error handler. Callers other than get() must inject it
     * themselves.
     */
    public static AddSchoolPresenter newInstance(AddSchoolContract.View view, AddSchoolContract.Model model) {
        return new AddSchoolPresenter(view, model);
    }
}
