/*
 * Holds typed references to the views of the forgotpwd layout so callers need not look each one
 * up. Either inflate overload builds the view tree and hands it to bind, which finds every
 * required child by id and passes them to the private constructor. bind can also be called on a
 * tree inflated elsewhere. All fields are final and set once, so one binding stays tied to one
 * tree.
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

public final class ForgotpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout forgotEmail;

  @NonNull
  public final TextInputLayout forgotMobileno;

  @NonNull
  public final TextInputLayout forgotSmspin;

  @NonNull
  public final EditText mobileno;

  @NonNull
  public final EditText smspin;

  private ForgotpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnForgot,
      @NonNull EditText email, @NonNull TextInputLayout forgotEmail,
      @NonNull TextInputLayout forgotMobileno, @NonNull TextInputLayout forgotSmspin,
      @NonNull EditText mobileno, @NonNull EditText smspin) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.email = email;
    this.forgotEmail = forgotEmail;
    this.forgotMobileno = forgotMobileno;
    this.forgotSmspin = forgotSmspin;
    this.mobileno = mobileno;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view; adding is done by hand below, so one path serves both cases.
    View root = inflater.inflate(R.layout.forgotpwd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotpwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first required view
    // not found. Checks run in field order, so if both email and smspin are absent, the error
    // names email.
    missingId: {
      id = R.id.btn_forgot;
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_email;
      TextInputLayout forgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmail == null) {
        break missingId;
      }

      id = R.id.forgot_mobileno;
      TextInputLayout forgotMobileno = ViewBindings.findChildViewById(rootView, id);
      if (forgotMobileno == null) {
        break missingId;
      }

      id = R.id.forgot_smspin;
      TextInputLayout forgotSmspin = ViewBindings.findChildViewById(rootView, id);
      if (forgotSmspin == null) {
        break missingId;
      }

      id = R.id.mobileno;
      EditText mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ForgotpwdBinding((LinearLayout) rootView, btnForgot, email, forgotEmail,
          forgotMobileno, forgotSmspin, mobileno, smspin);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
