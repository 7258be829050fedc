/*
 * Binds the memberlist_custom_row layout: a RelativeLayout root and nine required descendants,
 * seven of them TextViews plus the TableLayout cardTable2 and the TableRow dmrRow. inflate creates
 * a fresh hierarchy on each call and passes it to bind. bind looks up the views in the order the
 * fields are declared and builds the binding only if all nine are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class MemberlistCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView dmrBal;

  /**
   * dmrRow is the TableRow with ID dmr_row. It is distinct from dmrBal, whose ID is dmr_bal, and
   * each must exist on its own.
   */
  @NonNull
  public final TableRow dmrRow;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView membercode;

  @NonNull
  public final TextView membername;

  @NonNull
  public final TextView mobNo;

  private MemberlistCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TableLayout cardTable2, @NonNull TextView discount, @NonNull TextView dmrBal,
      @NonNull TableRow dmrRow, @NonNull TextView firmname, @NonNull TextView membercode,
      @NonNull TextView membername, @NonNull TextView mobNo) {
    this.rootView = rootView;
    this.balance = balance;
    this.cardTable2 = cardTable2;
    this.discount = discount;
    this.dmrBal = dmrBal;
    this.dmrRow = dmrRow;
    this.firmname = firmname;
    this.membercode = membercode;
    this.membername = membername;
    this.mobNo = mobNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is built with the parent's layout
    // params, then added by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.memberlist_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistCustomRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, skipping every remaining check
    // and the constructor.
    missingId: {
      // Each lookup first stores its ID in id, which the error path reads after a break.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.dmr_bal;
      TextView dmrBal = ViewBindings.findChildViewById(rootView, id);
      if (dmrBal == null) {
        break missingId;
      }

      id = R.id.dmr_row;
      TableRow dmrRow = ViewBindings.findChildViewById(rootView, id);
      if (dmrRow == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.membercode;
      TextView membercode = ViewBindings.findChildViewById(rootView, id);
      if (membercode == null) {
        break missingId;
      }

      id = R.id.membername;
      TextView membername = ViewBindings.findChildViewById(rootView, id);
      if (membername == null) {
        break missingId;
      }

      id = R.id.mobNo;
      TextView mobNo = ViewBindings.findChildViewById(rootView, id);
      if (mobNo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, or it throws ClassCastException.
      return new MemberlistCustomRowBinding((RelativeLayout) rootView, balance, cardTable2,
          discount, dmrBal, dmrRow, firmname, membercode, membername, mobNo);
    }
    // Example: if only discount is absent, balance and cardTable2 pass, id holds R.id.discount,
    // and the message ends in "id/discount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
