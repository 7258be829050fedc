/*
 * Binds a voucher entry form with a ScrollView root to typed references for its inputs, labels,
 * button and an inner LinearLayout. inflate creates the tree, optionally adds it to a parent, and
 * always finishes in bind. bind first takes the root itself as the Scroll field, then looks up
 * fourteen children by id in a fixed order, throwing on the first one absent; an instance
 * therefore always has all sixteen fields set.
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

import com.belnevik.R;

public final class VoucherentryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final EditText refno;

  @NonNull
  public final TextView removeVoucher;

  @NonNull
  public final TextView setVoucherdate;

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

  @NonNull
  public final EditText voucherAmount;

  @NonNull
  public final Button voucherButton;

  @NonNull
  public final EditText voucherRemarks;

  /**
   * Private; only bind calls it, passing rootView and Scroll as the same ScrollView.
   */
  private VoucherentryBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull EditText refno,
      @NonNull TextView removeVoucher, @NonNull TextView setVoucherdate,
      @NonNull TextView topupBal, @NonNull LinearLayout topupLayout2,
      @NonNull TextView topupMcode, @NonNull TextView topupMob, @NonNull TextView topupName,
      @NonNull TextView topupOutstanding, @NonNull TextView txtBal,
      @NonNull EditText voucherAmount, @NonNull Button voucherButton,
      @NonNull EditText voucherRemarks) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.refno = refno;
    this.removeVoucher = removeVoucher;
    this.setVoucherdate = setVoucherdate;
    this.topupBal = topupBal;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.txtBal = txtBal;
    this.voucherAmount = voucherAmount;
    this.voucherButton = voucherButton;
    this.voucherRemarks = voucherRemarks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherentryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the form is returned detached and inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so bind still gets the ScrollView root
    // instead of the parent.
    View root = inflater.inflate(R.layout.voucherentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherentryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ScrollView fails at once with
      // ClassCastException, ahead of any missing-view check. The root needs no id lookup because
      // findChildViewById searches only below the given view, not the view itself.
      ScrollView Scroll = (ScrollView) rootView;

      // From here each lookup first records its id, so a break leaves id naming the failed view;
      // e.g. if refno is missing after autoCompleteTextView1 was found, id is R.id.refno and the
      // twelve later lookups are skipped.
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.refno;
      EditText refno = ViewBindings.findChildViewById(rootView, id);
      if (refno == null) {
        break missingId;
      }

      id = R.id.removeVoucher;
      TextView removeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (removeVoucher == null) {
        break missingId;
      }

      id = R.id.setVoucherdate;
      TextView setVoucherdate = ViewBindings.findChildViewById(rootView, id);
      if (setVoucherdate == null) {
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

      id = R.id.voucher_amount;
      EditText voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_button;
      // Lookup is by id only; the assignment to Button is where a view of another class under
      // voucher_button would fail with ClassCastException.
      Button voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      id = R.id.voucher_remarks;
      EditText voucherRemarks = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemarks == null) {
        break missingId;
      }

      // The second cast repeats the one done for Scroll and cannot fail at this point, since the
      // first already succeeded.
      return new VoucherentryBinding((ScrollView) rootView, Scroll, autoCompleteTextView1, refno,
          removeVoucher, setVoucherdate, topupBal, topupLayout2, topupMcode, topupMob, topupName,
          topupOutstanding, txtBal, voucherAmount, voucherButton, voucherRemarks);
    }
    // Reached only by a break; the message carries the resource name of the first missing child,
    // never a list of all missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
