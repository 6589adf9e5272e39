/*
 * Robolectric tests of the main thermometer screen. Launching it starts the service and shows a
 * progress dialog, an ad banner and a Panel that draws both readings. The mercury bar scales
 * linearly with the Fahrenheit reading, and the menu items open settings, FAQ, disclaimer and the
 * store page. First-run preference defaults are applied only while the run-once flag in
 * preference-store is missing. The helpers draw the panel on a 320 by 400 bitmap canvas and read
 * back what the shadow canvas recorded.
 */
package com.alnovan.android.Thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovan.android.app.DisclaimerActivity;
import com.alnovan.android.app.FAQActivity;
import com.alnovan.android.app.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
    private Application app;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        Device.freshProcess();
    }

    @Test
    public void mainScreenShowsPanelAndBannerAndBindsTheService() throws Exception
    {
        Device.setNetworkLocation(app, true);
        Device.createService(app);
        IntelligentThermometerActivity activity = Device.launch(app);

        assertEquals(IntelligentThermometerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the service answered event 0 with its state: network location and Internet are on
        assertEquals(0, IntelligentThermometerActivity.locationStatus);
        // No reading has arrived yet, so the progress dialog is still up.
        assertTrue(activity.progressDialog.isShowing());

        ViewGroup adGroup = (ViewGroup) activity.findViewById(R.id.ad_view_group);
        assertEquals("Ad: " + app.getString(R.string.ad_unit_id), ((TextView) adGroup.getChildAt(0)).getText().toString());

        // The Panel is found as the first child of the ad group's parent, so this check depends on
        // the layout's child order.
        Panel panel = (Panel) ((ViewGroup) adGroup.getParent()).getChildAt(0);
        assertEquals("?°F", drawnTexts(panel)[0]);

        // The panel reads the activity's static fields when it draws, so setting them and drawing
        // again changes the texts.
        IntelligentThermometerActivity.fahrenheitTemperature = 50;
        IntelligentThermometerActivity.celsiusTemperature = 10;
        String[] texts = drawnTexts(panel);
        assertEquals("50°F", texts[0]);
        assertEquals("10°C", texts[1]);
    }

    @Test
    public void mercuryRisesOneFahrenheitStepPerDegreeFromMinusForty()
    {
        Panel panel = new Panel(app, null);
        IntelligentThermometerActivity.fahrenheitTemperature = -40;
        // Each helper call draws on a new canvas and returns the last rectangle drawn, which the
        // test treats as the mercury.
        ShadowCanvas.RectPaintHistoryEvent empty = mercury(panel);
        IntelligentThermometerActivity.fahrenheitTemperature = 50;
        ShadowCanvas.RectPaintHistoryEvent fifty = mercury(panel);
        IntelligentThermometerActivity.fahrenheitTemperature = 140;
        ShadowCanvas.RectPaintHistoryEvent full = mercury(panel);

        // The bar's bottom stays put while the reading changes, and at -40 the top sits exactly
        // one unit from the bottom.
        assertEquals(empty.bottom, fifty.bottom, 0.01f);
        assertEquals(empty.top, empty.bottom + 1, 0.01f);
        // 50 °F lies (50 + 40) / (140 + 40) = 90 / 180 = 0.5 of the way along the scale, so the
        // top moves half as far as at 140.
        assertEquals(0.5f, (empty.top - fifty.top) / (empty.top - full.top), 0.001f);
    }

    @Test
    public void menuOpensSettingsFaqDisclaimerAndMoreApps() throws Exception
    {
        Device.createService(app);
        IntelligentThermometerActivity activity = Device.launch(app);

        // Each click is checked against the next started activity, so clicks and assertions must
        // stay in the same order.
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.faq);
        assertEquals(FAQActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.disclaimer);
        assertEquals(DisclaimerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.more_apps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // More apps opens a VIEW intent on the more_apps_uri string rather than an activity class.
        assertEquals(Uri.parse(app.getString(R.string.more_apps_uri)), intent.getData());
    }

    @Test
    public void firstRunResetsPreferencesToTheirDefaultsOnce()
    {
        String styleKey = app.getString(R.string.temperature_icon_style_key);
        // Before the test acts, the icon style already holds its default "0" and the run-once flag
        // is set in the preference-store file.
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app).getString(styleKey, null));
        assertTrue(app.getSharedPreferences("preference-store", 0).getBoolean("is-run-once-v1.6", false));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(styleKey, "3").putString("stale", "x").commit();
        // With the flag set, running onCreate again leaves the user's "3" and the stale key
        // untouched.
        app.onCreate();
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(app).getString(styleKey, null));

        // Clearing the flag's file makes the next onCreate treat the run as the first. Preferences
        // are reset to their defaults, which also removes the stale key.
        app.getSharedPreferences("preference-store", 0).edit().clear().commit();
        app.onCreate();
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app).getString(styleKey, null));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("stale"));
    }

    private static String[] drawnTexts(Panel panel)
    {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
        panel.onDraw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Fails early if fewer than two texts were drawn; index 0 holds the Fahrenheit text and
        // index 1 the Celsius text.
        assertNotNull(shadow.getDrawnTextEvent(1));
        return new String[] { shadow.getDrawnTextEvent(0).text, shadow.getDrawnTextEvent(1).text };
    }

    private static ShadowCanvas.RectPaintHistoryEvent mercury(Panel panel)
    {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
        panel.onDraw(canvas);
        return shadowOf(canvas).getLastDrawnRect();
    }
}
