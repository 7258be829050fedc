/*
 * Error variant of the builder whose button text is white; its three setters forward to the base
 * button text, background colour and closure setters.
 */
package com.norvalia.awesomedialoglibrary;

import android.content.Context;
import android.graphics.Color;

import com.norvalia.awesomedialoglibrary.interfaces.Closure;

public class AwesomeErrorDialog extends AwesomeDialogBuilder<AwesomeErrorDialog> {

    public AwesomeErrorDialog(Context context) {
        super(context);
        // Set after super so it replaces the default button text colour.
        button.setTextColor(Color.WHITE);
    }

    public AwesomeErrorDialog setButtonText(String text) {
        return setButton(text);
    }

    public AwesomeErrorDialog setButtonBackgroundColor(int colorRes) {
        return setButtonColor(colorRes);
    }

    public AwesomeErrorDialog setErrorButtonClick(Closure closure) {
        return setClosure(closure);
    }
}
