/*
 * Builds a one-button alert dialog entirely in code: a tinted icon inside a coloured oval, a
 * title, a message and a full-width button. The views and the AlertDialog are created once in the
 * constructor, and the setters only change them, so they take effect before or after show(). The
 * type parameter lets each setter return the concrete subclass for chained calls. Subclasses
 * expose the protected button setters under their own names.
 */
package com.norvalia.awesomedialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvalia.awesomedialoglibrary.interfaces.Closure;

/**
 * A dialog with a coloured circle holding an icon, a title, a message and one button that closes
 * it and then runs its Closure.
 */
public abstract class AwesomeDialogBuilder<T extends AwesomeDialogBuilder<T>> {

    protected Context context;
    private AlertDialog dialog;
    private GradientDrawable circle;
    private ImageView icon;
    private TextView title, message;
    protected Button button;
    private GradientDrawable buttonShape;
    /**
     * Read at click time, so a closure set after show() still runs.
     */
    protected Closure closure;

    public AwesomeDialogBuilder(Context context) {
        this.context = context;
        // 16 dp in pixels; at density 2.0 this is 32 px, so the icon is 160 px square and the
        // button corners have a 16 px radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);

        // The oval has no colour until setColoredCircle is called.
        circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        icon = new ImageView(context);
        icon.setBackground(circle);
        icon.setPadding(pad, pad, pad, pad);
        layout.addView(icon, new LinearLayout.LayoutParams(pad * 5, pad * 5));

        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, pad, 0, pad / 2);
        layout.addView(title);

        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);

        buttonShape = new GradientDrawable();
        buttonShape.setCornerRadius(pad / 2f);
        button = new Button(context);
        button.setBackground(buttonShape);
        // Shows the platform's OK text until setButton replaces it.
        button.setText(android.R.string.ok);
        LinearLayout.LayoutParams prm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        prm.topMargin = pad;
        layout.addView(button, prm);

        dialog = new AlertDialog.Builder(context).setView(layout).create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before exec means the closure runs with this dialog already closed.
                dialog.dismiss();
                if (closure != null)
                    closure.exec();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public T setTitle(String text) {
        title.setText(text);
        return self();
    }

    public T setMessage(String text) {
        message.setText(text);
        return self();
    }

    public T setColoredCircle(int colorRes) {
        circle.setColor(color(colorRes));
        return self();
    }

    public T setDialogIconAndColor(int drawableRes, int colorRes) {
        icon.setImageResource(drawableRes);
        // The colour filter tints the whole icon image with one colour.
        icon.setColorFilter(color(colorRes));
        return self();
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    protected T setButton(String text) {
        button.setText(text);
        return self();
    }

    protected T setButtonColor(int colorRes) {
        buttonShape.setColor(color(colorRes));
        return self();
    }

    protected T setButtonTextColorRes(int colorRes) {
        button.setTextColor(color(colorRes));
        return self();
    }

    protected T setClosure(Closure closure) {
        this.closure = closure;
        return self();
    }

    /**
     * Returns the same dialog on every call, so repeated calls reshow one instance.
     */
    public AlertDialog show() {
        dialog.show();
        return dialog;
    }
}
