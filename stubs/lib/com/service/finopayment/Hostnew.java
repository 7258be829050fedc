// Stand-in for the Paysprint/Fino micro-ATM SDK's Hostnew (com.service.finopayment): no card reader is attached,
// so it answers at once with status false.
package com.service.finopayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Hostnew extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra("status", false)
                .putExtra("response", 1)
                .putExtra("message", "No micro-ATM device is attached"));
        finish();
    }
}
