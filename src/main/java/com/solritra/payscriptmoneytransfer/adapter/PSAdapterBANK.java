/*
 * Spinner adapter whose only addition to NameAdapter is the label shown for each item: the gateway
 * name.
 */
package com.solritra.payscriptmoneytransfer.adapter;

import android.content.Context;

import com.norvalia.AdapterLib.NameAdapter;
import com.solritra.payscriptmoneytransfer.Beans.PSBankGatewayGeSe;

import java.util.ArrayList;

/**
 * Spinner adapter showing each bank gateway's name.
 */
public class PSAdapterBANK extends NameAdapter<PSBankGatewayGeSe> {

    public PSAdapterBANK(Context context, int resource, ArrayList<PSBankGatewayGeSe> data) {
        super(context, resource, data);
    }

    @Override
    protected String name(PSBankGatewayGeSe item) {
        return item.getGatewayName();
    }
}
