/*
 * Binds the login_otp_layout views, which are accept and reject buttons, the otp entry field and
 * its TextInputLayout, to typed fields. The root LinearLayout fills both rootView and
 * customdialog. The other four views are searched for in order, and the first missing one raises
 * an exception that names its ID.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class LoginOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final EditText otp;

  /**
   * otp and otpInputLayout are found independently, so bind does not check that otp is the field
   * wrapped by otpInputLayout.
   */
  @NonNull
  public final TextInputLayout otpInputLayout;

  private LoginOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull LinearLayout customdialog, @NonNull EditText otp,
      @NonNull TextInputLayout otpInputLayout) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.customdialog = customdialog;
    this.otp = otp;
    this.otpInputLayout = otpInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // customdialog is the root itself, taken by a cast with no lookup and no null check; a root
      // that is not a LinearLayout throws ClassCastException here, after both buttons have already
      // been found.
      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpInputLayout;
      TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and customdialog hold the same object.
      return new LoginOtpLayoutBinding((LinearLayout) rootView, btnAccept, btnReject, customdialog,
          otp, otpInputLayout);
    }
    // The name of the last ID assigned, which is the one whose lookup failed, is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
