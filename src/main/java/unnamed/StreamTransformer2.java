package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.parallel.ParallelFlowable;

/**
 * Transforms an upstream stream into a downstream one, possibly changing the element type.
 *
 * @param <Upstream> the upstream value type
 * @param <Downstream> the downstream value type
 */
public interface StreamTransformer2<Upstream, Downstream> {
    /**
     * @param upstream the upstream stream that is being transformed
     * @return the transformed stream
     */
    @Nullable
    ParallelFlowable<Downstream> transform(@Nullable ParallelFlowable<Upstream> upstream);
}
