/*
 * Binds the activity_creditcard_payment layout, whose LinearLayout root holds one button, six text
 * inputs and a spinner. Either inflate overload ends in bind, which finds each child by ID in a
 * fixed order. bind builds the object only when all eight are present; otherwise it throws a
 * NullPointerException carrying the first absent view's resource name. Code using an instance can
 * therefore read every field without null checks.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * Fields mirror the IDs in camel case: edt_amt becomes edtAmt, and sp_paymentOption becomes
 * spPaymentOption.
 */
public final class ActivityCreditcardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final EditText edtAmt;

  @NonNull
  public final EditText edtCcnumber;

  @NonNull
  public final EditText edtChn;

  @NonNull
  public final EditText edtMobno;

  @NonNull
  public final EditText edtPayee;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final Spinner spPaymentOption;

  /**
   * Argument order matches the lookup order in bind; swapping two EditText arguments would still
   * compile but would bind the wrong inputs.
   */
  private ActivityCreditcardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayment, @NonNull EditText edtAmt, @NonNull EditText edtCcnumber,
      @NonNull EditText edtChn, @NonNull EditText edtMobno, @NonNull EditText edtPayee,
      @NonNull EditText edtRemarks, @NonNull Spinner spPaymentOption) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.edtAmt = edtAmt;
    this.edtCcnumber = edtCcnumber;
    this.edtChn = edtChn;
    this.edtMobno = edtMobno;
    this.edtPayee = edtPayee;
    this.edtRemarks = edtRemarks;
    this.spPaymentOption = spPaymentOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditcardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself; attaching
    // happens on the next lines only when asked.
    View root = inflater.inflate(R.layout.activity_creditcard_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditcardPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block lets every failed lookup jump to one shared error path without repeating the
    // throw eight times.
    missingId: {
      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_ccnumber;
      EditText edtCcnumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCcnumber == null) {
        break missingId;
      }

      id = R.id.edt_chn;
      EditText edtChn = ViewBindings.findChildViewById(rootView, id);
      if (edtChn == null) {
        break missingId;
      }

      id = R.id.edt_mobno;
      EditText edtMobno = ViewBindings.findChildViewById(rootView, id);
      if (edtMobno == null) {
        break missingId;
      }

      id = R.id.edt_payee;
      EditText edtPayee = ViewBindings.findChildViewById(rootView, id);
      if (edtPayee == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      // The ID keeps its mixed case, unlike the other lower-case IDs in this layout.
      id = R.id.sp_paymentOption;
      Spinner spPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentOption == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityCreditcardPaymentBinding((LinearLayout) rootView, btnPayment, edtAmt,
          edtCcnumber, edtChn, edtMobno, edtPayee, edtRemarks, spPaymentOption);
    }
    // id still holds the ID of the lookup that failed, for example R.id.edt_chn if that input
    // alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
