/*
 * Opens the system location settings for result with request code 0, so
 * EnableLocationServicesActivity rechecks the allowed providers when the user comes back.
 */
package com.alnovan.android.Thermometer;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener
{

	final EnableLocationServicesActivity activity;

	LocationSettingsClickListener(EnableLocationServicesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivityForResult(intent, 0);
	}

}
