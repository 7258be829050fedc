/*
 * Gives typed access to the views of the dthactivation_customer layout: seven EditTexts, a state
 * spinner, a text view and a submit button under a ScrollView root. inflate builds the layout and
 * forwards its root to bind, which finds all ten views by id and constructs the binding only if
 * every one exists. The binding then exposes those views as final fields and returns the root
 * through getRoot.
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

public final class DthactivationCustomerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Spinner state;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DthactivationCustomerBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull Button btnSubmit, @NonNull EditText city, @NonNull TextView editproFirm,
      @NonNull EditText email, @NonNull EditText fname, @NonNull EditText lname,
      @NonNull EditText mobile, @NonNull EditText pincode, @NonNull Spinner state) {
    this.rootView = rootView;
    this.address = address;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.editproFirm = editproFirm;
    this.email = email;
    this.fname = fname;
    this.lname = lname;
    this.mobile = mobile;
    this.pincode = pincode;
    this.state = state;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DthactivationCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthactivationCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not the parent, reaches bind; when attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dthactivation_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthactivationCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block; id records the lookup in progress so
    // the error names the first missing view.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // R.id.editpro_firm is also looked up by other bindings; each search is confined to its own
      // root, so the shared id does not clash.
      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new DthactivationCustomerBinding((ScrollView) rootView, address, btnSubmit, city,
          editproFirm, email, fname, lname, mobile, pincode, state);
    }
    // Example: if address, btnSubmit and city are found but editproFirm is not, the message ends
    // with id/editpro_firm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
