/*
 * Foreground service that tracks location and shows the temperature in an ongoing notification.
 * startWork reads the icon style, starts a LocationTracker with interval 15 * 60 * 1000, and shows
 * a starting notification unless the icon is disabled. TemperatureListener receives the tracker's
 * callbacks and posts work to this service's handler. Readings and a location status are kept in
 * static fields that the activity copies after the service broadcasts event 0. Preference changes
 * rebuild the notification, and stopWork unregisters the listener and stops the tracker.
 */
package com.alnovan.android.Thermometer;

import android.app.Notification;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;

import com.alnovan.android.app.ForegroundNotificationService;
import com.alnovan.android.content.PreferenceHelper;
import com.alnovan.android.location.LocationCallback;
import com.alnovan.android.location.LocationTracker;

public class IntelligentThermometerService extends ForegroundNotificationService implements SharedPreferences.OnSharedPreferenceChangeListener
{

    final static String TAG = IntelligentThermometerService.class.getSimpleName();
	private SharedPreferences preferences      = null;
	/**
	 * -1 means the temperature icon is off, as readIconStyle returns; 0 to 3 choose the unit and
	 * icon set.
	 */
	public  volatile static int iconStyle      = -1;

	/**
	 * -999 means no reading yet and -1 no status yet. The notification texts show that statuses 0
	 * to 3 mean located, location service off, internet off, and both off.
	 */
	public static int celsiusTemperature       = -999;
	public static int fahrenheitTemperature    = -999;
	public static int locationStatus           = -1;
	Geocoder geocoder                          = null;
	/**
	 * Its admin area is shown in parentheses after the temperature in the notification.
	 */
	Address address                            = null;

    public LocationTracker locationTracker     = null;
    private LocationCallback locationListener  = new TemperatureListener(this);

    /**
     * With true, iconStyle picks the unit: 0 and 1 use Fahrenheit and 2 and 3 use Celsius, and 1
     * and 3 use the degree-only icon set. With false, it shows an unknown icon and a status
     * message, unless status is 0 and a Celsius reading exists. Any exception returns null.
     */
    public Notification buildTemperatureNotification(boolean showTemperature)
    {
        Notification notification = null;
        int icon = R.drawable.d_unknown;
        String title = "";
        String contentText = "";

        try
        {
            if (showTemperature == true)
            {
                String temperature = getString(R.string.degree);

                // For style -1 the icon stays d_unknown and the text is the bare degree string.
                switch(iconStyle)
                {
                    case 0:
                        icon = TemperatureDrawables.getFahrenheitIcon(fahrenheitTemperature);
                        temperature = Integer.toString(fahrenheitTemperature) + getString(R.string.degreeF);
                        break;
                    case 1:
                        icon = TemperatureDrawables.getDegreeIcon(fahrenheitTemperature);
                        temperature = Integer.toString(fahrenheitTemperature) + getString(R.string.degreeF);
                        break;
                    case 2:
                        icon = TemperatureDrawables.getCelsiusIcon(celsiusTemperature);
                        temperature = Integer.toString(celsiusTemperature) + getString(R.string.degreeC);
                        break;
                    case 3:
                        icon = TemperatureDrawables.getDegreeIcon(celsiusTemperature);
                        temperature = Integer.toString(celsiusTemperature) + getString(R.string.degreeC);
                        break;
                }

                title = getString(R.string.thermometer_activity_name);
                // For example, 72 with style 0 gives 72, then the degreeF string, then the admin
                // area in parentheses.
                contentText = temperature + " (" + address.getAdminArea() + ")";

                notification = buildNotification(
                        icon,
                        title,
                        contentText,
                        IntelligentThermometerActivity.class
                       );
            }
            else
            {
                switch(iconStyle)
                {
                    case 0:
                        icon = R.drawable.f_unknown;
                        break;
                    case 2:
                        icon = R.drawable.c_unknown;
                        break;
                    default:
                        icon = R.drawable.d_unknown;
                        break;
                }

                title = getString(R.string.thermometer_activity_name);

                if (locationStatus == 0)
                {
                    // Status 0 with a reading recurses once with true, so a caller passing false
                    // still gets the temperature once one is known.
                    if (celsiusTemperature != -999)
                    {
                        return buildTemperatureNotification(true);
                    }

                    contentText = "Finding temperature. Please wait ...";
                }
                else if (locationStatus == 1)
                {
                    contentText = "The Network Location Service is currently disabled in your device.";
                }
                else if (locationStatus == 2)
                {
                    contentText = "The Internet is currently disconnected in your device.";
                }
                else if (locationStatus == 3)
                {
                    contentText = "Both the Network Location Service and the Internet is currently disconnected in your device.";
                }

                notification = buildNotification(
                        icon,
                        title,
                        contentText,
                        IntelligentThermometerActivity.class
                       );
            }
        }
        catch(Exception ex)
        {
            // the notification stays null
        }

        return notification;
    }

