/*
 * Posted on the activity's handler. It shows a cancelable, indeterminate spinner with an empty
 * title, stores it in progressDialog, and queues a dismiss after 6000 ms.
 */
package com.alnovan.android.Thermometer;

import android.app.ProgressDialog;

class ShowProgressRunnable implements Runnable
{

    final IntelligentThermometerActivity activity;

    ShowProgressRunnable(IntelligentThermometerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.progressDialog = ProgressDialog.show(activity, "", "Finding temperature. Please wait ...", true, true);
        // fail safe timer
        activity.handler.postDelayed(activity.dismissProgressRunnable, 6000);
    }

}
