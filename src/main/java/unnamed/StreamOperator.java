package unnamed;

/**
 * The returned parent accepts Upstream values. The child it wraps receives Downstream values.
 */
public interface StreamOperator<Downstream, Upstream> {

    /**
     * Applies a function to the child {@link ValueObserver} and returns a new parent.
     */
    @NonNullValue
    ValueObserver<? super Upstream> apply(@NonNullValue ValueObserver<? super Downstream> observer) throws Exception;
}
