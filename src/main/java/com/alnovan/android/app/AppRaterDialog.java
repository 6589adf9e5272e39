/*
 * Counts launches in its own preferences file and shows a rating dialog once three thresholds are
 * all met: launches, days since the first launch, and days since the last "later". The rate button
 * sets a flag that stops every later prompt and opens the store page. The other button records the
 * time of "later", which restarts the reminder wait.
 */
package com.alnovan.android.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnovan.android.IdResources;
import com.alnovan.android.LayoutResources;

/**
 * Asks the user to rate the app on its store page, once it has been used for a while.
 */
public class AppRaterDialog extends DialogFragment implements View.OnClickListener
{
	private static final String TAG = AppRaterDialog.class.getSimpleName();
	private static final String PREFERENCES = "app-rater";
	private static final String LAUNCH_COUNT = "launch-count";
	private static final String FIRST_LAUNCH = "first-launch";
	private static final String LATER = "later";
	private static final String DONT_SHOW_AGAIN = "dont-show-again";
	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	/*
	 * maybeShowRatingDialog
	 * 
	 * Counts this launch and shows the dialog once daysUntilPrompt days have passed since the first
	 * launch, launchesUntilPrompt launches were counted and daysUntilRemind days since "later".
	 */
	public static void maybeShowRatingDialog(FragmentActivity activity, long daysUntilPrompt, long launchesUntilPrompt, int daysUntilRemind)
	{
		SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, 0);

		if (preferences.getBoolean(DONT_SHOW_AGAIN, false))
		{
			return;
		}

		long now = System.currentTimeMillis();
		long launchCount = preferences.getLong(LAUNCH_COUNT, 0) + 1;
		// The first launch time is written only once. When the key is missing, now is the default
		// and gets stored, so later launches read the original value.
		long firstLaunch = preferences.getLong(FIRST_LAUNCH, now);
		preferences.edit().putLong(LAUNCH_COUNT, launchCount).putLong(FIRST_LAUNCH, firstLaunch).commit();

		// All three conditions must hold. An unset LATER reads 0, so the reminder condition passes
		// at once. For example, with daysUntilPrompt 3 and launchesUntilPrompt 7, the prompt comes
		// on the seventh launch, provided it is at least three days after the first.
		if (launchCount >= launchesUntilPrompt &&
		    now >= firstLaunch + daysUntilPrompt * DAY &&
		    now >= preferences.getLong(LATER, 0) + daysUntilRemind * DAY)
		{
			new AppRaterDialog().show(activity.getSupportFragmentManager(), TAG);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Drops the dialog's title bar; theme 0 keeps the default theme.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutResources.dialog_fragment_app_rater, container, false);
		view.findViewById(IdResources.rate_now).setOnClickListener(this);
		view.findViewById(IdResources.rate_later).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view)
	{
		SharedPreferences.Editor editor = getActivity().getSharedPreferences(PREFERENCES, 0).edit();

		// Every click that is not rate_now, that is rate_later, counts as a postponement.
		if (view.getId() == IdResources.rate_now)
		{
			editor.putBoolean(DONT_SHOW_AGAIN, true);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
		}
		else
		{
			editor.putLong(LATER, System.currentTimeMillis());
		}

		// Both branches write through one editor, which is committed before the dialog closes.
		editor.commit();
		dismiss();
	}
}
