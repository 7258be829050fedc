/*
 * Names each operator by getServiceName for NameAdapter, which writes that text into the desc
 * TextView of both the spinner and its drop-down rows.
 */
package com.norvalia.AdapterLib;

import android.content.Context;

import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/**
 * Spinner adapter showing operator names.
 */
public class AdapterTrnReportOperator extends NameAdapter<OperatorListGeSe> {

    public AdapterTrnReportOperator(Context context, int resource, ArrayList<OperatorListGeSe> data) {
        super(context, resource, data);
    }

    @Override
    protected String name(OperatorListGeSe item) {
        return item.getServiceName();
    }
}
