package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

/**
 * {@link Timeout} which delegates all operations to another timeout. Wrap this in another to override
 * some but not all methods.
 */
public class ForwardingTimeout extends Timeout {
  public Timeout delegate;

  public ForwardingTimeout(Timeout delegate) {
    // A null delegate is rejected here, so it fails at construction rather than at the first
    // forwarded call.
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  /** Returns the delegate timeout. */
  public final Timeout getDelegate() {
    return delegate;
  }

  /** Sets the delegate timeout. This instance will now forward all calls to it. */
  public final ForwardingTimeout setDelegate(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    // After a swap, all later calls go to the new delegate. Returns this for chaining.
    this.delegate = delegate;
    return this;
  }

  @Override
  public Timeout clearDeadline() {
    return delegate.clearDeadline();
  }

  @Override
  public Timeout clearTimeout() {
    return delegate.clearTimeout();
  }

  @Override
  public long deadlineNanoTime() {
    return delegate.deadlineNanoTime();
  }

  @Override
  public Timeout deadlineNanoTime(long deadlineNanoTime) {
    // The deadline is passed on unchanged. This class keeps no timing state of its own.
    return delegate.deadlineNanoTime(deadlineNanoTime);
  }

  @Override
  public boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override
  public void throwIfReached() throws IOException {
    delegate.throwIfReached();
  }

  @Override
  public Timeout timeout(long timeout, TimeUnit unit) {
    return delegate.timeout(timeout, unit);
  }

  @Override
  public long timeoutNanos() {
    return delegate.timeoutNanos();
  }
}
