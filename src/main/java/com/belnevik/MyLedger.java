/*
 * Shows the ledger layout under its title; nothing is loaded into it here.
 */
package com.belnevik;

import android.os.Bundle;

public class MyLedger extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger);
        getSupportActionBar().setTitle(R.string.lbl_myledger);
    }
}
