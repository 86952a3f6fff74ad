/*
 * Holds one static helper that writes an RxErrorHandler into the errorHandler field of a
 * ChooseSchoolPresenter that has already been built. The private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected field of ChooseSchoolPresenter.
 */
public final class ChooseSchoolPresenter_MembersInjector {
    private ChooseSchoolPresenter_MembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter.errorHandler")
    public static void injectErrorHandler(ChooseSchoolPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
