/*
 * Delays connecting a ConnectableObservable until a set number of observers have subscribed, so
 * all of them are attached before the source starts emitting. Each subscription is forwarded to
 * the source and counted atomically.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

import java.util.concurrent.atomic.AtomicInteger;

public final class SubscribeAfterCountObservable<T> extends Observable<T> {
  public final ConnectableObservable<? extends T> source;
  public final int subscriberCount;
  /**
   * Receives the Disposable of the connection, which can later end it.
   */
  public final Consumer<? super Disposable> connectConsumer;
  public final AtomicInteger subscribedCounter;

  public SubscribeAfterCountObservable(
      ConnectableObservable<? extends T> source,
      int subscriberCount,
      Consumer<? super Disposable> connectConsumer) {
    this.source = source;
    this.subscriberCount = subscriberCount;
    this.connectConsumer = connectConsumer;
    this.subscribedCounter = new AtomicInteger();
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    source.subscribe(observer);
    // Connect once the expected number of subscribers has arrived
    if (subscribedCounter.incrementAndGet() == subscriberCount) {
      // Equality fires only on exactly the Nth subscription. With subscriberCount 2, the second
      // subscriber connects and a third does not. A count below 1 is never reached.
      source.connect(connectConsumer);
    }
  }
}
