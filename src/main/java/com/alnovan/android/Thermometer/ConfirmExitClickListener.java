/*
 * Positive-button handler for the exit dialog. It finishes the location screen with
 * RESULT_CANCELED and an empty intent, and IntelligentThermometerActivity answers that result by
 * stopping the service and closing.
 */
package com.alnovan.android.Thermometer;

import android.content.DialogInterface;
import android.content.Intent;

class  ConfirmExitClickListener implements DialogInterface.OnClickListener
{

	final EnableLocationServicesActivity activity;

	ConfirmExitClickListener(EnableLocationServicesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		activity.setResult(android.app.Activity.RESULT_CANCELED, intent);
		activity.finish();
	}

}
