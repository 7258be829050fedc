/*
 * Backs bank-name autocomplete with two lists. allBanks is a snapshot taken at construction and is
 * the source for every filter pass; banks is the list currently shown and is replaced by each
 * filter result. getCount, getItem and getView all read banks, so they follow the latest filter.
 */
package com.belnevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.belnevik.SelfBankGese;

import java.util.ArrayList;

/**
 * Bank names for an AutoCompleteTextView (listview_raw/desc), filtered on bankName. Positions
 * and items are those of the filtered list.
 */
public class SelfBankAdapter extends ArrayAdapter<SelfBankGese> {
    int resource;
    ArrayList<SelfBankGese> allBanks;
    ArrayList<SelfBankGese> banks;

    public SelfBankAdapter(Context context, int resource, ArrayList<SelfBankGese> list) {
        super(context, resource, list);
        this.resource = resource;
        // This is a copy, so replacing banks with filter results never shrinks the source. Items
        // the caller adds to its list later are not seen by filtering.
        this.allBanks = new ArrayList<>(list);
        // Until the first filter result arrives, banks is the caller's list itself.
        this.banks = list;
    }

    @Override
    public int getCount() {
        // Overridden so the count follows the filtered list rather than ArrayAdapter's own
        // storage.
        return banks.size();
    }

    @Override
    public SelfBankGese getItem(int position) {
        return banks.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView desc = row.findViewById(com.norvalia.R.id.desc);
        desc.setText(getItem(position).getBankName());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The AutoCompleteTextView writes this name into its text field when a suggestion
                // is picked.
                return ((SelfBankGese) resultValue).getBankName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<SelfBankGese> found = new ArrayList<>();
                // A null constraint becomes "", which every name contains, so all banks with a
                // name match. Both sides are lowercased, so typing "BAN" matches "First Bank".
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                for (SelfBankGese bank : allBanks) {
                    // Banks with a null name are skipped, so getView never receives one from a
                    // filter result.
                    if (bank.getBankName() != null && bank.getBankName().toLowerCase().contains(text)) {
                        found.add(bank);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls publishResults on the UI thread after performFiltering runs on a
                // worker thread, so swapping the list and notifying here is in step with the view.
                banks = (ArrayList<SelfBankGese>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
