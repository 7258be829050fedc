package it.services.pspwdmt.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import it.services.pspwdmt.R;

public class CustomPPIDialogs {

    /** Shown at once; the caller dismisses it. */
    public static AlertDialog progressDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Please wait...").setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /** Shown at once; img_close and tv_ok dismiss it unless the caller sets other listeners. */
    public static Dialog messageDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_message_ppi);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        dialog.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
