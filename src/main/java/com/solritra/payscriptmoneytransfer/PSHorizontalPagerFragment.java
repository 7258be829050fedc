package com.solritra.payscriptmoneytransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * Money-transfer home content (PSMTHomePage, PayUMTHomePage): leads to sending money.
 */
public class PSHorizontalPagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button send = new Button(getActivity());
        send.setText("Send Money");
        return send;
    }
}
