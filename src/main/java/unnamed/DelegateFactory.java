/*
 * Lets a Factory be handed out before its real provider exists; the provider is set once later,
 * and get() forwards to it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DelegateFactory<T> implements Factory<T> {
  public Provider<T> delegate;

  @Override
  public T get() {
    if (delegate == null) {
      // Calling get() before setDelegate throws rather than returning null.
      throw new IllegalStateException();
    }
    return delegate.get();
  }

  /** Returns the delegated provider. */
  public Provider<T> getDelegate() {
    return Preconditions.checkNotNull(delegate);
  }

  /** Sets {@code delegate} on {@code delegateFactory}. */
  @SuppressWarnings("unchecked")
  public static <T> void setDelegate(Provider<T> delegateFactory, Provider<T> delegate) {
    Preconditions.checkNotNull(delegate);
    // The cast requires delegateFactory to be a DelegateFactory; any other Provider fails with
    // ClassCastException.
    DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateFactory;
    // The delegate can be set at most once; a second call throws.
    if (asDelegateFactory.delegate != null) {
      throw new IllegalStateException();
    }
    asDelegateFactory.delegate = delegate;
  }

  @Deprecated
  public void setDelegateInstance(Provider<T> delegate) {
    setDelegate(this, delegate);
  }
}
