/*
 * Stand-in for the ad SDK's banner view, which can't be had here. It has only the members that
 * AdBannerHelper calls, loads no ad and shows a plain banner-sized placeholder.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView
{
	private String adUnitId = null;

	public AdView(Context context)
	{
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setMinWidth((int)(320 * density));
		setMinHeight((int)(50 * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	/**
	 * This shows a label instead of an ad. The SDK's loadAd takes an AdRequest and fetches an ad.
	 */
	public void loadAd()
	{
		setText("Ad: " + adUnitId);
	}

	public void destroy()
	{
		if (getParent() != null)
		{
			((ViewGroup)getParent()).removeView(this);
		}
	}
}
