/*
 * Older placeholder screen that only shows the activity_subject3 layout and has no listeners or
 * state.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;

@Deprecated
public class Subject3Activity extends AppCompatActivity {
	
	static {
		// Lets compat widgets of this class use vector drawables from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject3);
	}

}
