package com.alnovan.android.app.service.notify;

import android.os.Binder;

/**
 * A utility class used to communicate service instances to independent clients.
 */
public final class LocalBinder extends Binder
{
	/**
	 * Clients reach the service object directly through this binder rather than through IPC.
	 */
	final NotifyService owner;
	
	public LocalBinder(NotifyService service)
	{
		owner = service;
	}
	
	public final NotifyService getOwner()
	{
		return owner;
	}
}
