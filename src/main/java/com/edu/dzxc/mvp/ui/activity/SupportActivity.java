/*
 * Shows the activity_support layout in a plain AppCompat activity.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;

public class SupportActivity extends AppCompatActivity {
    static {
        // Runs once when the class loads and turns on vector drawables from resources for the
        // whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }
}
