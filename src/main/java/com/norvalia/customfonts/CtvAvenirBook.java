/*
 * Text view adding nothing to AppCompatTextView; only the two-argument constructor used by layout
 * inflation exists.
 */
package com.norvalia.customfonts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CtvAvenirBook extends AppCompatTextView {
    public CtvAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
