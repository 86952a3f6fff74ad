package unnamed;

/**
 * Looks up a configured string by key, giving defaultStr when there is none.
 */
public interface StringProvider {
    String getString(String key, String defaultStr);
}
