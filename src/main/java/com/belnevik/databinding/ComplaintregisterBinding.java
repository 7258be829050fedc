/*
 * Binds the complaintregister layout, whose root is a ScrollView, to typed fields for a button,
 * two edit fields, a text input wrapper and a spinner. inflate creates the view tree and hands off
 * to bind. bind first takes the root itself as Scroll, then looks up five children in order and
 * throws, naming the first one that is absent. Instances come only from bind, since the
 * constructor is private.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class ComplaintregisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView; both refer to the layout's top ScrollView.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText compdtls;

  @NonNull
  public final TextInputLayout complaintregstrSmspin;

  @NonNull
  public final Spinner compspinner;

  @NonNull
  public final EditText ePin;

  private ComplaintregisterBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull Button button1, @NonNull EditText compdtls,
      @NonNull TextInputLayout complaintregstrSmspin, @NonNull Spinner compspinner,
      @NonNull EditText ePin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.button1 = button1;
    this.compdtls = compdtls;
    this.complaintregstrSmspin = complaintregstrSmspin;
    this.compspinner = compspinner;
    this.ePin = ePin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.complaintregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintregisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Assigned from the root by cast before id is set, so it never leads to the missing-view
      // path. A root that is not a ScrollView throws a ClassCastException here instead.
      ScrollView Scroll = (ScrollView) rootView;

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.compdtls;
      EditText compdtls = ViewBindings.findChildViewById(rootView, id);
      if (compdtls == null) {
        break missingId;
      }

      id = R.id.complaintregstr_smspin;
      TextInputLayout complaintregstrSmspin = ViewBindings.findChildViewById(rootView, id);
      if (complaintregstrSmspin == null) {
        break missingId;
      }

      id = R.id.compspinner;
      Spinner compspinner = ViewBindings.findChildViewById(rootView, id);
      if (compspinner == null) {
        break missingId;
      }

      id = R.id.ePin;
      EditText ePin = ViewBindings.findChildViewById(rootView, id);
      if (ePin == null) {
        break missingId;
      }

      return new ComplaintregisterBinding((ScrollView) rootView, Scroll, button1, compdtls,
          complaintregstrSmspin, compspinner, ePin);
    }
    // Example: if compspinner is absent, button1, compdtls and complaintregstr_smspin were found,
    // id equals R.id.compspinner, and ePin is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
