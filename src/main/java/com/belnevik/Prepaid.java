package com.belnevik;

import android.os.Bundle;
import android.view.View;

import com.belnevik.Interfaces.clearControl;
import com.belnevik.adapter.SpinnerAdapter;
import com.belnevik.databinding.PrepaidBinding;
import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/**
 * Prepaid recharge: operator (saved operator list of service type prepaidserviceid), number and amount; Submit offers
 * the payment options of BaseActivity.
 */
public class Prepaid extends BaseActivity implements clearControl {

    PrepaidBinding b;
    ArrayList<OperatorListGeSe> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = PrepaidBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.lbl_prepaid);

        ArrayList<String> names = new ArrayList<>();
        for (OperatorListGeSe opr : getAllOPeratorList(this)) {
            if (getString(R.string.prepaidserviceid).equals(opr.getServiceType())) {
                operators.add(opr);
                names.add(opr.getServiceName());
            }
        }
        b.oprList.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, names));

        b.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = b.pCustomermobile.getText().toString().trim();
                String amount = b.pAmount.getText().toString().trim();
                if (b.oprList.getSelectedItemPosition() < 0) {
                    toastValidationMessage(Prepaid.this, getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                } else if (number.isEmpty()) {
                    toastValidationMessage(Prepaid.this, getString(R.string.plsentermobileno), com.norvalia.R.drawable.error);
                } else if (amount.isEmpty()) {
                    toastValidationMessage(Prepaid.this, getString(R.string.plsenteramnt), com.norvalia.R.drawable.error);
                } else {
                    paymentOption(Prepaid.this, number, Double.parseDouble(amount), "RC", "DoRecharge",
                            operators.get(b.oprList.getSelectedItemPosition()).getSMSCode());
                }
            }
        });
    }

    @Override
    public void onClearControl() {
        b.pCustomermobile.setText("");
        b.pAmount.setText("");
        b.pPin.setText("");
        b.oprList.setSelection(0);
    }

    @Override
    public void selectCall(int selected) {
    }
}
