/*
 * Closes the activity's progress dialog if one is open.
 */
package com.alnovan.android.Thermometer;

class DismissProgressRunnable implements Runnable
{

    final IntelligentThermometerActivity activity;

    DismissProgressRunnable(IntelligentThermometerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
            // Clearing the field makes later runs do nothing, and it lets onEvent show a fresh
            // dialog, because onEvent only posts a show while progressDialog is null.
            activity.progressDialog = null;
        }
    }

}
