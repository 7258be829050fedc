/*
 * Inflates the top-up receive list layout through view binding and sets its title; no rows are
 * supplied here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TopupreceivelistBinding;

public class TopupReceiveList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopupreceivelistBinding b = TopupreceivelistBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.topuprcv);
    }
}
