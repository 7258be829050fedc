/*
 * Success variant of the builder, with the same behaviour as the info variant; its four setters
 * forward to the base button text, background colour, text colour and closure setters.
 */
package com.norvalia.awesomedialoglibrary;

import android.content.Context;

import com.norvalia.awesomedialoglibrary.interfaces.Closure;

public class AwesomeSuccessDialog extends AwesomeDialogBuilder<AwesomeSuccessDialog> {

    public AwesomeSuccessDialog(Context context) {
        super(context);
    }

    public AwesomeSuccessDialog setPositiveButtonText(String text) {
        return setButton(text);
    }

    public AwesomeSuccessDialog setPositiveButtonbackgroundColor(int colorRes) {
        return setButtonColor(colorRes);
    }

    public AwesomeSuccessDialog setPositiveButtonTextColor(int colorRes) {
        return setButtonTextColorRes(colorRes);
    }

    /**
     * The closure runs only after the button has dismissed the dialog.
     */
    public AwesomeSuccessDialog setPositiveButtonClick(Closure closure) {
        return setClosure(closure);
    }
}
