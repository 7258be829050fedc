/*
 * List adapter for a sender's recipients. Each row shows the recipient's details, a verified label
 * or an HVT button, and send, HVT and delete actions. Before any action, select() moves the chosen
 * recipient to the front of the static list in RecepientDetailGeSe while the adapter's own list
 * keeps its order. HVT and delete check for a connection, request an OTP through AsyncMTSubmitOTP
 * and, on success, open a non-cancelable dialog that carries an origin tag.
 */
package com.prinefen.MTAdapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.prinefen.CustomDialogDeleteOTP;
import com.prinefen.CustomDialogRcpntOTP;
import com.prinefen.MTAsync.AsyncMTSubmitOTP;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MoneyTransferSendDetail;
import com.prinefen.R;

import java.util.ArrayList;

/**
 * The sender's recipients. Send opens MoneyTransferSendDetail; HVT and delete ask the server for an
 * OTP and open its dialog. The recipient acted on is put at index 0 of RecepientDetailGeSe's list.
 */
public class RecepientAdapter extends ArrayAdapter<RecepientDetailGeSe> {

    private final Activity activity;
    private final int layoutId;
    private final ArrayList<RecepientDetailGeSe> data;

    public RecepientAdapter(Activity activity, int layoutId, ArrayList<RecepientDetailGeSe> data) {
        // The same list goes to ArrayAdapter and to data, so getView and getData read what the
        // base class counts.
        super(activity, layoutId, data);
        this.activity = activity;
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<RecepientDetailGeSe> getData() {
        return data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows get all their text, visibility and click listeners set again, so they
        // never keep the state of the recipient they showed before.
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layoutId, parent, false);
        final RecepientDetailGeSe item = data.get(position);
        ((TextView) row.findViewById(R.id.recepient_name)).setText(item.getRecepientName());
        ((TextView) row.findViewById(R.id.recepient_mobno)).setText(item.getRecepientMob());
        ((TextView) row.findViewById(R.id.recepient_bank)).setText(item.getRecepientBank());
        ((TextView) row.findViewById(R.id.recepient_acno)).setText(item.getRecepientAcNo());
        ((TextView) row.findViewById(R.id.recepient_ifsc)).setText(item.getRecepientIFSC());
        // Only a status of exactly 1 counts as verified: the row then shows the label and hides
        // the HVT button, and any other value shows the button instead.
        boolean verified = item.getOTPVerifyStatus() == 1;
        row.findViewById(R.id.txtVerified).setVisibility(verified ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.hvt_recepient).setVisibility(verified ? View.GONE : View.VISIBLE);

        row.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the activity starts, so index 0 of the shared list is already this
                // recipient.
                select(item);
                activity.startActivity(new Intent(activity, MoneyTransferSendDetail.class));
            }
        });
        row.findViewById(R.id.hvt_recepient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOTP(item, "EKO_ResendAROTP", new CustomDialogRcpntOTP(), "rec_adapter");
            }
        });
        row.findViewById(R.id.cancel_recepient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOTP(item, "EKO_ResendDROTP", new CustomDialogDeleteOTP(), "rec_list_delete");
            }
        });
        return row;
    }

    /**
     * Works on a copy, so the adapter's list keeps its order; for example, choosing C from [A, B,
     * C] stores [C, A, B] as the shared list.
     */
    private void select(RecepientDetailGeSe item) {
        ArrayList<RecepientDetailGeSe> list = new ArrayList<>(data);
        list.remove(item);
        list.add(0, item);
        RecepientDetailGeSe.setRecepientArray(list);
    }

    private void requestOTP(RecepientDetailGeSe item, String methodName, final DialogFragment dialog, final String origin) {
        // When offline, the method toasts and returns before select, so the shared list is not
        // reordered.
        if (!BasePage.isInternetConnected(activity)) {
            BasePage.toastValidationMessage(activity, activity.getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        // The shared list is reordered before the request is sent, and it stays reordered even if
        // the request later fails.
        select(item);
        new AsyncMTSubmitOTP(activity, new callback() {
            @Override
            public void run(String result) {
                // Success is judged by the static STCODE in ResponseString, not by the result
                // text, which is only shown in the toast.
                if (ResponseString.getStcode().equals("0")) {
                    BasePage.toastValidationMessage(activity, result, com.norvalia.R.drawable.success);
                    Bundle args = new Bundle();
                    args.putString("origin", origin);
                    dialog.setArguments(args);
                    // A new dialog is made for each click, and it is non-cancelable, so it cannot
                    // be dismissed by tapping outside it.
                    dialog.setCancelable(false);
                    dialog.show(activity.getFragmentManager(), "dialog");
                } else {
                    BasePage.toastValidationMessage(activity, result, com.norvalia.R.drawable.error);
                }
            }
        }, "").onPreExecute(methodName);
    }
}
