package com.alnovan.android.app;

import android.app.Application;

import com.alnovan.android.content.PreferenceStore;

/**
 * An application with a store for its own flags, ready before a subclass's onCreate goes on.
 */
public class MainApplication extends Application
{
	protected PreferenceStore preferenceStore = null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Created after super.onCreate, so a subclass that calls super.onCreate first can use it.
		preferenceStore = new PreferenceStore(this, "preference-store");
	}
}
