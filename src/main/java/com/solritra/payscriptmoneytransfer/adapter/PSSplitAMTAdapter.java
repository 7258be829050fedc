/*
 * Lists the parts of a split amount, one row each, with controls that follow the part's isotpsend
 * and istransfer flags. Button clicks go to the onSplitTrnListener with the row's current
 * position. The transfer click also carries the text of the row's OTP field. Each RowHolder keeps
 * the PSSplitGeSe it last bound, and a text watcher writes typed OTP into that part, so the OTP
 * stays with the part through scrolling and through refreshdata, which swaps in a new list and
 * rebinds every row.
 */
package com.solritra.payscriptmoneytransfer.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.payscriptmoneytransfer.Beans.PSSplitGeSe;
import com.solritra.payscriptmoneytransfer.Interface.onSplitTrnListener;
import com.solritra.payscriptmoneytransfer.R;

import java.util.ArrayList;

/**
 * Parts of a split send: each asks for its charge and OTP, then transfers with the OTP typed in its row.
 */
public class PSSplitAMTAdapter extends RecyclerView.Adapter<PSSplitAMTAdapter.RowHolder> {
    private final Context context;
    private ArrayList<PSSplitGeSe> list;
    private final int layout;
    /**
     * Must be set before any row is clicked; both click handlers call it without a null check.
     */
    private onSplitTrnListener listener;

    public PSSplitAMTAdapter(Context context, ArrayList<PSSplitGeSe> list, int layout, int mode) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    public void setonSplitTrnListener(onSplitTrnListener listener) {
        this.listener = listener;
    }

    public void refreshdata(int pos, ArrayList<PSSplitGeSe> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder h, int position) {
        PSSplitGeSe part = list.get(position);
        // For example, an amount of 1500.5 shows as "Rs 1500.50".
        h.amount.setText(String.format("Rs %.2f", part.getAmount()));
        h.charge.setText(part.getCharge() == null || part.getCharge().isEmpty() ? "" : "Charge Rs " + part.getCharge());
        // There are three states. Before the OTP is sent, only the send button shows. Once it is
        // sent and not yet transferred, the OTP field and transfer button show. After the
        // transfer, all three are hidden.
        h.sendOtp.setVisibility(part.isIsotpsend() || part.isIstransfer() ? View.GONE : View.VISIBLE);
        h.otp.setVisibility(part.isIsotpsend() && !part.isIstransfer() ? View.VISIBLE : View.GONE);
        h.transfer.setVisibility(h.otp.getVisibility());
        h.msg.setText(part.getMsg());
        // A row may be re-bound to another part: it shows only the OTP typed for its own part.
        h.part = part;
        // Setting the text fires the watcher, which writes into h.part, so the part must be
        // assigned first or the previously bound part would receive this one's OTP.
        h.otp.setText(part.getOtp());
        // The position is read at click time, not captured at bind, so a row that has moved since
        // binding still reports its current index.
        h.sendOtp.setOnClickListener(v -> listener.senotprequest(h.getAdapterPosition()));
        h.transfer.setOnClickListener(v -> listener.transactionrequest(h.getAdapterPosition(), h.otp.getText().toString()));
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView amount, charge, msg;
        final EditText otp;
        final View sendOtp, transfer;
        PSSplitGeSe part;

        RowHolder(View v) {
            super(v);
            amount = v.findViewById(R.id.amount);
            charge = v.findViewById(R.id.trn_charge);
            msg = v.findViewById(R.id.tv_msg);
            otp = v.findViewById(R.id.et_otp);
            sendOtp = v.findViewById(R.id.btn_send);
            transfer = v.findViewById(R.id.btn_otp_submit);
            // What is typed is kept with the part the row shows.
            otp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    part.setOtp(s.toString());
                }
            });
        }
    }
}
