package unnamed;

public final class ActivityLifecycleInjector implements MembersInjector<RxLifecycleCallbacks> {
  public final Provider<FragmentLifecycle> lifecycleProvider;

  public ActivityLifecycleInjector(Provider<FragmentLifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<RxLifecycleCallbacks> create(
      Provider<FragmentLifecycle> lifecycleProvider) {
    return new ActivityLifecycleInjector(lifecycleProvider);
  }

  @Override
  public void injectMembers(RxLifecycleCallbacks instance) {
    injectFragmentLifecycle(instance, DoubleCheck.lazy(lifecycleProvider));
  }

  @InjectedFieldSignature("com.jess.arms.integration.lifecycle.ActivityLifecycleForRxLifecycle.mFragmentLifecycle")
  public static void injectFragmentLifecycle(RxLifecycleCallbacks instance,
      Lazy<FragmentLifecycle> fragmentLifecycle) {
    instance.fragmentCallbacks = fragmentLifecycle;
  }
}
