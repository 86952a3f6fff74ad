/*
 * Sets the fragment-lifecycle field of an RxLifecycleCallbacks to a Lazy handle over
 * FragmentLifecycleCallbacks. The injector keeps the provider it was built with and, on each
 * injectMembers call, wraps that provider rather than reading a value from it.
 */
package unnamed;

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ActivityLifecycleInjector implements MembersInjector<RxLifecycleCallbacks> {
  public final Provider<FragmentLifecycleCallbacks> lifecycleProvider;

  public ActivityLifecycleInjector(Provider<FragmentLifecycleCallbacks> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<RxLifecycleCallbacks> create(
      Provider<FragmentLifecycleCallbacks> lifecycleProvider) {
    return new ActivityLifecycleInjector(lifecycleProvider);
  }

  @Override
  public void injectMembers(RxLifecycleCallbacks instance) {
    // A new DoubleCheck.lazy wrapper is made per call, so the target gets a Lazy it resolves
    // itself instead of a value read now.
    injectFragmentLifecycle(instance, DoubleCheck.lazy(lifecycleProvider));
  }

  @InjectedFieldSignature("com.jess.arms.integration.lifecycle.ActivityLifecycleForRxLifecycle.mFragmentLifecycle")
  public static void injectFragmentLifecycle(RxLifecycleCallbacks instance,
      Lazy<FragmentLifecycleCallbacks> fragmentLifecycle) {
    instance.fragmentCallbacks = fragmentLifecycle;
  }
}
