/*
 * Plain AppCompatActivity, not BaseActivity, that only inflates the enquiry layout with view
 * binding and sets no title of its own.
 */
package com.belnevik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevik.databinding.EnquiryBinding;

/**
 * Content of LoginEnquiryTab's Enquiry tab.
 */
public class Enquiry extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnquiryBinding b = EnquiryBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
    }
}