    @Override
    public void startWork()
    {
        try
        {
            preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    		// Read before the listener is registered, so the starting notification uses the stored
    		// style.
    		iconStyle = readIconStyle();

    		preferences.registerOnSharedPreferenceChangeListener(this);

            geocoder = new Geocoder(this);

            locationTracker = new LocationTracker(this, locationListener);
            locationTracker.start(15 * 60 * 1000, true);

    		// Style -1 means the icon preference is off, so no foreground notification is shown at
    		// start.
    		if(iconStyle != -1)
    		{
	    		Notification notification = buildStartingNotification();
	    		showForegroundNotification(notification);
	    	}
        }
        catch(Exception ex)
        {
        }
    }

    @Override
    public void onEvent(int what, Object obj)
    {
        switch (what)
        {
            case 0:
                // Event 0 comes from the bound activity. The service broadcasts event 0 back so
                // the activity copies the statics, then restarts location updates.
                sendStateAndRestartUpdates();
                break;
        }
    }

    @Override
    public void stopWork()
    {
    	// Requires startWork to have set preferences first.
    	preferences.unregisterOnSharedPreferenceChangeListener(this);
        if (locationTracker != null)
        {
            locationTracker.stop();
        }
    }

    /**
     * Returns -1 when PreferenceHelper gives no string for the two keys; otherwise it parses the
     * string, so "2" gives 2. A non-number throws NumberFormatException and a value outside 0 to 3
     * throws IllegalStateException. Both callers in this class catch these.
     */
    public int readIconStyle()
    {
		String enableTemperatureIconKey = getString(R.string.enable_temperature_icon_key);
		String temperatureIconKey       = getString(R.string.temperature_icon_style_key);
		String iconViewStyle = PreferenceHelper.getStringIfEnabled(preferences, enableTemperatureIconKey, temperatureIconKey);

		int iconStyle = -1;

		if(iconViewStyle != null)
		{
			iconStyle = Integer.parseInt(iconViewStyle);

			if( (iconStyle >= 0 && iconStyle <= 3) == false )
			{
				throw new IllegalStateException("IllegalStateException");
			}
		}

		return iconStyle;
    }

    public Notification buildStartingNotification()
    {
    	Notification notification = null;

    	try
    	{
    		String contentTitle = getString(R.string.thermometer_activity_name);
    		String contentText = "Starting Intelligent Thermometer ...";
    		int iconResource = R.drawable.d_unknown;

    		// Only styles 0 and 2 get a unit-specific unknown icon; 1, 3 and -1 keep d_unknown.
    		switch(iconStyle)
    		{
    		    case 0:
    		        iconResource = R.drawable.f_unknown;
    		        break;
    		    case 2:
    		        iconResource = R.drawable.c_unknown;
    		        break;
    		}

    		notification = buildNotification(
		    iconResource,
		    contentTitle,
		    contentText,
		    IntelligentThermometerActivity.class
		   );
    	}
    	catch(Exception ex)
    	{
    	}

    	return notification;
    }

    public void sendStateAndRestartUpdates()
    {
        try
        {
            broadcast(0, null);
            // Updates are removed and then requested again at the tracker's current interval, so
            // the update schedule starts over.
            locationTracker.removeLocationUpdates();
            locationTracker.requestLocationUpdates(locationTracker.interval);
        }
        catch(Exception ex)
        {
        }
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		try
		{
			// Every preference change rereads the style, not only changes to the two icon keys.
			iconStyle = readIconStyle();

			if(iconStyle == -1)
			{
				hideForegroundNotification();
			}
			else
			{
			    // The status form is shown first. It is then updated to the temperature form if a
			    // Fahrenheit reading exists, or rebuilt as the status form if not.
			    Notification notification = buildTemperatureNotification(false);
                showForegroundNotification(notification);

			    if (fahrenheitTemperature != -999)
			    {
			        notification = buildTemperatureNotification(true);
			        updateNotification(notification);
			    }
			    else
			    {
			        notification = buildTemperatureNotification(false);
                    updateNotification(notification);
			    }
			}
		}
		catch(Exception ex)
		{
			// A bad stored style, or any other failure here, stops the service.
			stopSelf();
		}
	}

}
