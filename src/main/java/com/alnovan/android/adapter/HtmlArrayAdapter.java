/*
 * Shows an array of HTML strings in a list, inflating each row from a caller-given layout and
 * rendering the string as styled text into the TextView with the given id.
 */
package com.alnovan.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class HtmlArrayAdapter extends ArrayAdapter{
    private int layoutResource;
    private int textViewId;

    public HtmlArrayAdapter(Context context, int layoutResource, int textViewId, String[] objects) {
        super(context,layoutResource,objects);
        this.layoutResource=layoutResource;
        this.textViewId=textViewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            LayoutInflater inflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving it to the list to attach it.
            view = inflater.inflate(layoutResource, parent, false);
        } else {
            view = convertView;
        }

        String text = (String)getItem(position);
        // For a null item the text is left untouched, so a recycled row keeps whatever text it
        // showed before.
        if (text != null) {
            TextView textView = (TextView) view.findViewById(textViewId);
            textView.setText(Html.fromHtml(text));
        }

        return view;
    }
}
