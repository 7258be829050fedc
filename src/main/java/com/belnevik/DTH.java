package com.belnevik;

import android.os.Bundle;
import android.view.View;

import com.belnevik.Interfaces.clearControl;
import com.belnevik.adapter.SpinnerAdapter;
import com.belnevik.databinding.DthBinding;
import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/**
 * DTH recharge: operator (saved operator list of service type dthserviceid), number and amount; Submit offers
 * the payment options of BaseActivity.
 */
public class DTH extends BaseActivity implements clearControl {

    DthBinding b;
    ArrayList<OperatorListGeSe> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DthBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.lbl_dth);

        ArrayList<String> names = new ArrayList<>();
        for (OperatorListGeSe opr : getAllOPeratorList(this)) {
            if (getString(R.string.dthserviceid).equals(opr.getServiceType())) {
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
                    toastValidationMessage(DTH.this, getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                } else if (number.isEmpty()) {
                    toastValidationMessage(DTH.this, getString(R.string.plsentercustid), com.norvalia.R.drawable.error);
                } else if (amount.isEmpty()) {
                    toastValidationMessage(DTH.this, getString(R.string.plsenteramnt), com.norvalia.R.drawable.error);
                } else {
                    paymentOption(DTH.this, number, Double.parseDouble(amount), "RC", "DoRecharge",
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
