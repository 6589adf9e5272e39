/*
 * Robolectric test of the settings screen against a running service. One London fix is read from a
 * weather server, which is then stopped. Turning the icon off leaves no notification, and turning
 * it back on shows the Fahrenheit reading again. Choosing the Celsius style in the list dialog
 * switches the notification's text and icon to Celsius and updates the style row's summary.
 */
package com.alnovan.android.Thermometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnovan.android.IdResources;
import com.alnovan.android.app.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    @Test
    public void settingsSwitchTheIconAndItsStyle() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshProcess();
        Device.setNetworkLocation(app, true);
        WeatherServer weather = Device.startWeather(app);
        IntelligentThermometerService service = Device.createService(app);
        Device.deliverFix(service, 51.5074, -0.1278);
        // Later notifications come from the stored reading, so they still show it with the server
        // stopped.
        weather.stop();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        ListView list = settings.getListView();
        // rows: category, icon on/off, icon style, end marker
        assertEquals(4, list.getAdapter().getCount());
        // Row 2 is the icon style; its selected_data text shows the current choice.
        View style = list.getAdapter().getView(2, null, list);
        assertEquals("Fahrenheit icon", ((TextView) style.findViewById(IdResources.selected_data)).getText().toString());

        // Row 1 toggles the icon: the first click turns it off with no active notification, the
        // second turns it back on.
        shadowOf(list).performItemClick(1);
        Device.idle();
        assertEquals(0, notifications.getActiveNotifications().length);
        shadowOf(list).performItemClick(1);
        Device.idle();
        // 53 comes from London's 11.4 °C: 11.4 * 9 / 5 + 32 = 52.52, rounded.
        assertEquals("53°F (England)", Device.lastNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shadowOf(list).performItemClick(2);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Entry 2 of the dialog is the Celsius icon style, and its note is element 2 of
        // list_preference_entrynotes.
        View row = dialog.getListView().getAdapter().getView(2, null, dialog.getListView());
        assertEquals("Celsius icon", ((TextView) row.findViewById(IdResources.entry)).getText().toString());
        assertEquals(app.getResources().getStringArray(com.alnovan.android.ArrayResources.list_preference_entrynotes)[2],
                ((TextView) row.findViewById(IdResources.entry_note)).getText().toString());
        shadowOf(dialog.getListView()).performItemClick(2);
        Device.idle();

        Notification notification = Device.lastNotification(app);
        // The Celsius style shows 11.4 °C rounded to 11, with the c_ icon for 11.
        assertEquals("11°C (England)", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(TemperatureDrawables.getCelsiusIcon(11), notification.getSmallIcon().getResId());
        style = list.getAdapter().getView(2, null, list);
        assertEquals("Celsius icon", ((TextView) style.findViewById(IdResources.selected_data)).getText().toString());
    }
}
