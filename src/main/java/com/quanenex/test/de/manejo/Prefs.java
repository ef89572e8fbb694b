package com.quanenex.test.de.manejo;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The switches that MainActivity hands on to Bateria, kept in the default SharedPreferences.
 */
public class Prefs extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}
}
