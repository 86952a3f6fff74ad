/*
 * Factory for RxLifecycleCallbacks objects. Each get() makes a new instance and injects into it a
 * DoubleCheck.lazy wrapper around the fragment lifecycle provider, not a value fetched from that
 * provider.
 */
package unnamed;

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<RxLifecycleCallbacks> {

    public final Provider<FragmentLifecycleCallbacks> fragmentLifecycleProvider;

    public PresenterFactory(Provider<FragmentLifecycleCallbacks> fragmentLifecycle) {
        this.fragmentLifecycleProvider = fragmentLifecycle;
    }

    public static PresenterFactory create(Provider<FragmentLifecycleCallbacks> fragmentLifecycle) {
        return new PresenterFactory(fragmentLifecycle);
    }

    public static RxLifecycleCallbacks newInstance(){
        return new RxLifecycleCallbacks();
    }

    @Override
    public RxLifecycleCallbacks get() {
        RxLifecycleCallbacks activityLifecycleCallbacks = newInstance();
        ActivityLifecycleInjector.injectFragmentLifecycle(activityLifecycleCallbacks, DoubleCheck.lazy(fragmentLifecycleProvider));
        return activityLifecycleCallbacks;
    }
}
