package com.alnovan.android.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

/**
 * Follows the network location provider at an interval, keeps its last fix, and tells its callback
 * of each fix and of each change of the provider or of connectivity.
 */
public class LocationTracker implements LocationListener
{
	public long interval = 0;
	/**
	 * Written on the main looper and possibly read from other threads; volatile makes the newest
	 * fix visible to them.
	 */
	public volatile Location location = null;

	private final Context context;
	private final LocationCallback callback;
	private final LocationManager manager;
	/**
	 * One receiver for both actions, so the callback does not learn which one changed.
	 */
	private final BroadcastReceiver stateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			callback.onStateChanged();
		}
	};

	public LocationTracker(Context context, LocationCallback callback)
	{
		this.context = context;
		this.callback = callback;
		manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	}

	/*
	 * start
	 * 
	 * Requests a fix every interval ms and follows the state; with notifyState true the callback
	 * hears the current state at once.
	 */
	public void start(long interval, boolean notifyState)
	{
		IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(stateReceiver, filter);

		requestLocationUpdates(interval);

		if (notifyState)
		{
			callback.onStateChanged();
		}
	}

	/**
	 * Must follow a start. Unregistering a receiver that is not registered throws
	 * IllegalArgumentException.
	 */
	public void stop()
	{
		context.unregisterReceiver(stateReceiver);
		removeLocationUpdates();
	}

	public void removeLocationUpdates()
	{
		manager.removeUpdates(this);
	}

	public void requestLocationUpdates(long interval)
	{
		// Kept so the current interval can be read back.
		this.interval = interval;
		// A minimum distance of 0 makes updates time-based only. The main looper runs
		// onLocationChanged on the main thread.
		manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, this, Looper.getMainLooper());
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// Stored before the callback, so the callback sees the new fix.
		this.location = location;
		callback.onLocationUpdated();
	}
}
