/*
 * Relays bind callbacks to a BoundActivity: on connection it stores the NotifyService taken from
 * the LocalBinder and registers the activity, and on disconnection it clears that reference.
 */
package com.alnovan.android.app.service.notify;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A utility class used by BoundActivity to monitor attaching to a NotifyService.
 */
class ServiceConnector implements ServiceConnection
{
	final BoundActivity activity;
	
	ServiceConnector(BoundActivity owner)
	{
		activity = owner;
	}
	
	@Override
	public void onServiceConnected(ComponentName className, IBinder binder)
	{
		try
		{
			activity.service = ((LocalBinder)binder).getOwner();
	        // Registration comes before onServiceBound, so the hook sees a registered activity;
	        // any exception in this block skips the hook.
	        activity.service.dispatchMessage(NotifyService.REGISTER, activity);
	        activity.onServiceBound();
		}
		catch (Exception e) { }
	}

    @Override
    public void onServiceDisconnected(ComponentName className)
    {
    	activity.service = null;
    }
}
