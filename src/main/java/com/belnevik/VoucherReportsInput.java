/*
 * Inflates the voucher reports layout through view binding and sets the voucher summary title; no
 * fields or buttons are wired.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.VoucherreportsBinding;

public class VoucherReportsInput extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoucherreportsBinding b = VoucherreportsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_vouchersummary);
    }
}
