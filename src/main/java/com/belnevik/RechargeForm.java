/*
 * Shared base for the recharge screens. A subclass's onCreate calls setForm with its inflated
 * views, which keeps only the operators whose service type equals the given string resource and
 * wires the submit button. The operators list and the spinner's names list are filled in the same
 * order, so a spinner position indexes operators directly. Submit checks operator, then number,
 * then amount, and passes a complete entry to paymentOption. onClearControl uses the views stored
 * by setForm, so setForm must have run first.
 */
package com.belnevik;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnevik.Interfaces.clearControl;
import com.belnevik.adapter.SpinnerAdapter;
import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/**
 * The recharge screens (Prepaid, Postpaid, DTH): operator from the saved operator list of one service type, number and
 * amount; Submit offers the payment options of BaseActivity.
 */
public abstract class RechargeForm extends BaseActivity implements clearControl {

    /**
     * Filtered operators, kept parallel to the spinner labels; setForm appends to this list on
     * each call.
     */
    ArrayList<OperatorListGeSe> operators = new ArrayList<>();
    Spinner oprList;
    EditText number, amount, pin;

    /**
     * serviceId selects which operators are kept, and emptyNumber is the message shown when the
     * number field is blank.
     */
    void setForm(View root, int title, int serviceId, int emptyNumber, Spinner oprList, EditText number, EditText amount,
                 EditText pin, View submit) {
        setContentView(root);
        getSupportActionBar().setTitle(title);
        this.oprList = oprList;
        this.number = number;
        this.amount = amount;
        this.pin = pin;
        ArrayList<String> names = new ArrayList<>();
        for (OperatorListGeSe opr : getAllOPeratorList(this)) {
            // The comparison is an exact string match. For example, with prepaidserviceid only
            // operators whose getServiceType equals that resource's text are kept.
            if (getString(serviceId).equals(opr.getServiceType())) {
                operators.add(opr);
                names.add(opr.getServiceName());
            }
        }
        oprList.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, names));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = number.getText().toString().trim();
                String amt = amount.getText().toString().trim();
                // getSelectedItemPosition returns -1 when the spinner has no items, for instance
                // when no operator matched the service id.
                if (oprList.getSelectedItemPosition() < 0) {
                    toastValidationMessage(RechargeForm.this, getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                } else if (mob.isEmpty()) {
                    toastValidationMessage(RechargeForm.this, getString(emptyNumber), com.norvalia.R.drawable.error);
                } else if (amt.isEmpty()) {
                    toastValidationMessage(RechargeForm.this, getString(R.string.plsenteramnt), com.norvalia.R.drawable.error);
                } else {
                    // The amount is parsed as a double. "RC" and "DoRecharge" are passed as fixed
                    // arguments, along with the SMS code of the operator at the selected position.
                    paymentOption(RechargeForm.this, mob, Double.parseDouble(amt), "RC", "DoRecharge",
                            operators.get(oprList.getSelectedItemPosition()).getSMSCode());
                }
            }
        });
    }

    @Override
    public void onClearControl() {
        number.setText("");
        amount.setText("");
        pin.setText("");
        // Selection 0 returns the spinner to the first operator in the filtered list.
        oprList.setSelection(0);
    }

    @Override
    public void selectCall(int selected) {
    }
}
