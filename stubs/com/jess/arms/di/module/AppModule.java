/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.di.module;

import android.app.Application;

import com.jess.arms.integration.AppManager;

/**
 * The app-wide objects that need only the Application.
 */
public final class AppModule {
    private AppModule() {
    }

    public static AppManager provideAppManager(Application application) {
        return new AppManager(application);
    }
}
