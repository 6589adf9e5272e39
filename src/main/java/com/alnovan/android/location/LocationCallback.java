package com.alnovan.android.location;

/**
 * What a LocationTracker tells its owner.
 */
public interface LocationCallback
{
	// A new fix is in the tracker's location.
	void onLocationUpdated();

	// The network location provider was turned on or off, or connectivity changed.
	void onStateChanged();
}
