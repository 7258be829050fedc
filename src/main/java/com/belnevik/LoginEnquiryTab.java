/*
 * Shows the login and enquiry screens as two tabs, each embedding its own activity. A
 * LocalActivityManager receives this activity's create, resume and pause calls so the embedded
 * activities follow its lifecycle.
 */
package com.belnevik;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.belnevik.CrashingReport.ExceptionHandler;

public class LoginEnquiryTab extends TabActivity implements TabHost.OnTabChangeListener{
	LocalActivityManager mlam ;
	TabHost myTabHost;
	Intent intent,intent2;
	TabHost.TabSpec login,enquiry;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(LoginEnquiryTab.this));
		}


		// false turns off single-activity mode, and dispatchCreate passes on the saved state.
		mlam = new LocalActivityManager(this, false);
		mlam.dispatchCreate(savedInstanceState);

		myTabHost = findViewById(android.R.id.tabhost);

		login= myTabHost.newTabSpec("tab1");
		enquiry = myTabHost.newTabSpec("tab2");


		intent = new Intent().setClass(LoginEnquiryTab.this, LoginActivity.class);
		login.setIndicator(getResources().getString(R.string.btn_login));
		login.setContent(intent);
		myTabHost.addTab(login);

		// The intent field is reused for the second tab after the first tab has been added.
		intent = new Intent().setClass(LoginEnquiryTab.this, Enquiry.class);
		enquiry.setIndicator(getResources().getString(R.string.enquiry));
		enquiry.setContent(intent);
		myTabHost.addTab(enquiry);

		// Opens on the login tab.
		myTabHost.setCurrentTab(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mlam.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing is passed so the embedded activities are finished along with this one.
		mlam.dispatchPause(isFinishing());
	}

	@Override
	public void onTabChanged(String tabId) {
		// Only prints the tab tag, "tab1" or "tab2".
		System.out.println(tabId);

	}

}
