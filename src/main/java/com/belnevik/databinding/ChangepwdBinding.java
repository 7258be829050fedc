/*
 * Binds the changepwd view tree, whose root is a ScrollView, and exposes a button, a
 * TextInputLayout and three EditTexts as final fields. Both inflate overloads end in bind. bind
 * looks up five children by id, throws with the first missing id, and otherwise builds the object.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class ChangepwdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Scroll is the root view itself, so Scroll and getRoot() return the same object.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnPwd;

  @NonNull
  public final TextInputLayout changepwdSmspin;

  @NonNull
  public final EditText newpwd;

  @NonNull
  public final EditText oldpwd;

  @NonNull
  public final EditText smspin;

  private ChangepwdBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnPwd, @NonNull TextInputLayout changepwdSmspin, @NonNull EditText newpwd,
      @NonNull EditText oldpwd, @NonNull EditText smspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnPwd = btnPwd;
    this.changepwdSmspin = changepwdSmspin;
    this.newpwd = newpwd;
    this.oldpwd = oldpwd;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ScrollView root that bind
    // casts, not the parent. Attaching follows via addView.
    View root = inflater.inflate(R.layout.changepwd, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Scroll needs no lookup because it is the root. The cast throws ClassCastException if the
      // root is not a ScrollView, before any id is checked.
      ScrollView Scroll = (ScrollView) rootView;

      // id is first assigned here, so every break below leaves it set to a real lookup.
      id = R.id.btn_pwd;
      Button btnPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.changepwd_smspin;
      TextInputLayout changepwdSmspin = ViewBindings.findChildViewById(rootView, id);
      if (changepwdSmspin == null) {
        break missingId;
      }

      id = R.id.newpwd;
      EditText newpwd = ViewBindings.findChildViewById(rootView, id);
      if (newpwd == null) {
        break missingId;
      }

      id = R.id.oldpwd;
      EditText oldpwd = ViewBindings.findChildViewById(rootView, id);
      if (oldpwd == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      // rootView and Scroll are passed as the same ScrollView, filling both the private root field
      // and the public Scroll field.
      return new ChangepwdBinding((ScrollView) rootView, Scroll, btnPwd, changepwdSmspin, newpwd,
          oldpwd, smspin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
