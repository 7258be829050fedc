/*
 * Inflates the registration layout through view binding and sets its title; no listeners or data
 * are attached here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.RegistrationBinding;

public class Registration extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegistrationBinding b = RegistrationBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_Registration);
    }
}
