/*
 * Preference category that differs from the platform one only in being drawn with the end-marker
 * layout resource.
 */
package com.alnovan.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.alnovan.android.LayoutResources;

public class EndMarker extends android.preference.PreferenceCategory {

	public EndMarker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(LayoutResources.preference_endmarker);
	}

}
