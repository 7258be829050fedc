/*
 * Binds a list-row layout with a RelativeLayout root to typed references for eight children: six
 * TextViews, an ImageView and a TableLayout. inflate creates the row detached from any parent
 * unless asked to add it, then hands it to bind. bind fetches each child by id in a fixed order
 * and throws on the first one missing, so every field of a constructed instance is non-null.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class VoucherCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView cancelVoucher;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView vdate;

  @NonNull
  public final TextView voucherNo;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private VoucherCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageView cancelVoucher, @NonNull TableLayout cardTable2,
      @NonNull TextView firmname, @NonNull TextView refNo, @NonNull TextView remarks,
      @NonNull TextView vdate, @NonNull TextView voucherNo) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelVoucher = cancelVoucher;
    this.cardTable2 = cardTable2;
    this.firmname = firmname;
    this.refNo = refNo;
    this.remarks = remarks;
    this.vdate = vdate;
    this.voucherNo = voucherNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent supply layout params while the caller decides about
    // attaching.
    View root = inflater.inflate(R.layout.voucher_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCustomRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the id that failed. If
    // cardTable2 is absent, amount and cancel_voucher have been found, id is R.id.cardTable2, and
    // firmname through voucherNo are never looked up.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_voucher;
      ImageView cancelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cancelVoucher == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.refNo;
      TextView refNo = ViewBindings.findChildViewById(rootView, id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.vdate;
      TextView vdate = ViewBindings.findChildViewById(rootView, id);
      if (vdate == null) {
        break missingId;
      }

      id = R.id.voucherNo;
      TextView voucherNo = ViewBindings.findChildViewById(rootView, id);
      if (voucherNo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all lookups, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view message.
      return new VoucherCustomRowBinding((RelativeLayout) rootView, amount, cancelVoucher,
          cardTable2, firmname, refNo, remarks, vdate, voucherNo);
    }
    // Only the failing view is reported; getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
