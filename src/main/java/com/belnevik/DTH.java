/*
 * DTH recharge screen: binds its layout and hands the root view, three string ids, the operator
 * list, mobile, amount and PIN fields and button4 to the inherited setForm.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.DthBinding;

/** DTH recharge. */
public class DTH extends RechargeForm {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DthBinding b = DthBinding.inflate(getLayoutInflater());
        setForm(b.getRoot(), R.string.lbl_dth, R.string.dthserviceid, R.string.plsentercustid, b.oprList, b.pCustomermobile, b.pAmount, b.pPin,
                b.button4);
    }
}
