package unnamed;

public interface SourceProvider2<T> {
    /**
     * This is the single abstract method, so a lambda can implement this interface.
     */
    UpstreamSource<T> source();
}
