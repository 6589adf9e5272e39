/*
 * Robolectric tests for the two HTML info screens and the rating prompt. assertRows builds a
 * screen and checks each list row against the same-index entry of a string array, rendered through
 * Html.fromHtml. The rating test calls launch repeatedly. moveBack pushes stamps in the
 * "app-rater" SharedPreferences into the past so the day thresholds pass without waiting. Those
 * preferences persist between launch calls, so each step depends on the ones before it.
 */
package com.alnovan.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnovan.android.ArrayResources;
import com.alnovan.android.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest
{
    /**
     * One day in milliseconds, as a long. In moveBack, days * DAY is then computed in long, so 5
     * days gives 432,000,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void faqAndDisclaimerShowTheirHtmlTexts()
    {
        assertRows(FAQActivity.class, ArrayResources.faq_content);
        assertRows(DisclaimerActivity.class, ArrayResources.disclaimer_content);
    }

    @Test
    public void ratingDialogWaitsForItsThresholdsThenRateNowOpensTheStore()
    {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        for (int launch = 1; launch <= 5; launch++)
        {
            // the fifth launch passes the launch count, but not the days since the first
            assertNull(launch(activity));
        }
        // With the first-launch stamp five days earlier, the next launch meets the day threshold
        // as well as the launch count, so a dialog is returned.
        moveBack(activity, "first-launch", 5);
        DialogFragment dialog = launch(activity);
        dialog.getView().findViewById(IdResources.rate_later).performClick();
        // The dismissal from the click is only carried out once the main looper runs, so it must
        // idle before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNull(launch(activity));

        // Pushing the "later" stamp five days back lets the next launch show the dialog again.
        moveBack(activity, "later", 5);
        launch(activity).getView().findViewById(IdResources.rate_now).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
        // Once rate now has been tapped, later launches give no dialog.
        assertNull(launch(activity));
    }

    private static DialogFragment launch(FragmentActivity activity)
    {
        AppRaterDialog.maybeShowRatingDialog(activity, 5L, 5L, 5);
        // Runs the show transaction at once, so findFragmentByTag sees the dialog; without a
        // dialog it returns null.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AppRaterDialog.class.getSimpleName());
    }

    private static void moveBack(Activity activity, String key, int days)
    {
        android.content.SharedPreferences preferences = activity.getSharedPreferences("app-rater", 0);
        // A missing key uses the current time as its base, so it is stored as now minus days;
        // commit writes synchronously, before the next launch reads it.
        preferences.edit().putLong(key, preferences.getLong(key, System.currentTimeMillis()) - days * DAY).commit();
    }

    private static void assertRows(Class<? extends Activity> type, int array)
    {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        String[] html = activity.getResources().getStringArray(array);
        // Expects one row per array entry.
        assertEquals(html.length, adapter.getCount());
        for (int i = 0; i < html.length; i++)
        {
            TextView row = (TextView) adapter.getView(i, null, list).findViewById(IdResources.item);
            // Compares plain text with the markup rendered away, e.g. "<b>A</b>" is expected as
            // "A".
            assertEquals(Html.fromHtml(html[i]).toString(), row.getText().toString());
            assertFalse(row.getText().toString().contains("<b>"));
        }
    }
}
