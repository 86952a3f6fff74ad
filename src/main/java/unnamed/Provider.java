package unnamed;

public interface Provider<T> {

    T get();
}
