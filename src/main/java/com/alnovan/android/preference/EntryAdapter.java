/*
 * Builds the rows of the select-list dialog: each shows its entry in a checked text view, plus an
 * image and a note taken from arrays at the same position when those arrays are present. The
 * preference passes in the current selection, and ChoiceClickListener moves it through
 * setSelectedIndex when a row is tapped.
 */
package com.alnovan.android.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovan.android.IdResources;

class EntryAdapter extends ArrayAdapter {
	private static final String TAG = EntryAdapter.class.getSimpleName();
	private int layoutResource = 0;
	/**
	 * Position of the checked row; -1 leaves every row unchecked.
	 */
	private int selectedIndex = -1;
	private CharSequence[] notes = null;
	private Drawable[] images =  null;

	public EntryAdapter(Context context, int layoutResource, CharSequence[] objects, CharSequence[] notes,Drawable[] images, int selectedIndex) {
		super(context, layoutResource,objects);
		this.layoutResource=layoutResource;
		this.notes = notes;
		this.images = images;
		this.selectedIndex = selectedIndex;
	}
	
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (convertView == null) {
			LayoutInflater inflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(layoutResource, parent, false);
		} else {
			view = convertView;
		}
		ImageView entryImageView = (ImageView) view.findViewById(IdResources.entry_image);
		// Visibility and checked state are set in every branch because a recycled row would
		// otherwise keep the previous row's image, check mark or note.
		if(images!=null) {
			entryImageView.setVisibility(View.VISIBLE);
			entryImageView.setImageDrawable(images[position]);
		}else {
			entryImageView.setVisibility(View.GONE);
		}
		CheckedTextView entryView= (CheckedTextView) view.findViewById(IdResources.entry);
		CharSequence text= (CharSequence)getItem(position);
		entryView.setText(text);
		// With selectedIndex 2, only the third row is checked.
		if(position==selectedIndex) {
			entryView.setChecked(true);
		}else {
			entryView.setChecked(false);
		}
		TextView entryNoteView = (TextView) view.findViewById(IdResources.entry_note);
		if(notes!=null) {
			entryNoteView.setVisibility(View.VISIBLE);
			entryNoteView.setText(notes[position]);
		}else {
			entryNoteView.setVisibility(View.GONE);
		}
		return view;
	}

}
