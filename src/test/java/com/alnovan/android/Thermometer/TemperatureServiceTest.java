/*
 * Robolectric tests of the temperature service driven by fixes. Network location is on and a
 * weather server is started before each test and stopped after it. The tests check that a fix puts
 * the reading into the notification, the statics and the main screen, and that a second fix sooner
 * than 15 minutes later changes nothing. A failed lookup, or a fix with no place, keeps the
 * previous reading. The status sum follows network location and Internet, and the notification
 * icon and unit follow iconStyle. The drawable lookup holds its range, and the boot broadcast
 * starts the service.
 */
package com.alnovan.android.Thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;


import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemperatureServiceTest
{
    private Application app;
    private WeatherServer weather;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        Device.freshProcess();
        Device.setNetworkLocation(app, true);
        weather = Device.startWeather(app);
    }

    @After
    public void tearDown()
    {
        weather.stop();
    }

    @Test
    public void fixGivesTheReadingToTheNotificationAndTheMainScreen() throws Exception
    {
        IntelligentThermometerService service = Device.createService(app);
        IntelligentThermometerActivity activity = Device.launch(app);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Updates are requested from the network provider every 15 * 60 * 1000 = 900,000 ms.
        assertEquals(15 * 60 * 1000, shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).get(0).getIntervalMillis());

        // London's station reads 11.4 °C
        Device.deliverFix(service, 51.5074, -0.1278);

        Notification notification = Device.lastNotification(app);
        // 52.52 rounds to 53; the text adds the address's admin area in parentheses.
        assertEquals("53°F (England)", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(TemperatureDrawables.getFahrenheitIcon(53), notification.getSmallIcon().getResId());
        assertEquals(53, IntelligentThermometerActivity.fahrenheitTemperature);
        assertEquals(11, IntelligentThermometerActivity.celsiusTemperature);
        // The progress dialog field is cleared once a reading arrives.
        assertNull(activity.progressDialog);

        // Sydney's station reads 23.8 °C: its fix is taken 15 minutes after the last one
        Device.deliverFix(service, -33.8688, 151.2093);
        // This fix comes right after London's, so the reading is still London's 53.
        assertEquals(53, IntelligentThermometerService.fahrenheitTemperature);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Device.deliverFix(service, -33.8688, 151.2093);
        // 23.8 * 9 / 5 + 32 = 74.84, rounded to 75.
        assertEquals("75°F (New South Wales)", Device.lastNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void failedLookupKeepsTheLastReading() throws Exception
    {
        IntelligentThermometerService service = Device.createService(app);
        Device.deliverFix(service, 51.5074, -0.1278);

        weather.stop();
        // With the server stopped, this fix's lookup fails and the task returns before writing
        // anything, so London's reading and address stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Device.deliverFix(service, -33.8688, 151.2093);
        assertEquals(53, IntelligentThermometerService.fahrenheitTemperature);
        assertEquals("England", service.address.getAdminArea());
        weather = Device.startWeather(app);

        // no place for the fix: no reading either
        Device.freshProcess();
        IntelligentThermometerService other = Device.createService(app);
        shadowOf(other.geocoder).setFromLocation(Collections.<Address>emptyList());
        other.locationTracker.location = new Location(LocationManager.NETWORK_PROVIDER);
        // The task is run directly on the test thread, with a fix that has no coordinates set.
        new WeatherUpdateTask(new TemperatureListener(other)).run();
        assertEquals(-999, IntelligentThermometerService.celsiusTemperature);
    }

    @Test
    public void statusFollowsNetworkLocationAndInternet() throws Exception
    {
        Device.createService(app);
        IntelligentThermometerActivity activity = Device.launch(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        Device.setNetworkLocation(app, false);
        // Network location off alone gives status 1 and opens the enable screen.
        assertStatus(1, "The Network Location Service is currently disabled in your device.");
        assertEquals(EnableLocationServicesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A null active network counts as no Internet; the connectivity broadcast makes the
        // tracker report the change, giving 1 + 2 = 3.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertStatus(3, "Both the Network Location Service and the Internet is currently disconnected in your device.");
        // the screen to enable location services opens once
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Network location back on leaves only the Internet bit: 3 - 1 = 2.
        Device.setNetworkLocation(app, true);
        assertStatus(2, "The Internet is currently disconnected in your device.");
    }

    @Test
    public void notificationIconAndUnitFollowTheIconStyle() throws Exception
    {
        IntelligentThermometerService service = Device.createService(app);
        service.address = new Address(Locale.UK);
        service.address.setAdminArea("England");
        IntelligentThermometerService.fahrenheitTemperature = 50;
        IntelligentThermometerService.celsiusTemperature = 10;
        // Rows follow styles 0 to 3: Fahrenheit icon, degree icon with °F, Celsius icon, degree
        // icon with °C. Column 0 is the reading's icon and column 1 the icon of the non-reading
        // notification.
        int[][] iconsByStyle = {
            { TemperatureDrawables.getFahrenheitIcon(50), R.drawable.f_unknown },
            { TemperatureDrawables.getDegreeIcon(50), R.drawable.d_unknown },
            { TemperatureDrawables.getCelsiusIcon(10), R.drawable.c_unknown },
            { TemperatureDrawables.getDegreeIcon(10), R.drawable.d_unknown } };
        String[] texts = { "50°F (England)", "50°F (England)", "10°C (England)", "10°C (England)" };

        for (int style = 0; style < 4; style++)
        {
            IntelligentThermometerService.iconStyle = style;
            Notification reading = service.buildTemperatureNotification(true);
            assertEquals(iconsByStyle[style][0], reading.getSmallIcon().getResId());
            assertEquals(texts[style], reading.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            IntelligentThermometerService.locationStatus = 1;
            // With status 1 set, each style's non-reading notification uses that style's unknown
            // icon.
            assertEquals(iconsByStyle[style][1], service.buildTemperatureNotification(false).getSmallIcon().getResId());
        }

        // one icon a degree over the scale's range, the family's unknown icon outside it
        assertEquals(R.drawable.f_m40, TemperatureDrawables.getFahrenheitIcon(-40));
        // 141 is one past the Fahrenheit maximum of 140, 61 one past the Celsius maximum of 60,
        // and -41 one below the common minimum of -40. Negative values use the m prefix, as in
        // m40.
        assertEquals(R.drawable.f_unknown, TemperatureDrawables.getFahrenheitIcon(141));
        assertEquals(R.drawable.c_60, TemperatureDrawables.getCelsiusIcon(60));
        assertEquals(R.drawable.c_unknown, TemperatureDrawables.getCelsiusIcon(61));
        assertEquals(R.drawable.d_unknown, TemperatureDrawables.getDegreeIcon(-41));
        assertEquals(R.drawable.c_label_m40, TemperatureDrawables.getCelsiusScaleLabel(-40));
        assertEquals(R.drawable.f_label_140, TemperatureDrawables.getFahrenheitScaleLabel(140));
    }

    @Test
    public void bootStartsTheServiceNamedInTheManifest()
    {
        // Only the boot broadcast is sent; Device.idle runs before the check, which finds the
        // service started.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Device.idle();
        assertEquals(IntelligentThermometerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * After pending work runs, checks both the status that reached the activity and the
     * notification text for it.
     */
    private void assertStatus(int status, String text)
    {
        Device.idle();
        assertEquals(status, IntelligentThermometerActivity.locationStatus);
        assertEquals(text, Device.lastNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
