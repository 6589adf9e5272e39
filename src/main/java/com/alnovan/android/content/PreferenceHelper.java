/*
 * Static checks over SharedPreferences that treat a missing key as a configuration error and read
 * a string only when its boolean switch is on.
 */
package com.alnovan.android.content;

import android.content.SharedPreferences;

public class PreferenceHelper {
	/**
	 * Returns null when the switch at prefKey is false; throws IllegalStateException if prefKey is
	 * absent, or if dataSourceKey is absent while the switch is on.
	 */
	public static String getStringIfEnabled(SharedPreferences preferences, String prefKey, String dataSourceKey) {
		String dataSource = null;
		requireExists(preferences, prefKey);
		if(isEnabled(preferences,prefKey)) {
			requireExists(preferences, dataSourceKey);
			dataSource = preferences.getString(dataSourceKey, null);
		}
		return dataSource;
		
	}
	
	public static void requireExists(SharedPreferences preferences, String key) {
		if(!preferences.contains(key)) {
			throw new IllegalStateException("The Preference " + key + " does not exists.");
		}
	}
	
	public static boolean isEnabled(SharedPreferences preferences, String key) {
		requireExists(preferences,key);
		return preferences.getBoolean(key, false);
	}
	
	
}
