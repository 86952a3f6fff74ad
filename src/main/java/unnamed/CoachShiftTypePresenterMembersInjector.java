/*
 * Writes the error handler into an already constructed CoachShiftTypePresenter by assigning its
 * field directly, so the presenter from CoachShiftTypePresenterFactory.newInstance has to exist
 * before this runs.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected field of CoachShiftTypePresenter.
 */
public final class CoachShiftTypePresenterMembersInjector {
    private CoachShiftTypePresenterMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter.errorHandler")
    public static void injectErrorHandler(CoachShiftTypePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
