package com.edu.dzxc;

import android.app.Application;
import android.content.Context;

import com.edu.dzxc.app.GlobalConfiguration;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A local HTTP server on 127.0.0.1 with the app's server setting pointed at it, and the
 * framework built the way the app builds it (the manifest's ConfigModule, GlobalConfiguration).
 */
public final class LocalServer {
    public final MockWebServer server = new MockWebServer();
    public final AppComponent component;

    public LocalServer(Application app) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app.getSharedPreferences(GlobalConfiguration.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(GlobalConfiguration.KEY_BASE_URL, server.url("/").toString())
                .commit();
        AppDelegate delegate = new AppDelegate(app);
        delegate.onCreate(app);
        component = delegate.getAppComponent();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
