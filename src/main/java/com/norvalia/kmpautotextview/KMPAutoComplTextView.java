/*
 * Auto-complete text field that suggests from a string list after one typed character and passes a
 * picked suggestion, with its text and row, to a single listener.
 */
package com.norvalia.kmpautotextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.List;

/**
 * A text field that suggests from a list while typing; picking a suggestion reports its text and position.
 */
public class KMPAutoComplTextView extends AppCompatAutoCompleteTextView {
    private OnPopupItemClickListener listener;

    public interface OnPopupItemClickListener {
        void onPopupItemClick(CharSequence text, int position);
    }

    public KMPAutoComplTextView(Context context) {
        this(context, null);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        // When this runs, the field already holds the picked suggestion, so getText() returns that
        // text. Position counts rows in the filtered drop-down, so it can differ from the index in
        // the list given to setDatas.
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onPopupItemClick(getText().toString(), position);
        });
    }

    public void setDatas(List<String> datas) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, datas));
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }
}
