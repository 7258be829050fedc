/*
 * RelativeLayout subclass with only the two constructors used for creation from code and from XML
 * inflation; it adds no behaviour of its own.
 */
package com.belnevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the chat screen (chat_activity_main).
 */
public class SizeNotifierRelativeLayout extends RelativeLayout {
    public SizeNotifierRelativeLayout(Context context) {
        super(context);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
