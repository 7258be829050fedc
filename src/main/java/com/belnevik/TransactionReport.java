/*
 * Inflates the transaction report layout and takes its title from the "tag" extra; a missing extra
 * leaves a null title.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TransactionreportBinding;

public class TransactionReport extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionreportBinding b = TransactionreportBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(getIntent().getStringExtra("tag"));
    }
}
