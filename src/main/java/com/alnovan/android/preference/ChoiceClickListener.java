/*
 * Handles a tap on a dialog row: records it as the preference's chosen index, moves the adapter's
 * check mark there, and reports a positive button so the dialog's close counts as confirmed.
 */
package com.alnovan.android.preference;

import android.content.DialogInterface;
import android.widget.ListAdapter;

class ChoiceClickListener implements DialogInterface.OnClickListener {
	final AdvanceSingleSelectListPreference preference;

	private final ListAdapter adapter;

	ChoiceClickListener(AdvanceSingleSelectListPreference preference, ListAdapter adapter) {
		this.preference = preference;
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog ,int which) {
		preference.selectedIndex = which;
		((EntryAdapter)adapter).setSelectedIndex(preference.selectedIndex);
		preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.dismiss();
	}
}
