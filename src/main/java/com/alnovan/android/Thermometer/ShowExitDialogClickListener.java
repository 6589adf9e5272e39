/*
 * Button handler on the location screen that opens its yes/no exit dialog through showExitDialog.
 */
package com.alnovan.android.Thermometer;

import android.view.View;

class ShowExitDialogClickListener implements View.OnClickListener
{

	final EnableLocationServicesActivity activity;

	ShowExitDialogClickListener(EnableLocationServicesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showExitDialog();
	}

}
