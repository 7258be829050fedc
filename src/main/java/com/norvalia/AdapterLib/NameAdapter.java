/*
 * Generic spinner base that renders both the closed view and its drop-down rows through one
 * getCustomView. Subclasses supply only name for an item.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing each item's name in a row layout with a TextView R.id.desc.
 */
public abstract class NameAdapter<T> extends ArrayAdapter<T> {

    /**
     * Kept here because ArrayAdapter's own copy of the layout id is private.
     */
    private int resourceId;

    public NameAdapter(Context context, int resource, ArrayList<T> data) {
        super(context, resource, data);
        resourceId = resource;
    }

    /**
     * Returns the text placed in R.id.desc for the item at a given position.
     */
    protected abstract String name(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A supplied convertView is reused. Otherwise the same layout is inflated, so drop-down
        // rows look the same as the closed spinner.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        ((TextView) row.findViewById(R.id.desc)).setText(name(getItem(position)));
        return row;
    }
}
