/*
 * Contact screen that only inflates its layout with view binding and sets the contact string as
 * action bar title.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.ContactusBinding;

public class ContactUs extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactusBinding b = ContactusBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.contactus);
    }
}
