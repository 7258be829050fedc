/*
 * Inflates the KYC upload layout through view binding and sets the title; the binding is not kept
 * after onCreate returns.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.LayoutNewKycuploadBinding;

public class New_KYCUpload extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutNewKycuploadBinding b = LayoutNewKycuploadBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.kyc_upload);
    }
}
