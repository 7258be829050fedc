/*
 * Inflates the top-up request form through view binding and sets its title; no fields or buttons
 * are wired here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TopupRequestBinding;

public class TopupRequest extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopupRequestBinding b = TopupRequestBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.topuprequest);
    }
}
