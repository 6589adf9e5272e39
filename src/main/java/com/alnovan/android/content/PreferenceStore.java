package com.alnovan.android.content;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags of the application's own, kept in a preference file of their own so that they last across
 * runs and are not touched when the user's preferences are reset.
 */
public class PreferenceStore {
	private final SharedPreferences preferences;

	public PreferenceStore(Context context, String name) {
		// MODE_PRIVATE keeps the file to this app.
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes at once on the calling thread, so the flag is stored when this returns.
		preferences.edit().putBoolean(key, value).commit();
	}
}
