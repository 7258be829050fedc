/*
 * Confirmation dialog for a redeem: Yes runs redeem() against the hosting activity, No only closes
 * it. Without a network connection redeem() just shows a toast. The request goes through
 * LoginOTP.post, which manages progress and errors. The reply's code, message and balance are
 * stored in ResponseString before the activity is told, so onFinishEditDialog can read them. The
 * host must implement DialogClickListener; otherwise the cast throws inside the reply and post
 * shows the generic error toast.
 */
package com.belnevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvalia.AsyncLib.AsyncSoapTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.DialogClickListener;

/**
 * Redeem: on Yes sends RedeemRequest, keeps the reply in ResponseString and hands over to the
 * activity's DialogClickListener.onFinishEditDialog().
 */
public class CustomDialogRedeemActivity extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.redeem)
                .setMessage("Do you want to redeem?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        redeem(getActivity());
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .create();
    }

    private void redeem(final Activity activity) {
        if (!BasePage.isInternetConnected(activity)) {
            BasePage.toastValidationMessage(activity, activity.getString(R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        LoginOTP.post(activity, AsyncSoapTask.getMRREQ("RDM"), "RedeemRequest", json -> {
            ResponseString.setStcode(json.getString("STCODE"));
            ResponseString.setStmsg(json.getString("STMSG"));
            // BALANCE is optional; without it the stored balance keeps its earlier value.
            if (json.has("BALANCE")) ResponseString.setBal(json.getString("BALANCE"));
            ((DialogClickListener) activity).onFinishEditDialog();
        });
    }
}
