package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.ActivityNewPsAeps2faBinding;

/**
 * AEPS two-factor screen, opened when the server's TFAS is not "0"; shows the Aadhaar number (AANO)
 * it is given.
 */
public class PS_Aeps2FA extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewPsAeps2faBinding b = ActivityNewPsAeps2faBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.aeps);
        b.etAadharno.setText(getIntent().getStringExtra("AANO"));
    }
}
