/*
 * RecyclerView adapter that binds each Aadhaar Pay report entry to a view-bound row. It wires the
 * row's print button to BaseActivity.doAadhaarpayPrint. The constructor's context both inflates
 * rows and is cast to BaseActivity for printing, so it must be a BaseActivity. Each holder keeps
 * its binding, so binding looks up no views.
 */
package com.belnevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevik.BaseActivity;
import com.belnevik.Beans.PSAadharpayRptGeSe;
import com.belnevik.databinding.PsaadharpayReportRowBinding;

import java.util.ArrayList;

/**
 * Aadhaar Pay report rows (psaadharpay_report_row); a row's print button prints its receipt.
 */
public class PSAadharpayAdapter extends RecyclerView.Adapter<PSAadharpayAdapter.MyViewHolder> {
    Context context;
    ArrayList<PSAadharpayRptGeSe> list;
    int rowLayout;

    public PSAadharpayAdapter(Context context, ArrayList<PSAadharpayRptGeSe> list, int rowLayout) {
        this.context = context;
        this.list = list;
        this.rowLayout = rowLayout;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowLayout must contain every view PsaadharpayReportRowBinding expects; bind throws when
        // a required view is missing.
        View view = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        return new MyViewHolder(PsaadharpayReportRowBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is final so that the click listener below can capture it.
        final PSAadharpayRptGeSe item = list.get(position);
        PsaadharpayReportRowBinding b = holder.b;
        b.trnId.setText(item.getTrno());
        b.trnDate.setText(item.getTrndate());
        b.trnCustMob.setText(item.getCustmob());
        b.trnRrn.setText(item.getRrn());
        b.bankName.setText(item.getBanknm());
        b.trnAadharno.setText(item.getAadharno());
        b.trnAmt.setText(item.getAmount());
        b.trnAbbal.setText(item.getAbbal());
        b.discP.setText(item.getDisc_p());
        b.discR.setText(item.getDisc_r());
        b.txtCardno.setText(item.getCreditcardno());
        b.status.setText(item.getStatus());
        // A new listener replaces the old one on each bind, so a reused row prints the entry it
        // currently shows.
        b.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).doAadhaarpayPrint(context, item.getTrno(), item.getTrndate(), item.getCustmob(),
                        item.getStatus(), item.getBanknm(), item.getRrn(), item.getAadharno(), item.getAmount(),
                        item.getAbbal(), "Aadhaar No");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept with the holder so onBindViewHolder can reach every row view
         * directly.
         */
        PsaadharpayReportRowBinding b;

        MyViewHolder(PsaadharpayReportRowBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
