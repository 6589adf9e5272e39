/*
 * Platform preference category whose constructor swaps in the library's own category layout
 * resource; it is otherwise unchanged.
 */
package com.alnovan.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.alnovan.android.LayoutResources;

public class PreferenceCategory extends android.preference.PreferenceCategory{


	public PreferenceCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(LayoutResources.preference_category);
	}

	
}
