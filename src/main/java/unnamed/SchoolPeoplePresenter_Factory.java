/*
 * Dagger factory for SchoolPeoplePresenter. get() builds the presenter from the model and view
 * providers through newInstance, then sets rxErrorHandler as a field. create() wraps the three
 * providers, while newInstance() on its own leaves the error handler unset.
 */
package unnamed;

import dagger.internal.Factory;

import com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchoolPeoplePresenter_Factory implements Factory<SchoolPeoplePresenter> {
    public final Provider<SchoolPeopleContract.Model> modelProvider;

    public final Provider<SchoolPeopleContract.View2> rootViewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public SchoolPeoplePresenter_Factory(
            Provider<SchoolPeopleContract.Model> modelProvider,
            Provider<SchoolPeopleContract.View2> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SchoolPeoplePresenter get() {
        SchoolPeoplePresenter instance =
                newInstance(modelProvider.get(), rootViewProvider.get());
        // The handler is assigned after construction, so the presenter constructor cannot use it
        // yet.
        instance.rxErrorHandler = errorHandlerProvider.get();
        return instance;
    }

    public static SchoolPeoplePresenter_Factory create(
            Provider<SchoolPeopleContract.Model> modelProvider,
            Provider<SchoolPeopleContract.View2> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new SchoolPeoplePresenter_Factory(
                modelProvider, rootViewProvider, errorHandlerProvider);
    }

    /**
     * Constructs the presenter without any field injection, so rxErrorHandler stays unset on the
     * returned instance.
     */
    public static SchoolPeoplePresenter newInstance(
            SchoolPeopleContract.Model model,
            SchoolPeopleContract.View2 rootView) {
        return new SchoolPeoplePresenter(model, rootView);
    }
}
