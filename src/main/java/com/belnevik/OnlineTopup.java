/*
 * Shows the add-money screen: the online_topup layout under a white title on the status-bar
 * colour. Menu, item handling and back navigation follow the other BaseActivity screens. The menu
 * depends on the member level, sign-out and recharge status go to BaseActivity helpers, and back
 * closes an open drawer before it returns to HomePage.
 */
package com.belnevik;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.norvalia.Constants;

public class OnlineTopup extends BaseActivity {

	Button btnshare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_topup);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
			.getColor(com.norvalia.R.color.statusBarColor)));
		actionBar.setTitle(Html
			.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.addmoney) + "</font>"));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater mi = getMenuInflater();
		// A member type at or above rtlevel selects menu_rt; lower types get the sign-out menu.
		if(Constants.membertype>= Constants.rtlevel)
		{
			mi.inflate(com.norvalia.R.menu.menu_rt, menu);
		} else {
			mi.inflate(com.norvalia.R.menu.menu_signout, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == com.norvalia.R.id.action_signout) {
			logout(OnlineTopup.this);
		} else if (item.getItemId() == com.norvalia.R.id.action_recharge_status) {
			lastRechargeStatus(OnlineTopup.this);
		}
		return true;
	}
	@Override
	public void onBackPressed() {
		// An open drawer is closed first, so a second back press is needed to leave.
		if(fullLayout != null && fullLayout.isDrawerOpen(Gravity.START)){
			fullLayout.closeDrawer(Gravity.START);
		}
		else {
			Intent i = new Intent(OnlineTopup.this, HomePage.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
	}

}
