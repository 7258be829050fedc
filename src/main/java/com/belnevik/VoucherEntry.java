/*
 * Inflates the voucher entry layout through view binding and sets its title; no fields or buttons
 * are wired here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.VoucherentryBinding;

public class VoucherEntry extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoucherentryBinding b = VoucherentryBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_voucher);
    }
}
