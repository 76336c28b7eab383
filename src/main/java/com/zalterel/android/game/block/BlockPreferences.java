package com.zalterel.android.game.block;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The sound setting; BlockGameMain.onResume reads its "checkbox" key.
 */
public class BlockPreferences extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
