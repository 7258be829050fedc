package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void seededUserReachesHomeWithFirmAndBalance() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        assertTrue(home instanceof HomePage);
        androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) home).getSupportActionBar();
        assertEquals("Sai Mobile Point", bar.getTitle().toString());
        assertTrue(bar.getSubtitle().toString().endsWith(String.format("%.2f", Backend.get().balanceOf("ret1001"))));
    }
}
