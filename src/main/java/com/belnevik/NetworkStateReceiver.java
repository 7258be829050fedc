package com.belnevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.norvalia.BasePage;

/**
 * Tells the user when the connection is lost. Enabled and disabled by BaseActivity.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BasePage.isInternetConnected(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.checkinternet), Toast.LENGTH_SHORT).show();
        }
    }
}
