/*
 * Platform checkbox preference drawn with the library's shared preference layout, the same one
 * NotifyingListPreference uses.
 */
package com.alnovan.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.alnovan.android.LayoutResources;

public class CheckBoxPreference extends android.preference.CheckBoxPreference {

	public CheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(LayoutResources.preference);
	}

}
