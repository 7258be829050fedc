/*
 * Inflates the top-up transfer layout through view binding and sets its title; no fields or
 * buttons are wired here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TopuptransferBinding;

public class TopupTransfer extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopuptransferBinding b = TopuptransferBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_topup);
    }
}
