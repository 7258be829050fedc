/*
 * Wraps the ScrollView root of R.layout.oservicesinput and exposes ten required children as final
 * fields: seven EditText fields, a Button, a Spinner and a TextInputLayout. The inflate overloads
 * build the tree and pass it to bind. bind looks up each id in a fixed order, breaks to a single
 * throw at the first absent one, and otherwise constructs the binding. Callers therefore get
 * either a binding whose fields are all non-null or a NullPointerException naming the missing id.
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

/**
 * A view binding class for the layout {@code R.layout.oservicesinput}.
 */
public final class OservicesinputBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned as it is by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amnt;

  @NonNull
  public final EditText billNo;

  @NonNull
  public final Button btnoservices;

  @NonNull
  public final EditText custIdNo;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  /**
   * Bound as a Spinner; the binding only holds the reference and sets no adapter or selection.
   */
  @NonNull
  public final Spinner oService;

  @NonNull
  public final EditText smspin;

  /**
   * A TextInputLayout bound by its own id; bind requires it in addition to the smspin EditText,
   * and it is the last id checked.
   */
  @NonNull
  public final TextInputLayout topuptransferSmspin;

  private OservicesinputBinding(@NonNull ScrollView rootView, @NonNull EditText amnt,
      @NonNull EditText billNo, @NonNull Button btnoservices, @NonNull EditText custIdNo,
      @NonNull EditText email, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull Spinner oService, @NonNull EditText smspin,
      @NonNull TextInputLayout topuptransferSmspin) {
    this.rootView = rootView;
    this.amnt = amnt;
    this.billNo = billNo;
    this.btnoservices = btnoservices;
    this.custIdNo = custIdNo;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.oService = oService;
    this.smspin = smspin;
    this.topuptransferSmspin = topuptransferSmspin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OservicesinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OservicesinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested it is done by addView, so
    // passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.oservicesinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OservicesinputBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which id was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.amnt;
      EditText amnt = ViewBindings.findChildViewById(rootView, id);
      if (amnt == null) {
        break missingId;
      }

      id = R.id.bill_no;
      EditText billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.btnoservices;
      Button btnoservices = ViewBindings.findChildViewById(rootView, id);
      if (btnoservices == null) {
        break missingId;
      }

      id = R.id.cust_id_no;
      EditText custIdNo = ViewBindings.findChildViewById(rootView, id);
      if (custIdNo == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oService;
      Spinner oService = ViewBindings.findChildViewById(rootView, id);
      if (oService == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topuptransfer_smspin;
      TextInputLayout topuptransferSmspin = ViewBindings.findChildViewById(rootView, id);
      if (topuptransferSmspin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ScrollView, for example when
      // bind is called on a child rather than on the layout root.
      return new OservicesinputBinding((ScrollView) rootView, amnt, billNo, btnoservices, custIdNo,
          email, mobile, name, oService, smspin, topuptransferSmspin);
    }
    // Example: if the layout lacks email, the lookups for amnt through cust_id_no succeed, id is
    // R.id.email at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
