package unnamed;

public interface ObservableSource<T> {
    /**
     * The implementation delivers all events to the given observer, whose parameter is annotated
     * Nullable2.
     */
    void subscribe(@Nullable2 Observer<? super T> observer);
}
