package com.alnovan.android.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.alnovan.android.app.service.notify.NotifyService;

/**
 * A NotifyService that does its work from creation to destruction, owns a worker thread for it and
 * shows one notification, in the foreground or not.
 */
public abstract class ForegroundNotificationService extends NotifyService
{
	/**
	 * Foreground and updated notifications share this id, so an update replaces the one shown.
	 */
	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "foreground";

	private HandlerThread workerThread = null;
	private Handler handler = null;

	public abstract void startWork();

	public abstract void stopWork();

	/*
	 * onEvent
	 * 
	 * A message that a bound activity sends to this service.
	 */
	public abstract void onEvent(int what, Object obj);

	@Override
	public void onCreate()
	{
		super.onCreate();
		workerThread = new HandlerThread(getClass().getSimpleName());
		workerThread.start();
		// The handler exists before startWork, so startWork can post to it.
		handler = new Handler(workerThread.getLooper());

		CharSequence name = getApplicationInfo().loadLabel(getPackageManager());
		// The channel must exist before any notification is posted to it. Creating it again on a
		// later onCreate changes nothing, and low importance means no sound.
		getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));

		startWork();
	}

	@Override
	public void onDestroy()
	{
		// stopWork runs while the thread is alive. quit then drops queued messages, but a task
		// already running finishes.
		stopWork();
		workerThread.quit();
		super.onDestroy();
	}

	@Override
	public void onMessage(int message, Object parameter)
	{
		onEvent(message, parameter);
	}

	/*
	 * getHandler
	 * 
	 * The handler of the worker thread: what is posted to it runs off the main thread, one at a time.
	 */
	public Handler getHandler()
	{
		return handler;
	}

	// A tap on the notification opens the given activity.
	public Notification buildNotification(int icon, String title, String text, Class activity)
	{
		// The same request code and activity give the same PendingIntent for each activity class.
		// FLAG_IMMUTABLE is required on newer Android versions.
		PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, activity), PendingIntent.FLAG_IMMUTABLE);

		return new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(icon)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(intent)
				.setOngoing(true)
				.build();
	}

	public void showForegroundNotification(Notification notification)
	{
		startForeground(NOTIFICATION_ID, notification);
	}

	public void hideForegroundNotification()
	{
		// Also removes the notification.
		stopForeground(STOP_FOREGROUND_REMOVE);
	}

	public void updateNotification(Notification notification)
	{
		// Replaces the shown notification in place. When not in the foreground it posts an
		// ordinary one.
		getNotificationManager().notify(NOTIFICATION_ID, notification);
	}

	private NotificationManager getNotificationManager()
	{
		return (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
	}
}
