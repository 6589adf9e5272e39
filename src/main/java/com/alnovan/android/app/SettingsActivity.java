/*
 * Shows the preference screen inflated from XmlResources.activity_preference. The deprecated
 * addPreferencesFromResource call is the reason for the suppression.
 */
package com.alnovan.android.app;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.alnovan.android.XmlResources;

/**
 * The preference screen of XmlResources.activity_preference.
 */
public class SettingsActivity extends SherlockPreferenceActivity
{
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlResources.activity_preference);
	}
}
