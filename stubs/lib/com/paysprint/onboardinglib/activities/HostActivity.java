// Stand-in for the Paysprint onboarding SDK's HostActivity (com.paysprint.onboardinglib.activities): the partner's
// onboarding service can't be reached, so it answers at once with status false.
package com.paysprint.onboardinglib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra("status", false)
                .putExtra("response", 1)
                .putExtra("message", "Partner onboarding is not available"));
        finish();
    }
}
