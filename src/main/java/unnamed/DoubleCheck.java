package unnamed;

import dagger.Lazy;
import dagger.internal.Preconditions;

/**
 * A {@link Provider} implementation that memoizes the result of a delegate provider using
 * double-check synchronization with a check on a volatile field.
 *
 * @param <T> the type of object this provides
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

    /**
     * A private marker that no delegate can return. A null result is therefore cached like any
     * other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile javax.inject.Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     */
    public static <P extends javax.inject.Provider<T>, T> Provider<T> provider(P delegate) {
        Preconditions.checkNotNull(delegate);
        if (delegate instanceof DoubleCheck) {
            // already caching, so it is not wrapped again
            return (DoubleCheck<T>) delegate;
        }
        return new DoubleCheck<T>(delegate);
    }

    /**
     * Returns a {@link Lazy} that caches the value from the given provider.
     */
    @SuppressWarnings("unchecked")
    public static <P extends javax.inject.Provider<T>, T> Lazy<T> lazy(P provider) {
        // Any Lazy, including an existing DoubleCheck, is returned without wrapping. A null falls
        // through to checkNotNull.
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        return new DoubleCheck<T>(Preconditions.checkNotNull(provider));
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Read the volatile field once, so the fast path costs a single volatile read.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant. If delegate.get() calls back into this get() on the
                    // same thread, the inner call stores first. The outer result must then be that
                    // same object or this throws. A Sentinel value counts as not yet set.
                    result = delegate.get();
                    instance = reentrantCheck(instance, result);
                    /* Null out the reference to the provider. It is never needed again, so it
                     * can be garbage collected.
                     */
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns newInstance unchanged when there was no conflicting earlier value.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = currentInstance != UNINITIALIZED && !(currentInstance instanceof Sentinel);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                + "different results: "
                + currentInstance
                + " & "
                + newInstance
                + ". This is likely "
                + "due to a circular dependency.");
        }
        return newInstance;
    }
}
