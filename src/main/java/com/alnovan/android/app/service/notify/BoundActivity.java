package com.alnovan.android.app.service.notify;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * An activity which can be bound to and receive messages from an instance of a NotifyService.
 */
public class BoundActivity extends SherlockFragmentActivity
{
	private static final String tag = BoundActivity.class.getSimpleName();
	
	NotifyService service = null;
	private final ServiceConnection serviceConnection = new ServiceConnector(this);
	
	/* onServiceBound
	 * 
	 * This method is called once the service connection is established and this activity has registered with the service.
	 */
	
	public void onServiceBound() { }
	
	/*
	 * onEvent
	 * 
	 * When a message is received from a NotifyService, this method is called on the activity.
	 */
	
	public void onEvent(int message, Object parameter) { }
	
	/*
	 * bindToService
	 * 
	 * Bind this activity to the NotifyService corresponding to the given class.
	 * The service is explicitly started first only when startFirst is true.
	 */
	
	public final void bindToService(Class serviceClass, boolean startFirst)
	{
		try
		{
			// The null check keeps a repeated call from binding a second time while a service
			// reference is held.
			if (service == null)
			{
				Intent serviceIntent = new Intent(this, serviceClass);
				// Starting before binding keeps the service running after every client unbinds,
				// since onStartCommand returns START_STICKY.
				if (startFirst) {
					startService(serviceIntent);
				}
				
				bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
			}
		}
		catch (Exception e) { }
	}
	
	/*
	 * unbindFromService
	 * 
	 * Having previously bound to a NotifyService via bindToService, unbind from the service (if bound).
	 */
	
	public final void unbindFromService()
	{
		try
		{
			if (service != null)
			{
				// Unregistering before unbinding removes this activity from the client list while
				// the service reference is still valid.
				service.dispatchMessage(NotifyService.UNREGISTER, this);
				service = null;
			}
			// Also unbinds a binding whose connection has not arrived yet.
			unbindService(serviceConnection);
		}
		catch (Exception e) { }
	}
	
	/*
	 * sendToService
	 * 
	 * Having previously bound to a NotifyService, send a message to the service.
	 */
	
	public final void sendToService(int message, Object parameter)
	{
		// REGISTER and UNREGISTER are reserved for the bind and unbind path, so callers cannot
		// alter the client list directly.
		if ((message == NotifyService.REGISTER) || (message == NotifyService.UNREGISTER))
		{
			throw new IllegalArgumentException();
		}
		
		// Calling before onServiceBound, or after unbindFromService, fails here rather than being
		// silently dropped.
		if (service == null)
		{
			throw new IllegalStateException();
		}
		
		try
		{
			service.dispatchMessage(message, parameter);	
		}
		catch (Exception e) { }
	}
	
	/*
	 * receiveFromService
	 * 
	 * Receive a notification message from a service. This method directly calls onEvent.
	 */
	
	public final void receiveFromService(int message, Object parameter)
	{
		try
		{
			// Exceptions from onEvent are swallowed here, so a failing handler does not cause
			// broadcast to drop this client.
			onEvent(message, parameter);
		}
		catch (Exception e) { }
	}
}
