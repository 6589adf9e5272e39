/*
 * Screen that asks the user to turn on network location. Its first button opens the system
 * location settings with request code 0. When that screen returns, onActivityResult reads the
 * allowed providers and finishes with RESULT_OK only if the network provider is listed. Its second
 * button opens a yes/no dialog, and yes finishes with RESULT_CANCELED.
 */
package com.alnovan.android.Thermometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

public class EnableLocationServicesActivity extends Activity
{

	public void showExitDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage( getString(R.string.dialog_exit_message) );
		// Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.dialog_yes), new ConfirmExitClickListener(this));
		builder.setNegativeButton(getString(R.string.dialog_no), new CancelDialogClickListener(this));
		builder.create().show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode)
		{
			case 0:
				String allowedLocationProviders = Settings.Secure.getString(getContentResolver(),
		                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

				// If the network provider is still off, the screen stays open so the user can try
				// again or exit. For example, a value of "gps" alone fails the contains check.
				if( allowedLocationProviders != null &&
				    allowedLocationProviders.length() != 0 &&
				    allowedLocationProviders.contains(LocationManager.NETWORK_PROVIDER)
				  )
				{
					Intent intent = new Intent();
					setResult(Activity.RESULT_OK, intent);
					finish();
				}

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enable_location_services);

		TextView locationText = null;

		((TextView)findViewById(R.id.network_location_service_heading)).setText(R.string.enable_location_services_heading);
		locationText = (TextView)findViewById(R.id.network_location_service_warning);
		locationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_with_space, 0, 0, 0);
		locationText.setText(R.string.enable_location_services_warning);
		((TextView)findViewById(R.id.tv_location)).setText(R.string.enable_location_services_message);
		((Button)findViewById(R.id.button1)).setOnClickListener(new LocationSettingsClickListener(this));
		((Button)findViewById(R.id.button2)).setOnClickListener(new ShowExitDialogClickListener(this));
	}
}
