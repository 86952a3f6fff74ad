/*
 * Runs several Completable sources at once and passes on whichever terminates first, by completion
 * or by error, to the one downstream observer. subscribeActual gathers the sources from the array
 * or the iterable, hands the observer one CompositeDisposable, then subscribes an AmbInner to each
 * source. All inners share that composite and one AtomicBoolean. The inner that flips the flag
 * first disposes the others and signals downstream; later completions are dropped and later errors
 * go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subscribes to a set of sources and waits until the earliest source completes
 * or terminates.
 */
public final class CompletableAmb extends Completable {
    private final CompletableSource[] sources;

    private final Iterable<? extends CompletableSource> sourceIterable;

    public CompletableAmb(CompletableSource[] sources, Iterable<? extends CompletableSource> sourceIterable) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
    }

    @Override
    public void subscribeActual(final CompletableObserver s) {
        CompletableSource[] sources = this.sources;
        int count = 0;

        if (sources == null) {
            sources = new CompletableSource[8];
            try {
                for (CompletableSource element : sourceIterable) {
                    if (element == null) {
                        // A null element fails the whole subscription before any source is
                        // subscribed; EmptyDisposable.error gives the observer onSubscribe before
                        // onError.
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), s);
                        return;
                    }
                    if (count == sources.length) {
                        // Grows by a quarter when full: 8 slots become 10, then 12, then 15. The
                        // starting size of 8 keeps count above 0 here, so the array always grows.
                        CompletableSource[] b = new CompletableSource[count + (count >> 2)];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    sources[count++] = element;
                }
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, s);
                return;
            }
        } else {
            count = sources.length;
        }
        
        final CompositeDisposable set = new CompositeDisposable();
        s.onSubscribe(set);
        final AtomicBoolean once = new AtomicBoolean();
        
        for (int i = 0; i < count; i++) {
            CompletableSource c = sources[i];
            
            // Stops subscribing the remaining sources once an earlier one has already won, because
            // its win disposes the composite, or once the downstream has disposed.
            if (set.isDisposed()) {
                return;
            }
            
            if (c == null) {
                NullPointerException ex = new NullPointerException("One of the sources is null");
                // A null array slot is reported downstream only if no source has terminated yet;
                // otherwise the observer has already had its one terminal signal.
                if (once.compareAndSet(false, true)) {
                    set.dispose();
                    s.onError(ex);
                } else {
                    RxJavaPlugins.onError(ex);
                }
                return;
            }
            
            c.subscribe(new AmbInner(once, set, s));
        }
        
        // With no sources there is nothing to race, so the result completes at once.
        if (count == 0) {
            s.onComplete();
        }
    }
    
    public static final class AmbInner implements CompletableObserver {
        private final AtomicBoolean once;
        private final CompositeDisposable composite;
        private final CompletableObserver observer;
        private Disposable disposable;

        public AmbInner(AtomicBoolean once, CompositeDisposable composite, CompletableObserver observer) {
            this.once = once;
            this.composite = composite;
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
            composite.add(d);
        }
        
        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                // Removing this source's disposable before disposing the composite cancels every
                // other source while leaving the winner itself undisposed.
                composite.delete(disposable);
                composite.dispose();
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }
        
        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                composite.delete(disposable);
                composite.dispose();
                observer.onComplete();
            }
        }
    }
}
