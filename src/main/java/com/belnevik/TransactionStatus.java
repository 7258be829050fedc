/*
 * Inflates the transaction status layout through view binding and sets its title; no fields or
 * buttons are wired here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TransactionstatusBinding;

public class TransactionStatus extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionstatusBinding b = TransactionstatusBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.trnstatus);
    }
}
