package com.alnovan.android.app;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Puts an ad banner into a view group of an activity; the ad unit id is the application's string
 * resource ad_unit_id.
 */
public class AdBannerHelper
{
	private final Activity activity;
	private AdView adView = null;

	public AdBannerHelper(Activity activity)
	{
		this.activity = activity;
	}

	public void loadBanner(int viewGroupId)
	{
		// The id is looked up by name at run time. If the resource is missing it is 0, and
		// getString throws Resources.NotFoundException.
		int adUnitId = activity.getResources().getIdentifier("ad_unit_id", "string", activity.getPackageName());

		adView = new AdView(activity);
		adView.setAdUnitId(activity.getString(adUnitId));
		((ViewGroup)activity.findViewById(viewGroupId)).addView(adView);
		adView.loadAd();
	}

	/**
	 * Does nothing before loadBanner or on a second call.
	 */
	public void destroy()
	{
		if (adView != null)
		{
			adView.destroy();
			adView = null;
		}
	}
}
