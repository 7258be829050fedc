/*
 * Builds the money-transfer menu grid from two parallel static arrays in MTBasePage, labels and
 * images, and routes each tap by the tapped label's text. A tap starts a screen through an
 * MTBasePage launcher or, for Send Money, opens a dialog over this activity. Results that come
 * back with the listed request codes refresh the balance, and back always returns to HomePage
 * rather than to the previous activity.
 */
package com.belnevik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.norvalia.Constants;
import com.prinefen.CustomDialogMT;
import com.prinefen.MTBasePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EKO money-transfer home: a tile per MTBasePage.gridViewStrings entry, each opening its screen
 * through MTBasePage's launchers. Back returns to HomePage.
 */
public class MoneyTransferHome extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransferhome);
        getSupportActionBar().setTitle(R.string.mtransfer);

        // Each map is one tile; its keys "text" and "image" must match the from array passed to
        // SimpleAdapter below.
        List<Map<String, Object>> tiles = new ArrayList<>();
        for (int i = 0; i < MTBasePage.gridViewStrings.length; i++) {
            Map<String, Object> tile = new HashMap<>();
            tile.put("text", MTBasePage.gridViewStrings[i]);
            // gridViewImages is read at the same index as gridViewStrings, so it must be at least
            // as long as the label array.
            tile.put("image", MTBasePage.gridViewImages[i]);
            tiles.add(tile);
        }
        GridView grid = findViewById(R.id.gridView1);
        // The from and to arrays pair by position, so "image" goes to gridview_image and "text"
        // goes to gridview_text. SimpleAdapter uses an Integer value bound to an ImageView as a
        // drawable resource id.
        grid.setAdapter(new SimpleAdapter(this, tiles, R.layout.mt_gridview_row, new String[]{"image", "text"},
                new int[]{R.id.gridview_image, R.id.gridview_text}));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is by label text, not by position. Position indexes the same array the
                // tiles were built from, so the label always belongs to the tapped tile. A label
                // with no matching case does nothing.
                switch (MTBasePage.gridViewStrings[position]) {
                    case "Sender Enroll":
                        MTBasePage.startRegistrationActivity(MoneyTransferHome.this);
                        break;
                    case "Upload KYC":
                        MTBasePage.startAddKYCActivity(MoneyTransferHome.this);
                        break;
                    case "Send Money":
                        new CustomDialogMT().show(getFragmentManager(), "dialog");
                        break;
                    case "Enquiry":
                        MTBasePage.startEnquiryActivity(MoneyTransferHome.this);
                        break;
                    case "Refund":
                        MTBasePage.startMTRefundActivity(MoneyTransferHome.this);
                        break;
                    case "Report":
                        // The launcher gets the fixed string "report" as its extra argument.
                        MTBasePage.startMTReportActivity(MoneyTransferHome.this, "report");
                        break;
                }
            }
        });
    }

    /** Back from a money-transfer screen: the balance may have changed, so it is fetched again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these request codes trigger setBalance; a result with any other code leaves the
        // shown balance as it is.
        if (requestCode == 200 || requestCode == 300 || requestCode == 400 || requestCode == 500
                || requestCode == Constants.kyc_code) {
            setBalance();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        // CLEAR_TOP reuses an existing HomePage in the task and drops the activities above it;
        // finish() then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
