/*
 * Wraps the memberdebit layout, whose root is a ScrollView, in an object holding typed references
 * to that root and to thirteen descendant views it requires. Both inflate overloads end in bind,
 * which looks each view up once by ID in a fixed order and hands the results to the private
 * constructor. A caller therefore gets either a fully populated binding or a NullPointerException
 * naming the first ID not found. The root is exposed twice, through getRoot and through the public
 * Scroll field, and both hold the same object.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class MemberdebitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button button;

  /**
   * This TextInputLayout has its own ID, memberdebit_smspin, and is checked separately from the
   * smspin EditText below.
   */
  @NonNull
  public final TextInputLayout memberdebitSmspin;

  @NonNull
  public final EditText reason;

  @NonNull
  public final EditText smspin;

  @NonNull
  public final EditText topupAmnt;

  @NonNull
  public final TextView topupBal;

  @NonNull
  public final LinearLayout topupLayout2;

  @NonNull
  public final TextView topupMcode;

  @NonNull
  public final TextView topupMob;

  @NonNull
  public final TextView topupName;

  @NonNull
  public final TextView topupOutstanding;

  @NonNull
  public final TextView txtBal;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private MemberdebitBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button button,
      @NonNull TextInputLayout memberdebitSmspin, @NonNull EditText reason,
      @NonNull EditText smspin, @NonNull EditText topupAmnt, @NonNull TextView topupBal,
      @NonNull LinearLayout topupLayout2, @NonNull TextView topupMcode, @NonNull TextView topupMob,
      @NonNull TextView topupName, @NonNull TextView topupOutstanding, @NonNull TextView txtBal) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.button = button;
    this.memberdebitSmspin = memberdebitSmspin;
    this.reason = reason;
    this.smspin = smspin;
    this.topupAmnt = topupAmnt;
    this.topupBal = topupBal;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.txtBal = txtBal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberdebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberdebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params for the
    // root, and attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.memberdebit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberdebitBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // the root's children. A root that is not a ScrollView fails here with ClassCastException
      // before any ID is checked.
      ScrollView Scroll = (ScrollView) rootView;

      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.memberdebit_smspin;
      TextInputLayout memberdebitSmspin = ViewBindings.findChildViewById(rootView, id);
      if (memberdebitSmspin == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topup_amnt;
      EditText topupAmnt = ViewBindings.findChildViewById(rootView, id);
      if (topupAmnt == null) {
        break missingId;
      }

      id = R.id.topup_bal;
      TextView topupBal = ViewBindings.findChildViewById(rootView, id);
      if (topupBal == null) {
        break missingId;
      }

      id = R.id.topup_layout2;
      LinearLayout topupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topupLayout2 == null) {
        break missingId;
      }

      id = R.id.topup_mcode;
      TextView topupMcode = ViewBindings.findChildViewById(rootView, id);
      if (topupMcode == null) {
        break missingId;
      }

      id = R.id.topup_mob;
      TextView topupMob = ViewBindings.findChildViewById(rootView, id);
      if (topupMob == null) {
        break missingId;
      }

      id = R.id.topup_name;
      TextView topupName = ViewBindings.findChildViewById(rootView, id);
      if (topupName == null) {
        break missingId;
      }

      id = R.id.topup_outstanding;
      TextView topupOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (topupOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      return new MemberdebitBinding((ScrollView) rootView, Scroll, autoCompleteTextView1, button,
          memberdebitSmspin, reason, smspin, topupAmnt, topupBal, topupLayout2, topupMcode,
          topupMob, topupName, topupOutstanding, txtBal);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full name, so a missing button gives a message ending in "id/button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
