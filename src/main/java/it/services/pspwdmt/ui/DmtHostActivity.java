package it.services.pspwdmt.ui;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PPI wallet host: keeps the partner parameters it is started with (read by ServiceActivity and
 * DmtPayPayWorldFragment) and asks for the remitter's mobile number.
 */
public class DmtHostActivity extends AppCompatActivity {

    public static String token, partnerId, partnerApiKey, merchantCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        partnerId = getIntent().getStringExtra("partnerId");
        partnerApiKey = getIntent().getStringExtra("partnerApiKey");
        merchantCode = getIntent().getStringExtra("merchantCode");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText remitterMobile = new EditText(this);
        remitterMobile.setHint("Remitter mobile number");
        remitterMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(remitterMobile);
        Button proceed = new Button(this);
        proceed.setText("Proceed");
        layout.addView(proceed);
        setContentView(layout);
        getSupportActionBar().setTitle(com.norvalia.R.string.ppiWallet);
    }
}
