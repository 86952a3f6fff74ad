/*
 * A single static setter that stores the given RxErrorHandler in an existing MapPresenter's
 * errorHandler field, with no null check; the class cannot be instantiated.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.MapPresenter;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets MapPresenter's injected error handler.
 */
public final class MapPresenterMembersInjector {
    private MapPresenterMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MapPresenter.errorHandler")
    public static void injectErrorHandler(MapPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
