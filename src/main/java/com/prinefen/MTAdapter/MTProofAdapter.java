/*
 * Spinner adapter for ID proof types that uses ArrayAdapter's own row handling but labels each
 * row, closed or dropped down, with the proof's name instead of its toString.
 */
package com.prinefen.MTAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.ProofDetailsGeSe;

import java.util.ArrayList;

/**
 * ID proof types for the KYC spinner, by name.
 */
public class MTProofAdapter extends ArrayAdapter<ProofDetailsGeSe> {

    public MTProofAdapter(Context context, int resource, ArrayList<ProofDetailsGeSe> proofs) {
        super(context, resource, proofs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and requires the layout's root to be a
        // TextView; its default text is then overwritten.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getProofName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows use the same layout and label as the closed spinner.
        return getView(position, convertView, parent);
    }
}
