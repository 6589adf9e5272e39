/*
 * Negative-button handler for the exit dialog of EnableLocationServicesActivity; it cancels only
 * the dialog and leaves the screen open.
 */
package com.alnovan.android.Thermometer;

import android.content.DialogInterface;

class  CancelDialogClickListener implements DialogInterface.OnClickListener
{

	final EnableLocationServicesActivity activity;

	CancelDialogClickListener(EnableLocationServicesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

}
