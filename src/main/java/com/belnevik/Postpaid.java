/*
 * Inflates the postpaid layout and passes its root and views to RechargeForm.setForm, which keeps
 * only operators of the postpaid service id and binds button2 as submit.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.PostpaidBinding;

/** Postpaid bill payment. */
public class Postpaid extends RechargeForm {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostpaidBinding b = PostpaidBinding.inflate(getLayoutInflater());
        setForm(b.getRoot(), R.string.lbl_postpaid, R.string.postpaidserviceid, R.string.plsentermobileno, b.oprList, b.pCustomermobile, b.pAmount, b.pPin,
                b.button2);
    }
}
