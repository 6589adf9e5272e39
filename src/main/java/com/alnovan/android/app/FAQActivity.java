/*
 * Fills a list with one row per HTML string from an array resource. onCreate sets the layout and
 * then asks getContentArray which array to use, so a subclass changes the content by overriding
 * that method.
 */
package com.alnovan.android.app;

import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.alnovan.android.ArrayResources;
import com.alnovan.android.IdResources;
import com.alnovan.android.LayoutResources;
import com.alnovan.android.adapter.HtmlArrayAdapter;

/**
 * Shows the HTML texts of an array resource, one row each.
 */
public class FAQActivity extends SherlockActivity
{
	/**
	 * Package-private hook; DisclaimerActivity overrides it to return its own array.
	 */
	int getContentArray()
	{
		return ArrayResources.faq_content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.activity_list_any);

		String[] content = getResources().getStringArray(getContentArray());
		ListView list = (ListView)findViewById(android.R.id.list);
		list.setAdapter(new HtmlArrayAdapter(this, LayoutResources.list_item_any, IdResources.item, content));
	}
}
