package unnamed;

/**
 * Produces RxLifecycleCallbacks, not a presenter. Each get() returns a fresh instance.
 */
public final class PresenterFactory implements Factory<RxLifecycleCallbacks> {

    public final Provider2<gc0> fragmentLifecycleProvider;

    public PresenterFactory(Provider2<gc0> fragmentLifecycle) {
        this.fragmentLifecycleProvider = fragmentLifecycle;
    }

    public static PresenterFactory create(Provider2<gc0> fragmentLifecycle) {
        return new PresenterFactory(fragmentLifecycle);
    }

    public static RxLifecycleCallbacks newInstance(){
        return new RxLifecycleCallbacks();
    }

    @Override
    public RxLifecycleCallbacks get() {
        RxLifecycleCallbacks activityLifecycleCallbacks = newInstance();
        // The lifecycle is passed in as a Lazy. Its provider runs only on first use, and that
        // value is then cached.
        ActivityLifecycleInjector.injectFragmentLifecycle(activityLifecycleCallbacks, DoubleCheck.lazy(fragmentLifecycleProvider));
        return activityLifecycleCallbacks;
    }
}
