package com.belnevik.adapter;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner of labels, each shown in textViewId of the given row layout (also in the drop-down).
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, int resource, int textViewId, ArrayList<String> labels) {
        super(context, resource, textViewId, labels);
    }
}
