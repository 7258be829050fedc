/*
 * Adapter for bank suggestions that filters a private copy of the bank list by case-insensitive
 * substring and serves rows, counts and items from the filtered result. The ArrayAdapter base
 * holds no items, so getCount, getItem, getView and clear all work on the two lists kept here. The
 * filter always searches the full list and then swaps in a new filtered list, so typing fewer
 * letters widens the matches again.
 */
package com.prinefen.MTAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norvalia.BeansLib.EKOBankGeSe;

import java.util.ArrayList;

/**
 * Bank suggestions for the recipient form: the banks whose name contains the typed text.
 * Positions refer to the filtered list.
 */
public class EkoBankAdapter extends ArrayAdapter<EKOBankGeSe> implements Filterable {

    private final int resource;
    private final ArrayList<EKOBankGeSe> banks;
    private ArrayList<EKOBankGeSe> filtered;

    public EkoBankAdapter(Context context, int resource, ArrayList<EKOBankGeSe> banks) {
        super(context, resource);
        this.resource = resource;
        // The caller's list is copied, so later changes to it do not reach the adapter.
        this.banks = new ArrayList<>(banks);
        // Starts unfiltered, so every bank shows until the first filter pass.
        this.filtered = new ArrayList<>(banks);
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public EKOBankGeSe getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public void clear() {
        banks.clear();
        filtered.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows are only relabelled, and the cast requires the layout's root view to be a
        // TextView.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ((TextView) row).setText(filtered.get(position).getBankName());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<EKOBankGeSe> list = new ArrayList<>();
                // A null constraint becomes empty text, and every name contains "", so all banks
                // pass; typing "sta" matches "State Bank" because both sides are lowercased.
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                for (EKOBankGeSe bank : banks)
                    if (bank.getBankName().toLowerCase().contains(text)) list.add(bank);
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the reference instead of editing it, and this runs on the UI thread
                // after performFiltering has finished in the background.
                filtered = (ArrayList<EKOBankGeSe>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Without this, the Filter default would use the bank object's toString as the
                // chosen text.
                return ((EKOBankGeSe) resultValue).getBankName();
            }
        };
    }
}
