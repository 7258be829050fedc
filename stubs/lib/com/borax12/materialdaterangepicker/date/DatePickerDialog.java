// Stand-in for MaterialDateRangePicker's DatePickerDialog (com.borax12.materialdaterangepicker.date): a dialog
// with a "from" and a "to" date picker that hands both dates to OnDateSetListener.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    private OnDateSetListener listener;
    private boolean autoHighlight;

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, monthOfYear);
        args.putInt(ARG_DAY, dayOfMonth);
        dialog.setArguments(args);
        dialog.setOnDateSetListener(listener);
        return dialog;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    /** When on, the "to" picker cannot go before the "from" date, so the range shown is always whole. */
    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int year = args.getInt(ARG_YEAR);
        int month = args.getInt(ARG_MONTH);
        int day = args.getInt(ARG_DAY);

        // MaterialDateRangePicker shows its own calendar with "from" and "to" tabs, while this
        // stub stacks two platform DatePickers in a scroll view, so each date is set and read on
        // its own picker.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker from = new DatePicker(getActivity());
        final DatePicker to = new DatePicker(getActivity());
        TextView fromLabel = new TextView(getActivity());
        fromLabel.setText("From");
        TextView toLabel = new TextView(getActivity());
        toLabel.setText("To");
        layout.addView(fromLabel);
        layout.addView(from);
        layout.addView(toLabel);
        layout.addView(to);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);

        to.init(year, month, day, null);
        from.init(year, month, day, (view, y, m, d) -> {
            if (autoHighlight) {
                Calendar start = Calendar.getInstance();
                start.set(y, m, d, 0, 0, 0);
                to.setMinDate(start.getTimeInMillis());
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(this, from.getYear(), from.getMonth(), from.getDayOfMonth(),
                                to.getYear(), to.getMonth(), to.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
