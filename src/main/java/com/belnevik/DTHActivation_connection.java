/*
 * DTH activation screen: inflates its layout with view binding and sets the DTH activation string
 * as the action bar title; it adds nothing else.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.DthactivationConnectionBinding;

public class DTHActivation_connection extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DthactivationConnectionBinding b = DthactivationConnectionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.dth_activation);
    }
}
