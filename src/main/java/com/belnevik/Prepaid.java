/*
 * Inflates the prepaid layout and passes its root and views to RechargeForm.setForm, which keeps
 * only operators of the prepaid service id and binds button4 as submit.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.PrepaidBinding;

/** Prepaid recharge. */
public class Prepaid extends RechargeForm {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrepaidBinding b = PrepaidBinding.inflate(getLayoutInflater());
        setForm(b.getRoot(), R.string.lbl_prepaid, R.string.prepaidserviceid, R.string.plsentermobileno, b.oprList, b.pCustomermobile, b.pAmount, b.pPin,
                b.button4);
    }
}
