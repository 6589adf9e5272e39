/*
 * List preference drawn with the shared preference layout that calls notifyChanged after each
 * setValue, so a bound view is rebound and shows the new entry.
 */
package com.alnovan.android.preference;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.alnovan.android.LayoutResources;

public class NotifyingListPreference  extends ListPreference{
	public NotifyingListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(LayoutResources.preference);
	}
	
	@Override
	public void setValue(String value) {
		super.setValue(value);
		notifyChanged();
	}

}
