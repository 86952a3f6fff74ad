package com.edu.dzxc;

import android.content.Context;

import com.edu.dzxc.app.GlobalConfiguration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.simple.eventbus.EventBus;

import backend.Backend;
import unnamed.UserPreferences;

/**
 * The app as the start runs it: before MyApplication.onCreate reads the server setting, the
 * stand-in of the app's server (stubs/backend) is started on 127.0.0.1 and the setting points at it.
 */
public class StartApp extends MyApplication {
    public Backend backend;

    @Override
    public void onCreate() {
        try {
            // A new process: no screen of an earlier run in this JVM still subscribed to the event bus.
            Field subscribers = EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(EventBus.getDefault())).clear();
            // nor a tap of the earlier run still holding ButterKnife's next tap, nor its file roots
            Field tapsEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            tapsEnabled.setAccessible(true);
            tapsEnabled.setBoolean(null, true);
            Field fileRoots = FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((Map<?, ?>) fileRoots.get(null)).clear();
            backend = new Backend(new File("stubs/backend/data.json"));
            getSharedPreferences(GlobalConfiguration.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(GlobalConfiguration.KEY_BASE_URL, backend.start())
                    .commit();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A new process: nothing cached in memory from an earlier run in this JVM.
        StartTest.opened.clear();
        UserPreferences.getInstance().user = null;
        UserPreferences.getInstance().token = null;
        super.onCreate();
    }
}
