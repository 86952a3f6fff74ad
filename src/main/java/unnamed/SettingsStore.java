/*
 * Declares access to a named key-value settings store and its context: typed getters, some taking
 * a default value, a key check and a SharedPreferences editor for writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:设置保存抽象接口
 */
public interface SettingsStore {

    public Context getContext();

    public boolean hasKey(String key);

    public int getInt(String key, int default_value);

    public boolean getBoolean(String key, boolean default_value);

    public String getString(String key, String default_value);

    public String getString(String key);

    public int getIntValue(String key);

    public String getPackageName();

    public String getName();

    public SharedPreferences.Editor getEditor();
}
