/*
 * Provides one static method that stores an RxErrorHandler in the errorHandler field of a
 * CoachShiftTypeInfoPresenter that has already been built. The private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.CoachShiftTypeInfoPresenter;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected field of CoachShiftTypeInfoPresenter.
 */
public final class CoachShiftTypeInfoPresenter_MembersInjector {
    private CoachShiftTypeInfoPresenter_MembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.CoachShiftTypeInfoPresenter.errorHandler")
    public static void injectErrorHandler(CoachShiftTypeInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
