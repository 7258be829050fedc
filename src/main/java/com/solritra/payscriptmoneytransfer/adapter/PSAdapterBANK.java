package com.solritra.payscriptmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solritra.payscriptmoneytransfer.Beans.PSBankGatewayGeSe;
import com.solritra.payscriptmoneytransfer.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing each bank gateway's name.
 */
public class PSAdapterBANK extends ArrayAdapter<PSBankGatewayGeSe> {
    private int resourceId;

    public PSAdapterBANK(Context context, int resource, ArrayList<PSBankGatewayGeSe> data) {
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
        ((TextView) row.findViewById(R.id.desc)).setText(getItem(position).getGatewayName());
        return row;
    }
}
