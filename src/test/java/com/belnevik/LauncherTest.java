/*
 * Robolectric test of the launcher tab screen. It checks the labels of the login and enquiry tabs,
 * then opens each tab's content intent as its own activity through Screens.open. It verifies that
 * the login form shows its fields, button and versioned footer, and that the enquiry tab starts
 * Enquiry.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsLoginTabWithItsFormAndAnEnquiryTab() {
        LoginEnquiryTab tabs = Robolectric.buildActivity(LoginEnquiryTab.class).setup().get();
        ShadowTabHost host = shadowOf(tabs.<android.widget.TabHost>findViewById(android.R.id.tabhost));
        // At start the current tab is the login tab. The enquiry tab is looked up by its tag
        // "tab2".
        assertEquals(tabs.getString(R.string.btn_login), shadowOf(host.getCurrentTabSpec()).getIndicatorLabel());
        assertEquals(tabs.getString(R.string.enquiry), shadowOf(host.getSpecByTag("tab2")).getIndicatorLabel());

        // The tab's content intent is started on its own, so the login form can be checked as a
        // full activity.
        Activity login = Screens.open(shadowOf(host.getCurrentTabSpec()).getContentAsIntent());
        assertTrue(login instanceof LoginActivity);
        assertTrue(Screens.<EditText>view(login, "username").isShown());
        assertTrue(Screens.<EditText>view(login, "password").isShown());
        assertEquals("Login", Screens.<Button>view(login, "btn").getText().toString());
        // The footer must end with the app version in brackets, "(Ver: 3.47)".
        assertTrue(Screens.<TextView>view(login, "footer_login").getText().toString().endsWith("(Ver: 3.47)"));
        assertTrue(Screens.open(shadowOf(host.getSpecByTag("tab2")).getContentAsIntent()) instanceof Enquiry);
    }
}
