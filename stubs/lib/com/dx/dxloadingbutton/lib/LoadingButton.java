// Stand-in for DxLoadingButton's LoadingButton (com.dx.dxloadingbutton.lib): a button that shows, by its text and
// whether it can be pressed, that its work is running, succeeded or failed.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LoadingButton extends AppCompatButton {
    private CharSequence label;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        if (label == null) {
            label = getText();
        }
        setEnabled(false);
        setText("Please wait...");
    }

    public void loadingSuccessful() {
        setEnabled(false);
        setText("\u2713");
    }

    /** The button is ready to be pressed again with its own text. */
    public void loadingFailed() {
        reset();
    }

    public void reset() {
        if (label != null) {
            setText(label);
            label = null;
        }
        setEnabled(true);
    }
}
