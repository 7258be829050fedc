/*
 * Complaint registration screen: inflates its layout with view binding and titles the action bar
 * with the complaint string; it sets no listeners of its own.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.ComplaintregisterBinding;

public class ComplaintRegister extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintregisterBinding b = ComplaintregisterBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_complaint);
    }
}
