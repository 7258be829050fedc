/*
 * Gives typed access to the views of the enquiry layout: seven EditTexts, a text view and a submit
 * button under a ScrollView root. inflate builds the layout and forwards its root to bind, which
 * looks up nine views by id in a fixed order. A binding is constructed only when all nine are
 * found; otherwise bind throws an exception naming the first one missing.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class EnquiryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enquiryMtype;

  @NonNull
  public final EditText firm;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText refMobile;

  /**
   * Private so construction goes through bind and its null checks.
   */
  private EnquiryBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText city, @NonNull EditText email, @NonNull TextView enquiryMtype,
      @NonNull EditText firm, @NonNull EditText fname, @NonNull EditText lname,
      @NonNull EditText mobile, @NonNull EditText refMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.email = email;
    this.enquiryMtype = enquiryMtype;
    this.firm = firm;
    this.fname = fname;
    this.lname = lname;
    this.mobile = mobile;
    this.refMobile = refMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so bind gets the layout root rather than the parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, and id then names that
    // lookup.
    missingId: {
      // This field maps to R.id.btnSubmit, a different id from R.id.btn_submit used for the submit
      // button of the customer layout.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enquiry_mtype;
      TextView enquiryMtype = ViewBindings.findChildViewById(rootView, id);
      if (enquiryMtype == null) {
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

      id = R.id.ref_mobile;
      EditText refMobile = ViewBindings.findChildViewById(rootView, id);
      if (refMobile == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new EnquiryBinding((ScrollView) rootView, btnSubmit, city, email, enquiryMtype, firm,
          fname, lname, mobile, refMobile);
    }
    // Example: if btnSubmit, city and email are found but enquiryMtype is not, id holds
    // R.id.enquiry_mtype and the message ends with id/enquiry_mtype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
