/*
 * Member ledger screen: view binding inflates the member ledger layout, which
 * MemberDiscLedgerReportInput also uses, and sets the title.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.MemberledgerBinding;

public class MemberLedger extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberledgerBinding b = MemberledgerBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.lbl_memberledger);
    }
}
