/*
 * Complaint status screen: inflates its layout with view binding and titles the action bar with
 * the complaint status string; it sets no listeners itself.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.ComplaintStatusBinding;

public class ComplaintStatus extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintStatusBinding b = ComplaintStatusBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.txt_complaint_status);
    }
}
