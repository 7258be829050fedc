/*
 * Inflates the cash-deposit layout and fills three text views from the fragment's argument bundle:
 * the remitter's name, the mobile number and the wallet balance.
 */
package it.services.pspwdmt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.services.pspwdmt.R;

/**
 * Cash deposit for the remitter in the arguments: shows who deposits and the wallet balance.
 */
public class CashDepositFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_deposit_ppi, container, false);
        // These are keys DmtHostActivity puts in the bundle it sends to ServiceActivity. A missing
        // key gives null, which string concatenation shows as the text null.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_remitter_name)).setText(args.getString("remitterName") + " " + args.getString("remitterLastName"));
        ((TextView) view.findViewById(R.id.tv_remitter_phone)).setText(args.getString("remitterMobileNo"));
        ((TextView) view.findViewById(R.id.tv_balance)).setText("Wallet balance: ₹ " + args.getString("remitterBalance"));
        return view;
    }
}
