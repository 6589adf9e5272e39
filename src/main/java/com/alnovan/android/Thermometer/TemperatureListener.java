/*
 * Bridges LocationTracker callbacks to the service. Each location update posts a WeatherUpdateTask
 * and each state change posts a LocationFallbackTask, both to the service's handler, so the work
 * runs on that handler's thread.
 */
package com.alnovan.android.Thermometer;

import com.alnovan.android.location.LocationCallback;

class TemperatureListener implements LocationCallback
{

    final IntelligentThermometerService service;

    TemperatureListener(IntelligentThermometerService service)
    {
        this.service = service;
    }

    @Override
    public void onLocationUpdated()
    {
        service.getHandler().post( new WeatherUpdateTask(this) );
    }

    @Override
    public void onStateChanged()
    {
        service.getHandler().post( new LocationFallbackTask(this) );
    }

}
