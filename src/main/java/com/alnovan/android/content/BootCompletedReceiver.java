/*
 * When boot completes, reads a service class name from the meta-data declared for this receiver in
 * the manifest and starts that service with an explicit intent.
 */
package com.alnovan.android.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class BootCompletedReceiver extends BroadcastReceiver{
	
	private static final String TAG = BootCompletedReceiver.class.getSimpleName();
	@Override
	public void onReceive(final Context context, Intent intent) {
		if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			try {
				 PackageManager pm = context.getPackageManager();
				 ComponentName compName = new ComponentName(context, BootCompletedReceiver.class);
				 Bundle bundle = pm.getReceiverInfo(compName,PackageManager.GET_META_DATA).metaData;
				 String className = null;
				 // A value starting with a dot is relative to the app package, so ".SyncService"
				 // in package "com.example.app" becomes "com.example.app.SyncService".
				 if(bundle.getString("com.alnovan.android.startService")!=null) {
					 className =  bundle.getString("com.alnovan.android.startService");
					 if(className.startsWith(".")) {
						 className = context.getPackageName() + className;
					 }
					 ComponentName componentName = new ComponentName(context, className);
					 Intent serviceIntent = new Intent();
					 serviceIntent.setComponent(componentName);
					 context.startService(serviceIntent);
				 }
			} catch (Exception e) {
				// Any failure, such as an unknown class or no meta-data at all, is logged rather
				// than thrown out of the receiver.
				Log.e(TAG, "Could not start the service after boot", e);
			}
		}
	}
}
