/*
 * On application start, if the is-run-once-v1.6 flag in preferenceStore is false or missing,
 * clears all default shared preferences, reloads the defaults from the preference XML with
 * readAgain true, and sets the flag so later starts skip the reset.
 */
package com.alnovan.android.Thermometer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alnovan.android.app.MainApplication;

public class IntelligentThermometerApp extends MainApplication
{

    @Override
    public void onCreate()
    {
        super.onCreate();

        if(preferenceStore.getBoolean("is-run-once-v1.6", false) == false)
        {
        	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() );
        	preferences.edit().clear().commit();
        	PreferenceManager.setDefaultValues(this, R.xml.activity_preference, true);
        	preferenceStore.putBoolean("is-run-once-v1.6", true);
        }
    }

}
