/*
 * An activity that only runs the base onCreate, with no layout or behavior of its own.
 */
package com.belnevik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AlertDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
