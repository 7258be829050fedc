/*
 * Shows a screen titled DMR 1 whose body is a PSHorizontalPagerFragment, and returns the user to
 * HomePage on back press once the navigation drawer is closed.
 */
package com.belnevik;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solritra.payscriptmoneytransfer.PSHorizontalPagerFragment;

/**
 * Shell screen whose content is supplied entirely by PSHorizontalPagerFragment placed in
 * frame_container.
 */
public class PayUMTHomePage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntd_mt_homepage);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.norvalia.R.color.statusBarColor)));

        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>DMR 1</font>"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        PSHorizontalPagerFragment fragment = new PSHorizontalPagerFragment();
        // replace removes any fragment already in frame_container before adding this one, so the
        // container holds a single pager after each onCreate.
        fragTransaction.replace(R.id.frame_container, fragment);
        fragTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An open drawer only gets closed. Otherwise this screen finishes and HomePage is started
        // with CLEAR_TOP, which clears activities above an existing HomePage instance.
        if (fullLayout != null && fullLayout.isDrawerOpen(GravityCompat.START)) {
            fullLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent intent = new Intent(PayUMTHomePage.this, HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
