/*
 * Info variant of the builder; its four setters forward to the base button text, background
 * colour, text colour and click closure setters and return AwesomeInfoDialog for chaining.
 */
package com.norvalia.awesomedialoglibrary;

import android.content.Context;

import com.norvalia.awesomedialoglibrary.interfaces.Closure;

public class AwesomeInfoDialog extends AwesomeDialogBuilder<AwesomeInfoDialog> {

    public AwesomeInfoDialog(Context context) {
        super(context);
    }

    public AwesomeInfoDialog setPositiveButtonText(String text) {
        return setButton(text);
    }

    /**
     * Colour setters take colour resource ids, not colour values.
     */
    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int colorRes) {
        return setButtonColor(colorRes);
    }

    public AwesomeInfoDialog setPositiveButtonTextColor(int colorRes) {
        return setButtonTextColorRes(colorRes);
    }

    public AwesomeInfoDialog setPositiveButtonClick(Closure closure) {
        return setClosure(closure);
    }
}
