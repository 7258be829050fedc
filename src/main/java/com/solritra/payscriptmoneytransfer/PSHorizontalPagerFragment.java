/*
 * Fragment whose whole view is a single Send Money button built in code; tapping it starts
 * PSMTSend.
 */
package com.solritra.payscriptmoneytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * Money-transfer home content (PSMTHomePage, PayUMTHomePage): leads to sending money (PSMTSend).
 */
public class PSHorizontalPagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button is created from getActivity(), so the fragment must already be attached when
        // onCreateView runs.
        Button send = new Button(getActivity());
        send.setId(R.id.btn_send);
        send.setText(R.string.PS_send_money);
        send.setOnClickListener(v -> startActivity(new Intent(getActivity(), PSMTSend.class)));
        return send;
    }
}
