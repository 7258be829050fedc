/*
 * Inflates the member debit layout through view binding and sets its title; no fields or buttons
 * are wired here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.MemberdebitBinding;

public class memberdebit extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberdebitBinding b = MemberdebitBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_mdebit);
    }
}
