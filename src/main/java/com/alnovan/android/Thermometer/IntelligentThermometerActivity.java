/*
 * Main screen that binds to IntelligentThermometerService and mirrors its static readings. Once
 * bound it sends message 0, and the service answers with event 0. onEvent then copies the
 * service's static Celsius, Fahrenheit and location status into this class's static fields, which
 * Panel reads when drawing. Status 1 or 3 opens EnableLocationServicesActivity once, status 0
 * shows or dismisses a progress dialog through the handler, and a cancelled result from that
 * screen stops the service and finishes.
 */
package com.alnovan.android.Thermometer;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.util.List;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.alnovan.android.app.AdBannerHelper;
import com.alnovan.android.app.AppRaterDialog;
import com.alnovan.android.app.DisclaimerActivity;
import com.alnovan.android.app.FAQActivity;
import com.alnovan.android.app.SettingsActivity;
import com.alnovan.android.app.service.notify.BoundActivity;

public class IntelligentThermometerActivity extends BoundActivity
{

    /**
     * -999 marks an unknown reading and -1 a status not yet received; Panel checks for -999 before
     * drawing a value.
     */
    public static int celsiusTemperature    = -999;
    public static int fahrenheitTemperature = -999;
    public static int locationStatus        = -1;

	/**
	 * Created in onCreate before bindToService, so it exists by the time service events post
	 * runnables to it.
	 */
	Handler           handler               = null;
	private AdBannerHelper adHelper         = null;
	/**
	 * Keeps repeated status 1 or 3 events from stacking several location screens; onActivityResult
	 * resets it.
	 */
	private boolean   locationActivityShowing = false;
	/**
	 * Non-null while a progress dialog is showing; ShowProgressRunnable sets it and
	 * DismissProgressRunnable clears it.
	 */
	ProgressDialog progressDialog           = null;
	private Runnable  showProgressRunnable  = new ShowProgressRunnable(this);
	Runnable dismissProgressRunnable        = new DismissProgressRunnable(this);
	
	/**
	 * Scans every running service (the limit is Integer.MAX_VALUE) and returns true on the first
	 * whose class name equals this app's service class.
	 */
	private boolean isServiceRunning()
	{
	    ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);

	    List<RunningServiceInfo> serviceInfoList = manager.getRunningServices( Integer.MAX_VALUE );

	    for (RunningServiceInfo service : serviceInfoList)
	    {    
	    	if ( IntelligentThermometerService.class.getName().equals( service.service.getClassName() ) )
            {
                return true;
            }
	    }
	    
	    return false;
	}

    @Override
    public void onServiceBound()
    {
        // Message 0 asks the service for its state; the service broadcasts event 0 back and then
        // restarts its location updates.
        sendToService(0, null);
    }

    @Override
    public void onEvent(int what, Object obj)
    {
        switch (what)
        {
            case 0:
                celsiusTemperature    = IntelligentThermometerService.celsiusTemperature;
                fahrenheitTemperature = IntelligentThermometerService.fahrenheitTemperature;
                locationStatus        = IntelligentThermometerService.locationStatus;
                
                // Statuses 1 and 3 are the two the service describes as the network location
                // service being off.
                if (locationStatus == 1 || locationStatus == 3)
                {
                    if ( !locationActivityShowing )
                    {
                        locationActivityShowing = true;
                        Intent intent = new Intent(this, EnableLocationServicesActivity.class);
                        startActivityForResult(intent, 0);
                    }
                }
                else if (locationStatus == 0)
                {
                    // Status 0 with no reading and no open dialog shows the spinner. Every other
                    // status-0 event posts a dismiss, including one that still has no reading
                    // while the dialog is open. Status 2 does nothing here.
                    if (celsiusTemperature == -999 && progressDialog == null)
                    {
                        handler.post(showProgressRunnable);
                    }
                    else
                    {
                        handler.post(dismissProgressRunnable);
                    }
                }
                
                break;
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode)
		{
			case 0:
			    // Cleared first, so a later status 1 or 3 event can open the location screen
			    // again.
			    locationActivityShowing = false;
				if(resultCode == RESULT_OK)
				{
				}
				else if(resultCode == RESULT_CANCELED)
				{
				    // A cancelled result comes from the exit dialog's yes button or from leaving
				    // the location screen with back. The service is stopped before finishing so it
				    // does not outlive this screen.
				    if (isServiceRunning())
                    {
                        stopService( new Intent(this, IntelligentThermometerService.class) );
                    }

                    finish();
				}

			break;
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermometer);
        // With false, defaults are written only if they have never been applied before.
        PreferenceManager.setDefaultValues(this, R.xml.activity_preference, false);

        adHelper = new AdBannerHelper(this);
        adHelper.loadBanner(R.id.ad_view_group);

        handler = new Handler();
        bindToService(IntelligentThermometerService.class, true);
        AppRaterDialog.maybeShowRatingDialog(this, 5L, 5L, 5);
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.activity_thermometer, menu);
        return true;
    }

	@Override
	public void onDestroy()
	{
        unbindFromService();
        // A progress dialog that is open, or queued to show or close, goes with the screen.
        handler.removeCallbacks(showProgressRunnable);
        handler.removeCallbacks(dismissProgressRunnable);
        // The queued dismiss was just removed, so it is run directly to close a dialog that is
        // already showing.
        dismissProgressRunnable.run();
        if(adHelper != null)
        {
        	adHelper.destroy();
        }
		super.onDestroy();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	// Items this screen does not handle go to the superclass, and its answer is returned.
    	boolean result = true;
        switch (item.getItemId())
        {
            case R.id.settings:
                showSettings(item);
                break;
            case R.id.faq:
                showFAQ(item);
                break;
            case R.id.disclaimer:
                showDisclaimer(item);
                break;
            case R.id.more_apps:
                showMoreApps(item);
                break;
            default:
            	result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    
    public void showDisclaimer(MenuItem item)
    {
    	Intent intent = new Intent(this, DisclaimerActivity.class);
    	startActivity(intent);
    }

    public void showFAQ(MenuItem item)
    {
    	Intent intent = new Intent(this, FAQActivity.class);
    	startActivity(intent);
    }

    public void showMoreApps(MenuItem item)
    {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	// The address comes from a string resource and opens in whatever app handles ACTION_VIEW
    	// for it.
    	intent.setData( Uri.parse( getString(R.string.more_apps_uri) ) );
    	startActivity(intent);
    }

    public void showSettings(MenuItem item)
    {
    	Intent intent = new Intent(this, SettingsActivity.class);
    	startActivity(intent);
    }
}
