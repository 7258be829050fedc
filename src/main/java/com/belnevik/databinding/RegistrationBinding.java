/*
 * Binds the registration layout, rooted at a ScrollView, to typed references for fifteen required
 * child views. The inflate overloads create the tree and then call bind, or bind is called
 * directly on an existing root. Lookups run in a fixed order, and the private constructor runs
 * only when all fifteen succeed. If any id is missing, bind stops at that id and throws a
 * NullPointerException that names it.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class RegistrationBinding implements ViewBinding {
  /**
   * Top-level ScrollView of the form, exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view reference is assigned once, from one bind lookup, and is never null in a
   * constructed binding.
   */
  @NonNull
  public final EditText aadharno;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firm;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pancard;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Spinner sDiscount;

  @NonNull
  public final Spinner sGroup;

  @NonNull
  public final Spinner sScheme;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView txtScheme;

  @NonNull
  public final TextView txtState;

  /**
   * Reached only from bind, after every lookup has returned a view; the parameter order matches
   * the lookup order.
   */
  private RegistrationBinding(@NonNull ScrollView rootView, @NonNull EditText aadharno,
      @NonNull Button btnRegister, @NonNull EditText email, @NonNull EditText firm,
      @NonNull EditText fname, @NonNull EditText lname, @NonNull EditText mobile,
      @NonNull EditText pancard, @NonNull EditText pincode, @NonNull Spinner sDiscount,
      @NonNull Spinner sGroup, @NonNull Spinner sScheme, @NonNull Spinner sState,
      @NonNull TextView txtScheme, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.aadharno = aadharno;
    this.btnRegister = btnRegister;
    this.email = email;
    this.firm = firm;
    this.fname = fname;
    this.lname = lname;
    this.mobile = mobile;
    this.pancard = pancard;
    this.pincode = pincode;
    this.sDiscount = sDiscount;
    this.sGroup = sGroup;
    this.sScheme = sScheme;
    this.sState = sState;
    this.txtScheme = txtScheme;
    this.txtState = txtState;
  }

  /**
   * Returns the stored root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: layout_* attributes on the XML root are ignored and nothing is
   * attached.
   */
  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's LayoutParams, and attaching is
    // done in the next step.
    View root = inflater.inflate(R.layout.registration, parent, false);
    // When attachToParent is true, parent has to be non-null, and the root is appended to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; any ScrollView root that holds all fifteen ids can be bound.
   */
  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // A null lookup breaks out of this block to the exception code below; with several ids absent,
    // only the first in this order is named, so missing sScheme and txtState reports sScheme.
    missingId: {
      id = R.id.aadharno;
      EditText aadharno = ViewBindings.findChildViewById(rootView, id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firm;
      EditText firm = ViewBindings.findChildViewById(rootView, id);
      if (firm == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pancard;
      EditText pancard = ViewBindings.findChildViewById(rootView, id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.sDiscount;
      Spinner sDiscount = ViewBindings.findChildViewById(rootView, id);
      if (sDiscount == null) {
        break missingId;
      }

      id = R.id.sGroup;
      Spinner sGroup = ViewBindings.findChildViewById(rootView, id);
      if (sGroup == null) {
        break missingId;
      }

      id = R.id.sScheme;
      Spinner sScheme = ViewBindings.findChildViewById(rootView, id);
      if (sScheme == null) {
        break missingId;
      }

      id = R.id.sState;
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.txtScheme;
      TextView txtScheme = ViewBindings.findChildViewById(rootView, id);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even if all children
      // were found.
      return new RegistrationBinding((ScrollView) rootView, aadharno, btnRegister, email, firm,
          fname, lname, mobile, pancard, pincode, sDiscount, sGroup, sScheme, sState, txtScheme,
          txtState);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // identifies the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
