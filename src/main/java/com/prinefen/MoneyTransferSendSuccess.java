/*
 * Shows the result of a completed transfer using values read from the static RecepientDetailGeSe
 * state: transaction id, time, amount, and the first recipient's name plus an initials badge. Back
 * simply closes the screen. Home sends a local "goBack" broadcast and then closes it.
 */
package com.prinefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prinefen.MTBeans.RecepientDetailGeSe;

public class MoneyTransferSendSuccess extends AppCompatActivity {
    TextView trnid,trntime,amount,btn_PaySuccessBack,btn_PaySuccessHome, txt_profile,rec_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransfer_success);


        trnid = findViewById(R.id.tv_PaySuccessDetail);
        trntime = findViewById(R.id.tv_PaySuccessTime);
        amount = findViewById(R.id.tv_PaySuccessAmount);
        txt_profile = findViewById(R.id.txt_profile);
        rec_name = findViewById(R.id.tv_PaySuccessName);
        btn_PaySuccessBack = findViewById(R.id.btn_PaySuccessBack);
        btn_PaySuccessHome = findViewById(R.id.btn_PaySuccessHome);

        trnid.setText(getResources().getString(R.string.paysuccess_txn_id)+": "+ RecepientDetailGeSe.getTransactionID());
        trntime.setText(RecepientDetailGeSe.getTransactionTime());
        amount.setText(RecepientDetailGeSe.getRecepientAmount());
        rec_name.setText(RecepientDetailGeSe.getRecepientArray().get(0).getRecepientName());

        // Initials of the recipient's name for the profile badge
        String recepientName = RecepientDetailGeSe.getRecepientArray().get(0).getRecepientName();
        StringBuilder strBuf = new StringBuilder();
        // The name must be non-empty, since charAt(0) is read on both branches. With a space, the
        // badge takes the first character plus the one after each whitespace. For example, "ab cd
        // ef" gives "ace", and a trailing space in "ab " adds nothing because of the bounds check.
        if (recepientName.contains(" ")){

            if (recepientName  != null) {
                strBuf.append(recepientName.charAt(0));
                for(int i=0; i < recepientName.length(); i++) {
                    // Consecutive spaces add a space to the badge. For example, "ab  cd" gives "a
                    // c".
                    if (Character.isWhitespace(recepientName .charAt(i)) && i + 1 < recepientName.length()) {
                        strBuf.append(recepientName.charAt(i + 1));
                    }
                }
            }
        }
        else {
            // A name with no space character, including one split only by a tab, shows just its
            // first character.
            strBuf.append(recepientName.charAt(0));
        }
        txt_profile.setText(strBuf.toString());

        btn_PaySuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_PaySuccessHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The broadcast must be sent before finish() so that a registered receiver can act
                // on it while this screen closes.
                Intent intent = new Intent("goBack");
                LocalBroadcastManager.getInstance(MoneyTransferSendSuccess.this).sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
