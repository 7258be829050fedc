/*
 * Shows the shared news list in a plain ListView, reusing the report-list layout of the
 * com.norvalia module. Each string fills the description TextView of one newsticker row.
 */
package com.belnevik;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the news items of the last news load (BaseActivity.newsArray).
 */
public class NewsTickerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvalia.R.layout.reportlist);
        getSupportActionBar().setTitle(R.string.news);

        ListView lv = findViewById(com.norvalia.R.id.list_report);
        // When newsArray is null, an empty list is used instead, so the screen shows no rows
        // rather than failing.
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.newsticker_list_item, R.id.description,
                newsArray != null ? newsArray : new ArrayList<String>()));
    }
}
