/*
 * Screen listing the last recharges as plain text rows built from the static
 * AsynctaskLastRecharge.lastRechargeArray, which must be filled before this activity opens. Back
 * doesn't pop the stack: it starts the chosen page with CLEAR_TOP and finishes this one.
 */
package com.belnevik;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.belnevik.databinding.LastrechargeReportBinding;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.BeansLib.LastRechargeGeSe;

import java.util.ArrayList;

/**
 * Lists the recharges of the last GetLastRecharge call. Back returns to the page named by the
 * "returnPage" extra ("report" or "home").
 */
public class LastRecharge extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LastrechargeReportBinding b = LastrechargeReportBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.last_recharge);

        ArrayList<String> rows = new ArrayList<>();
        for (LastRechargeGeSe item : AsynctaskLastRecharge.lastRechargeArray) {
            // Three lines per recharge: number and date, then service, customer number and "Rs "
            // amount, then status and message.
            rows.add(item.getTrnNo() + "  " + item.getTrnDate() + "\n" + item.getServiceName() + "  " + item.getCustNo()
                    + "  Rs " + item.getAmount() + "\n" + item.getStatus() + "  " + item.getStatusMsg());
        }
        b.listLastRecharge.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onBackPressed() {
        // Any returnPage other than exactly "report", a missing extra included, leads to HomePage.
        Intent i = new Intent(this, "report".equals(getIntent().getStringExtra("returnPage")) ? ReportList.class : HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
