/*
 * Sets the five injected fields of an ActivityLifecycle from providers given to the constructor or
 * to create. injectMembers reads the app manager, application and extras cache from their
 * providers at once and stores those values. The single fragment callback and the callback list
 * are instead stored as Lazy wrappers, built from their providers by DoubleCheck.lazy. Each static
 * inject method writes exactly one field, so fields can also be set one at a time. The providers
 * sit in final fields and are reused on every injectMembers call.
 */
package unnamed;

import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class ActivityLifecycleInjector2 implements MembersInjector<ActivityLifecycle> {
    /**
     * The providers are kept as they are; none of them is read until injectMembers runs.
     */
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Cache<String, Object>> extrasProvider;
    public final Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider;
    public final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

    public ActivityLifecycleInjector2(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<Cache<String, Object>> extrasProvider, Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.extrasProvider = extrasProvider;
        this.fragmentLifecycleProvider = fragmentLifecycleProvider;
        this.fragmentLifecyclesProvider = fragmentLifecyclesProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface, forwarding the five providers
     * to the constructor in the same order.
     */
    public static MembersInjector<ActivityLifecycle> create(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<Cache<String, Object>> extrasProvider, Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
        return new ActivityLifecycleInjector2(appManagerProvider, applicationProvider, extrasProvider, fragmentLifecycleProvider, fragmentLifecyclesProvider);
    }

    /**
     * The annotation names the ActivityLifecycle field this method fills; the field is assigned
     * directly, so it has to be visible from this package.
     */
    @InjectedFieldSignature("com.jess.arms.integration.ActivityLifecycle.mAppManager")
    public static void injectAppManager(ActivityLifecycle instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    @InjectedFieldSignature("com.jess.arms.integration.ActivityLifecycle.mApplication")
    public static void injectApplication(ActivityLifecycle instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.jess.arms.integration.ActivityLifecycle.mExtras")
    public static void injectExtras(ActivityLifecycle instance, Cache<String, Object> mExtras) {
        instance.mExtras = mExtras;
    }

    /**
     * The fragment callbacks arrive as Lazy wrappers rather than as values. Their provider is not
     * consulted until the lifecycle first asks for them.
     */
    @InjectedFieldSignature("com.jess.arms.integration.ActivityLifecycle.mFragmentLifecycle")
    public static void injectFragmentLifecycle(ActivityLifecycle instance, Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle) {
        instance.mFragmentLifecycle = mFragmentLifecycle;
    }

    @InjectedFieldSignature("com.jess.arms.integration.ActivityLifecycle.mFragmentLifecycles")
    public static void injectFragmentLifecycles(ActivityLifecycle instance, Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> mFragmentLifecycles) {
        instance.mFragmentLifecycles = mFragmentLifecycles;
    }

    @Override
    public void injectMembers(ActivityLifecycle instance) {
        // The three plain fields are filled first, each from one get() on its provider per call;
        // if a get() throws, the method stops and the fields after it stay unset.
        injectAppManager(instance, this.appManagerProvider.get());
        injectApplication(instance, this.applicationProvider.get());
        injectExtras(instance, this.extrasProvider.get());
        // Unlike the three lines above, these two pass the providers themselves to
        // DoubleCheck.lazy instead of calling get() on them.
        injectFragmentLifecycle(instance, DoubleCheck.lazy(this.fragmentLifecycleProvider));
        injectFragmentLifecycles(instance, DoubleCheck.lazy(this.fragmentLifecyclesProvider));
    }
}
