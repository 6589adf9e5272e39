package com.alnovan.android.util;

import android.util.Log;

/**
 * A simple replacement logger for the Android platform which prefixes messages with the current thread name.
 */
public final class Logger
{
	public static void info(String label, String info)
	{
		// With a thread named "main", a message "x" is logged as "[Thread:main] x".
		info = String.format("[Thread:%s] ", Thread.currentThread().getName()) + info;
		Log.i(label, info);
	}
	
	public static void error(String label, String info, Throwable exception)
	{
		info = String.format("[Thread:%s] [Exception] ", Thread.currentThread().getName()) + info;
		Log.e(label, info, exception);
	}
}
