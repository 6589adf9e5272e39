/*
 * A list preference whose summary and dialog rows can show, beside each entry, a note and an image
 * taken from parallel resource arrays named by the entryNotes and entryImages attributes.
 * Preparing the dialog finds the current value's index and builds an EntryAdapter over these
 * arrays. A tapped row goes through ChoiceClickListener, which stores the index here and closes
 * the dialog. onDialogClosed then commits the value, and the inherited notifyChanged makes
 * onBindView redraw the summary.
 */
package com.alnovan.android.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovan.android.IdResources;
import com.alnovan.android.LayoutResources;

public class AdvanceSingleSelectListPreference extends NotifyingListPreference {
	private static final String TAG = AdvanceSingleSelectListPreference.class.getSimpleName();
	private CharSequence[] entries = null;
	private CharSequence[] entryValues = null;
	/**
	 * Index of the chosen row, written by onPrepareDialogBuilder and by ChoiceClickListener; -1
	 * means no row is chosen.
	 */
	int selectedIndex = -1;
	private CharSequence[] entryNotes = null;
	private Drawable[] entryImages =  null;
	private ViewGroup selectedContainer;
	private TextView selectedDataView;
	private TextView selectedNoteView;
	private ImageView selectedImageView;

	public AdvanceSingleSelectListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		entries = getEntries();
		entryValues = getEntryValues();
		// A missing attribute yields 0, which leaves the notes or images null so their views are
		// hidden.
		setEntryNotesResource(attrs.getAttributeResourceValue("http://alnovan.com", "entryNotes", 0));
		setEntryImagesResource(attrs.getAttributeResourceValue("http://alnovan.com", "entryImages", 0));
	}

	public void setEntryNotesResource(int resourceValue) {
		if(resourceValue!=0) {
			entryNotes = getContext().getResources().getTextArray(resourceValue);
		}
	}
	
	public void setEntryImagesResource(int resourceValue) {
		if(resourceValue!=0) {
			// Each item of the typed array is a drawable reference; all items are resolved to
			// Drawables before the array is recycled.
			TypedArray entryImageIds = getContext().getResources().obtainTypedArray(resourceValue);
			int count = entryImageIds.length();
			entryImages = new Drawable[entryImageIds.length()];
			for(int i=0;i<count;i++) {
				entryImages[i] = getContext().getResources().getDrawable(entryImageIds.getResourceId(i, 0));
			}
			entryImageIds.recycle();
		}	
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		selectedDataView = (TextView)view.findViewById(IdResources.selected_data);
		selectedNoteView = (TextView)view.findViewById(IdResources.selected_data_note);
		selectedImageView = (ImageView)view.findViewById(IdResources.selected_data_image);
		selectedContainer = (ViewGroup)view.findViewById(IdResources.selected_data_container);
		CharSequence selectedEntry = getEntry();
		if(selectedEntry!=null){
			selectedContainer.setVisibility(View.VISIBLE);
			selectedDataView.setText(selectedEntry);
			if(entryNotes!=null) {
				selectedNoteView.setVisibility(View.VISIBLE);
				// Notes and images are looked up by the position of the current value in
				// entryValues, so their arrays must run parallel to entries.
				selectedNoteView.setText(entryNotes[findIndexOfValue(getValue())]);
			}else {
				selectedNoteView.setVisibility(View.GONE);
			}
			if(entryImages!=null) {
				selectedImageView.setVisibility(View.VISIBLE);
				selectedImageView.setImageDrawable(entryImages[findIndexOfValue(getValue())]);
			}else {
				selectedImageView.setVisibility(View.GONE);
			}
		}else {
			selectedContainer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (!positiveResult) return;
		// A cancelled dialog or no chosen row leaves the stored value unchanged, and
		// callChangeListener can still veto the new value.
		if (selectedIndex < 0) return;

		if (entryValues != null) {
			String value = entryValues[selectedIndex].toString();
			if (callChangeListener(value)) {
				setValue(value);
			}
		}
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		if (null == entries || null == entryValues || entries.length != entryValues.length) {
			throw new IllegalStateException(
			"ListPreference requires an entries array and an entryValues array. Also both the arrays must be of the same length.");
		}
		selectedIndex = findIndexOfValue(getValue());
		EntryAdapter adapter = new EntryAdapter(getContext(),LayoutResources.preference_dialog_advanceselectlist_item, entries,entryNotes, entryImages, selectedIndex);
		// The dialog pre-checks no item because EntryAdapter draws the check mark itself from
		// selectedIndex; with the positive button removed, a single tap commits the choice.
		builder.setSingleChoiceItems(adapter, -1, new ChoiceClickListener(this,adapter));
		builder.setPositiveButton(null, null);
	}

}
