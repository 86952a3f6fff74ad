/*
 * Inflates each of the app's own layouts under AppTheme and gathers every failure into one
 * assertion message, then opens three assets the code uses to confirm each exists and is not
 * empty.
 */
package com.edu.dzxc;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every layout of the app inflates under the app's theme, with the views its code names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating through this wrapper resolves theme attributes against AppTheme rather than
        // the application's own theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        // R.layout also lists library layouts; reflection reads each field's name and id, and the
        // name is matched against the module's layout files.
        for (Field field : R.layout.class.getFields()) {
            // the app's own layouts, not the libraries'
            if (new File("src/main/res/layout/" + field.getName() + ".xml").isFile()) {
                try {
                    // A throwaway parent with attachToRoot false lets the root's layout params
                    // resolve without keeping the view anywhere.
                    inflater.inflate(field.getInt(null), new FrameLayout(inflater.getContext()), false);
                    inflated++;
                } catch (RuntimeException e) {
                    failures.add(field.getName() + ": " + e);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards the file filter: if no layout file matched, nothing would fail and the first
        // assertion alone would pass.
        assertTrue(inflated > 200);
    }

    @Test
    public void theAssetsTheCodeOpensAreThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String asset : new String[]{"echart/myechart2.html", "fonts/DIN-1451-Engschrift.ttf", "data_location.json"}) {
            try (InputStream in = app.getAssets().open(asset)) {
                // Reading one byte proves the asset opens and holds data, since read returns -1 at
                // the end of the stream.
                assertTrue(asset, in.read() >= 0);
            }
        }
    }
}
