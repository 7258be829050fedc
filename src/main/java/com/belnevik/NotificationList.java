/*
 * Shows the shared report-list layout under the notifications title; no rows are supplied to it
 * here.
 */
package com.belnevik;

import android.os.Bundle;

public class NotificationList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvalia.R.layout.reportlist);
        getSupportActionBar().setTitle(R.string.notification_txt);
    }
}
