/*
 * Recycler adapter for beneficiaries found by account number. Each row shows the beneficiary's
 * name, bank, account number, IFSC, last transaction date and API status, and a tap passes the
 * row's details to the MTAddBeneficiaryInf callback. The adapter holds the caller's list by
 * reference, so changes to that list appear after the caller sends a change notification.
 */
package com.prinefen.MTAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinefen.MTBeans.MTOLDRecepientDetailGeSe;
import com.prinefen.MTInterfaces.MTAddBeneficiaryInf;
import com.prinefen.R;

import java.util.ArrayList;

/**
 * Beneficiaries found by account number; a tapped row fills the recipient form through bankdetails.
 */
public class MTOldBeneficiaryAdapter extends RecyclerView.Adapter<MTOldBeneficiaryAdapter.Holder> {

    private final Context context;
    private final ArrayList<MTOLDRecepientDetailGeSe> list;
    private final int layoutId;
    private final MTAddBeneficiaryInf inf;

    public MTOldBeneficiaryAdapter(Context context, ArrayList<MTOLDRecepientDetailGeSe> list, int layoutId, MTAddBeneficiaryInf inf) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.inf = inf;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item is final so the click listener captures the item bound to this position; the
        // listener is set again on every bind, so a recycled row acts on the item it now shows.
        final MTOLDRecepientDetailGeSe item = list.get(position);
        holder.name.setText(item.getRecepientName());
        holder.bank.setText(item.getRecepientBank());
        holder.acNo.setText(item.getRecepientAcNo());
        holder.ifsc.setText(item.getRecepientIFSC());
        holder.lastTrnDate.setText(item.getLsttrndate());
        holder.verified.setText(item.getAPIStatus());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments go in this order: bank name, an empty second argument, account
                // number, beneficiary name and IFSC.
                inf.bankdetails(item.getRecepientBank(), "", item.getRecepientAcNo(), item.getRecepientName(), item.getRecepientIFSC());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name, bank, acNo, ifsc, lastTrnDate, verified;

        /**
         * Every one of these IDs must exist in the layout passed as layoutId, or findViewById
         * returns null and the setText calls in onBindViewHolder fail.
         */
        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txtBeneficiaryName);
            bank = view.findViewById(R.id.txtBankName);
            acNo = view.findViewById(R.id.txtAccNo);
            ifsc = view.findViewById(R.id.txtIFSCCode);
            lastTrnDate = view.findViewById(R.id.txtlasttrndate);
            verified = view.findViewById(R.id.txtVerified);
        }
    }
}
