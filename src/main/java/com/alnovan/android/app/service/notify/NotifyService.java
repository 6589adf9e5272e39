package com.alnovan.android.app.service.notify;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * A service which has both start and bind behavior, able to notify activities of events.
 */
public class NotifyService extends Service
{
	/**
	 * Negative values are reserved for the client list, so application messages should avoid them.
	 */
	public static final int REGISTER = -1;
	public static final int UNREGISTER = -2;
	
    private static final String tag = NotifyService.class.getSimpleName();
    private final IBinder binder = new LocalBinder(this);
    
    /**
     * Holds BoundActivity instances; a client registered twice receives each broadcast twice.
     */
    ArrayList clients = new ArrayList();
    
	public void onMessage(int message, Object parameter) { }
	
	// REGISTER and UNREGISTER maintain the client list; any other message goes to onMessage.
	public final void dispatchMessage(int message, Object parameter)
	{
		try
		{
			switch (message)
			{
				case UNREGISTER:
				{
					// remove drops only the first matching entry, and an unknown client is
					// ignored.
					clients.remove(parameter);
				} break;
				
				case REGISTER:
				{
					clients.add(parameter);
				} break;
					
				default:
					onMessage(message, parameter);
					break;
			}
		}
		catch (Exception e) { }
	}
	
	// Sends the message to every registered client, dropping clients that fail to receive it.
	public final void broadcast(int message, Object parameter)
	{
		if ((message == REGISTER) || (message == UNREGISTER))
		{
			throw new IllegalArgumentException();
		}
		
        if (clients.size() != 0)
        {
        	// Iterating from the end lets remove(i) drop a failing client without skipping the
        	// next one.
        	for (int i = (clients.size() - 1); i >= 0; --i)
        	{
            	try
            	{
            		((BoundActivity)clients.get(i)).receiveFromService(message, parameter);
            	}
            	catch (Exception e)
            	{
            		clients.remove(i);
            	}
        	}
        }
	}
	
	@Override
	public final IBinder onBind(Intent intent)
	{
		return binder;
	}
	
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId)
	{
		return Service.START_STICKY;
	}
}
