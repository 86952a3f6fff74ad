package unnamed;

/**
 * Reads and writes one setting value by name; implemented by {@link SettingsCache}.
 */
public interface SettingsProvider {
    String getValue(String chipName);

    void setValue(String chipName, String chip);
}
