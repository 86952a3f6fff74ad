/*
 * Assigns a LoadingDialog to MistakesCollectionActivity's loadingDialog2 field. It has the shape
 * of a Dagger members injector, so a component can call it while injecting that activity.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.MistakesCollectionActivity;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected LoadingDialog of MistakesCollectionActivity.
 */
public final class AdapterInjector {
    private AdapterInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.MistakesCollectionActivity.loadingDialog2")
    public static void injectAdapter(MistakesCollectionActivity instance, LoadingDialog loadingDialog) {
        instance.loadingDialog2 = loadingDialog;
    }
}
