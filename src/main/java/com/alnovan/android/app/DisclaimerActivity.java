package com.alnovan.android.app;

import com.alnovan.android.ArrayResources;

/**
 * The FAQ screen with the disclaimer's texts.
 */
public class DisclaimerActivity extends FAQActivity
{
	/**
	 * Only the array differs; the layout and the adapter come from the FAQ screen.
	 */
	@Override
	int getContentArray()
	{
		return ArrayResources.disclaimer_content;
	}
}
