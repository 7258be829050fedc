/*
 * Inflates the top-up request list layout through view binding and sets the top-up list title; no
 * rows are supplied here.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.TopuprequestlistBinding;

public class TopupList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopuprequestlistBinding b = TopuprequestlistBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.topuplist);
    }
}
