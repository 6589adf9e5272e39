/*
 * Computes a two-bit location status, stores it in the service's static field, rebuilds the
 * notification unless the icon style is -1, and broadcasts event 0 to the bound activities.
 */
package com.alnovan.android.Thermometer;

import android.content.Context;
import android.location.LocationManager;

import com.alnovan.android.util.NetworkUtils;

/**
 * Works out the location status, 0 ok, 1 network location off, 2 Internet off, 3 both, shows it in
 * the notification and tells the bound activities.
 */
class LocationFallbackTask implements Runnable
{

    final TemperatureListener listener;

    LocationFallbackTask(TemperatureListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        IntelligentThermometerService service = listener.service;
        LocationManager manager = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
        // Each missing source adds its own bit. Network location off alone gives 1, Internet off
        // alone gives 2, and both off give 1 + 2 = 3.
        int status = 0;

        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        {
            status += 1;
        }

        if (!NetworkUtils.isNetworkConnected(service))
        {
            status += 2;
        }

        IntelligentThermometerService.locationStatus = status;

        // With -1 no notification is rebuilt, but the broadcast below still runs.
        if (IntelligentThermometerService.iconStyle != -1)
        {
            service.updateNotification(service.buildTemperatureNotification(false));
        }

        service.broadcast(0, null);
    }

}
