/*
 * Binds each mini-statement entry into a reused or newly inflated row through view binding,
 * putting the amount into exactly one of the credit and debit columns.
 */
package com.belnevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belnevik.Beans.MINIStatemntGese;
import com.belnevik.databinding.LedgerCustomRowBinding;

import java.util.ArrayList;

/**
 * AEPS mini-statement rows (ledger_custom_row): date, narration, and the amount as credit or debit.
 */
public class MinistatementAdapter extends ArrayAdapter<MINIStatemntGese> {
    int resource;

    public MinistatementAdapter(Context context, int resource, ArrayList<MINIStatemntGese> list) {
        super(context, resource, list);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // The binding is created again on each call rather than cached in a tag; bind only looks
        // up the row's child views.
        LedgerCustomRowBinding b = LedgerCustomRowBinding.bind(row);
        MINIStatemntGese item = getItem(position);
        b.trndate.setText(item.getDate());
        b.particulars.setText(item.getNarration());
        // TXNTYP "C" is a credit, anything else a debit
        boolean isCredit = item.getTxntyp().equalsIgnoreCase("C");
        // Both columns are set on every bind, so a reused row cannot keep the amount of the entry
        // it showed before.
        b.credit.setText(isCredit ? item.getAmount() : "");
        b.debit.setText(isCredit ? "" : item.getAmount());
        return row;
    }
}
