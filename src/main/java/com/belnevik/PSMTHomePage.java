/*
 * Hosts the money transfer pager: under a white title it places a new PSHorizontalPagerFragment in
 * frame_container. Back always returns to HomePage, with no drawer check.
 */
package com.belnevik;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.solritra.payscriptmoneytransfer.PSHorizontalPagerFragment;

public class PSMTHomePage extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ntd_mt_homepage);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.norvalia.R.color.statusBarColor)));
		actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(com.norvalia.R.string.mtransfer2) + "</font>"));
		FragmentTransaction mfragmentTransaction = getSupportFragmentManager().beginTransaction();

		PSHorizontalPagerFragment pager = new PSHorizontalPagerFragment();
		// replace swaps out whatever fragment the container holds before it adds the pager.
		mfragmentTransaction.replace(R.id.frame_container, pager);
		mfragmentTransaction.commit();
	}

	@Override
	public void onBackPressed() {

			Intent i = new Intent(PSMTHomePage.this, HomePage.class);
			// CLEAR_TOP brings an existing HomePage forward and clears the screens above it.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

	}

}
