package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import org.reactivestreams.Processor;

/**
 * Base for subjects that act both as a processor and as a subscriber.
 * @param <T> the value type received and emitted by this Subject subclass
 */
public abstract class SerializedSubject<T> extends Flowable<T> implements Processor<T, T>, FlowableSubscriber<T> {

    /**
     * Indicates whether this Subject has subscriber(s) or not.
     *
     * @return {@code true} if this Subject has observers, {@code false} otherwise
     */
    public abstract boolean hasObservers();

    /**
     * Indicates whether this Subject has reached a terminal state through a complete event.
     *
     * @return {@code true} if this Subject has reached a terminal state normally, {@code false} otherwise
     */
    public abstract boolean hasComplete();

    /**
     * If this Subject has terminated with an exception, this method
     * returns that error.
     *
     * @return the error that caused the Subject to terminate or {@code null}
     */
    @Nullable
    public abstract Throwable getThrowable();

    /**
     * Indicates whether this Subject has reached a terminal state through an error event.
     *
     * @return {@code true} if this Subject has reached a terminal state through an error event
     */
    public abstract boolean hasThrowable();

    /**
     * Wraps this Subject and serializes the calls to the subject's methods.
     * @return the wrapper for this Subject
     */
    @CheckReturnValue
    @SuppressWarnings("unchecked")
    @NonNull
    public final SerializedSubject<T> toSerialized() {
        // An already serialized subject is returned as is, so repeated calls do not stack
        // wrappers.
        if (this instanceof SerializingProcessor) {
            return this;
        }
        return new SerializingProcessor<T>(this);
    }
}
