/*
 * Inflates the transaction-report input layout through view binding and sets the transaction
 * report title; nothing else is wired.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TransactionreportinputBinding;

public class TransactionReportInput extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionreportinputBinding b = TransactionreportinputBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.trnreport);
    }
}
