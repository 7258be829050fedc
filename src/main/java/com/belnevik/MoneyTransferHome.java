package com.belnevik;

import android.os.Bundle;

public class MoneyTransferHome extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransferhome);
        getSupportActionBar().setTitle(R.string.mtransfer);
    }
}
