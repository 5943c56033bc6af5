package com.zenmeza.mobile.math;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. IPhone reads what is saved here on its next resume.
 */
public class IPreference extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}

}
