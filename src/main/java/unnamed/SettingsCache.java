/*
 * Holds one cached string for a SettingsProvider in front of the subclass load and save hooks.
 * getValue and setValue are synchronized, so the valid flag and the value change together.
 */
package unnamed;

import android.content.Context;

public abstract class SettingsCache implements SettingsProvider {

    public Context context;
    /**
     * There is one value for all chipName keys, so a cached value is returned whatever name is
     * asked for.
     */
    public volatile String cachedValue = null;
    public volatile boolean cacheValid = false;

    public SettingsCache(Context context) {
        this.context = context;
    }

    /**
     * 加载配置。
     * ({@link #getValue(String)} 已经同步，此方法不同步)
     */
    public abstract String loadValue(String chipName);

    /**
     * 保存配置。
     * <p>
     * 返回值：true保存成功，false则缓存不可用
     * ({@link #setValue(String, String)} 已经同步，此方法不同步)
     */
    public abstract boolean saveValue(String chipName, String chip);

    @Override
    public synchronized String getValue(String chipName) {
        // While the cache is invalid, every get calls loadValue, and the loaded result is not
        // stored.
        if (!cacheValid) {
            return loadValue(chipName);
        } else {
            return cachedValue;
        }
    }

    @Override
    public synchronized void setValue(String chipName, String chip) {
        // Null is ignored and leaves the cache untouched.
        if (chip == null) {
            return;
        }
        // Writing the value already cached and valid skips saveValue entirely.
        if (cacheValid && chip.equals(cachedValue)) {
            return;
        }
        if (saveValue(chipName, chip)) {
            cacheValid = true;
        } else {
            // After a failed save, cachedValue is still updated, but gets go back to loadValue
            // until a save succeeds.
            cacheValid = false;
        }
        cachedValue = chip;
    }
}
