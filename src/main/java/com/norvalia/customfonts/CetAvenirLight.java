/*
 * Edit text adding nothing to AppCompatEditText; only the two-argument constructor used by layout
 * inflation exists.
 */
package com.norvalia.customfonts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CetAvenirLight extends AppCompatEditText {
    public CetAvenirLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
