/*
 * Shows a three-row list of offline bill services, each row an icon and a label read from string
 * resources, and forwards the tapped service to a detail screen. The click handler finds the row
 * by reading back its title text and comparing it with the same label resources. It then picks the
 * matching service id resource and sends name and id as the "ServiceName" and "ServiceId" extras.
 * The options menu varies with the member level in Constants, and back either closes the side
 * drawer or returns to HomePage.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.norvalia.Constants;
import com.norvalia.OSerDynamicDetail;
import com.belnevik.Beans.listview_data;
import com.belnevik.CrashingReport.ExceptionHandler;
import com.belnevik.adapter.ListviewAdapter;

/**
 * Lists the offline bill services. Tapping one opens OSerDynamicDetail with that service's name and
 * id and closes this screen.
 */
public class OfflineServicesOption  extends BaseActivity {

	ListView lv;
	/**
	 * Rows in display order; built once in onCreate and handed to the adapter.
	 */
	listview_data[] offlineList;
	/**
	 * Labels are loaded in onCreate before offlineList is built, since the rows take these
	 * strings.
	 */
	String gas,electricity,internet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.norvalia.R.layout.reportlist);

		// The handler is installed only when the current default is not already an
		// ExceptionHandler, so opening this screen again does not replace one set earlier.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		}

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
			.getColor(com.norvalia.R.color.statusBarColor)));
		actionBar.setTitle(Html
			.fromHtml("<font color='#FFFFFF'>" +  getResources().getString(com.norvalia.R.string.offlineservices) + "</font>"));

		// labels of the offline services
		gas = getResources().getString(R.string.gas);
		electricity = getResources().getString(R.string.electricity);
		internet = getResources().getString(R.string.internet);

		lv = findViewById(com.norvalia.R.id.list_report);
		// Array order sets the on-screen order (electricity, gas, internet); the click handler
		// matches by label text, not by position, so reordering rows does not change which id is
		// sent.
		offlineList = new listview_data[] {
			new listview_data(R.drawable.electricity, electricity),
			new listview_data(R.drawable.gas, gas),
			new listview_data(R.drawable.internet, internet)
		};

		ListviewAdapter adapter = new ListviewAdapter(this, com.belnevik.R.layout.listview_item_row,
			offlineList);

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
				// The cast relies on the row layout having a LinearLayout as its root with a
				// txtTitle child.
				LinearLayout ll = (LinearLayout) view;
				TextView textview = ll.findViewById(R.id.txtTitle);
				String desc = textview.getText().toString();

				// Labels are compared with equals. A text that matches none of the three branches
				// leaves the tap without effect, and if two labels were equal the first matching
				// branch would win.
				if (desc.equals(getResources().getString(R.string.gas))) {

					Intent i = new Intent(OfflineServicesOption.this, OSerDynamicDetail.class);
					i.putExtra("ServiceName", desc);
					i.putExtra("ServiceId", getResources().getString(R.string.gasserviceid));
					startActivity(i);
					overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
					// Finishing removes this list from the back stack once the detail screen has
					// been started.
					finish();
				} else if (desc.equals(getResources().getString(R.string.electricity))) {

					Intent i = new Intent(OfflineServicesOption.this, OSerDynamicDetail.class);
					i.putExtra("ServiceName", desc);
					i.putExtra("ServiceId", getResources().getString(R.string.electricityserviceid));
					startActivity(i);
					overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
					finish();
				} else if (desc.equals(getResources().getString(R.string.internet))) {

					Intent i = new Intent(OfflineServicesOption.this, OSerDynamicDetail.class);
					i.putExtra("ServiceName", desc);
					i.putExtra("ServiceId", getResources().getString(R.string.internetserviceid));
					startActivity(i);
					overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
					finish();
				}
			}
		});

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater mi = getMenuInflater();
		// A member type at or above rtlevel gets menu_rt; for example, equal values pick menu_rt,
		// and any lower type gets the sign-out menu.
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
			logout(OfflineServicesOption.this);
		} else if (item.getItemId() == com.norvalia.R.id.action_recharge_status) {
			lastRechargeStatus(OfflineServicesOption.this);
		}
		// True is returned for every item, including ones neither branch handles.
		return true;
	}
	@Override
	public void onBackPressed() {
		if(fullLayout != null && fullLayout.isDrawerOpen(Gravity.START)){
			fullLayout.closeDrawer(Gravity.START);
		}
		else {
			Intent i = new Intent(OfflineServicesOption.this, HomePage.class);
			// With CLEAR_TOP, an existing HomePage instance in the task is brought forward and the
			// activities above it are cleared.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closing here means no progress dialog stays shown while this screen is not in the
		// foreground.
		closeProgressDialog();
	}
}
