/*
 * Forgot-password screen extending AppCompatActivity directly instead of BaseActivity; it inflates
 * its layout by view binding and sets the title, which needs a theme with an action bar, as
 * getSupportActionBar() is used without a null check.
 */
package com.belnevik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevik.databinding.ForgotpwdBinding;

/**
 * Forgot password, opened from the login screen before any login.
 */
public class ForgetPwd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForgotpwdBinding b = ForgotpwdBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.forgot_pwd);
    }
}
