/*
 * Adds two dialog helpers to BasePage. Each shows a message under the app name as its title,
 * styled for either an error or a success, with one OK button, and can be dismissed by the user.
 */
package com.solritra.payscriptmoneytransfer;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.awesomedialoglibrary.AwesomeErrorDialog;
import com.norvalia.awesomedialoglibrary.AwesomeSuccessDialog;

/**
 * Base of the money-transfer 2 screens: error and success dialogs titled with the app name.
 */
public class PSBasePage extends BasePage {

    public PSBasePage() {
    }

    /**
     * Builds and shows the dialog in one chain and returns nothing, so callers cannot dismiss it
     * themselves. The title is read from CommonSettingGeSe each time, and the button label comes
     * from the library's string resources, so the context must be able to resolve them.
     */
    public void showErrorDialog(Context context, String msg) {
        new AwesomeErrorDialog(context)
                .setTitle(CommonSettingGeSe.getAppName())
                .setMessage(msg)
                .setColoredCircle(com.norvalia.R.color.dialogErrorBackgroundColor)
                .setDialogIconAndColor(com.norvalia.R.drawable.ic_dialog_error, com.norvalia.R.color.white)
                .setCancelable(true)
                .setButtonText(context.getString(com.norvalia.R.string.dialog_ok_button))
                .setButtonBackgroundColor(com.norvalia.R.color.dialogErrorBackgroundColor)
                .show();
    }

    /**
     * Same shape as the error dialog but built with the success dialog's positive-button calls,
     * which also need an explicit text color.
     */
    public void showSuccessDialog(Context context, String msg) {
        new AwesomeSuccessDialog(context)
                .setTitle(CommonSettingGeSe.getAppName())
                .setMessage(msg)
                .setColoredCircle(com.norvalia.R.color.dialogSuccessBackgroundColor)
                .setDialogIconAndColor(com.norvalia.R.drawable.ic_success, com.norvalia.R.color.white)
                .setCancelable(true)
                .setPositiveButtonText(context.getString(com.norvalia.R.string.dialog_ok_button))
                .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogSuccessBackgroundColor)
                .setPositiveButtonTextColor(com.norvalia.R.color.white)
                .show();
    }
}
