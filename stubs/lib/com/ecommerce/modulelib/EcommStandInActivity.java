// Stand-in screen for the maker's e-commerce module (com.ecommerce.modulelib), which is not part of this app.
package com.ecommerce.modulelib;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EcommStandInActivity extends AppCompatActivity {
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("The e-commerce module is not part of this app.");
        setContentView(text);
    }
}
