package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.StateData;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing state names in a row layout with a TextView R.id.desc.
 */
public class SPStateAdapter extends ArrayAdapter<StateData> {

    private int resourceId;

    public SPStateAdapter(Context context, int resource, ArrayList<StateData> data) {
        super(context, resource, data);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        TextView txtTitle = row.findViewById(R.id.desc);
        txtTitle.setText(getItem(position).getStateName());
        return row;
    }
}
