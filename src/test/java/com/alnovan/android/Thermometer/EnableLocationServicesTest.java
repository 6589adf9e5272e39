/*
 * Robolectric test of the screen that asks for network location. It checks the screen's three
 * texts. It checks that the first button opens the location source settings, and that on return
 * the screen finishes with RESULT_OK only if network location is now on. It checks that the second
 * button asks for confirmation and exits with RESULT_CANCELED. Finally, it checks that the main
 * screen answers that result by stopping the service and finishing.
 */
package com.alnovan.android.Thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EnableLocationServicesTest
{
    @Test
    public void buttonsOpenLocationSettingsOrExitTheApp() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshProcess();
        // Network location is off before the activity is built.
        Device.setNetworkLocation(app, false);
        EnableLocationServicesActivity activity = Robolectric.buildActivity(EnableLocationServicesActivity.class).setup().get();

        assertEquals(app.getString(R.string.enable_location_services_heading), text(activity, R.id.network_location_service_heading));
        assertEquals(app.getString(R.string.enable_location_services_warning), text(activity, R.id.network_location_service_warning));
        assertEquals(app.getString(R.string.enable_location_services_message), text(activity, R.id.tv_location));

        // back from the location settings with network location still off, the screen stays
        activity.findViewById(R.id.button1).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // The returned code is CANCELED here and again below, yet the outcomes differ, so the
        // provider's state decides whether the screen stays.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        Device.setNetworkLocation(app, true);
        // The same cancelled result with network location on now finishes the screen with
        // RESULT_OK.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // exit: "no" keeps the screen, "yes" closes it with RESULT_CANCELED
        activity = Robolectric.buildActivity(EnableLocationServicesActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_exit_message), shadowOf(dialog).getMessage().toString());
        // Negative button; Device.idle runs before the checks so that the click's effects are
        // visible.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.button2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // the main screen answers RESULT_CANCELED by stopping the service and finishing
        Device.setNetworkLocation(app, false);
        // Network location is off again, so launching the main screen opens the enable screen for
        // a result.
        Device.createService(app);
        IntelligentThermometerActivity main = Device.launch(app);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EnableLocationServicesActivity.class.getName(), opened.getComponent().getClassName());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, IntelligentThermometerService.class);
        // The service is listed as running before the cancelled result arrives; the assertion
        // below then finds a stop request for it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals(IntelligentThermometerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Returns a TextView's text by id as a plain String for comparison.
     */
    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
