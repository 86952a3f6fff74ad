package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Declares three boolean tests applied to a Disposable.
 */
public interface Filter {
    boolean matches(Disposable event);

    boolean rejects(Disposable event);

    boolean accepts(Disposable event);
}
