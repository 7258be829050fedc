/*
 * Binds the eight text views of the ledger_custom_row layout to typed fields. inflate creates the
 * row and passes its root to bind, and bind can also be called on a row that is already inflated.
 * bind searches for each view in turn and throws on the first absent one, naming its resource ID.
 * If every view is found, it builds a holder whose final fields point at those views.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class LedgerCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views bal, credit and debit are bound alongside txtbal, txtcredit and txtdebit; bind
   * requires all six and treats them the same way.
   */
  @NonNull
  public final TextView bal;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView particulars;

  @NonNull
  public final TextView trndate;

  @NonNull
  public final TextView txtbal;

  @NonNull
  public final TextView txtcredit;

  @NonNull
  public final TextView txtdebit;

  /**
   * The constructor is private, so a row binding exists only after bind has found all eight views.
   */
  private LedgerCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bal,
      @NonNull TextView credit, @NonNull TextView debit, @NonNull TextView particulars,
      @NonNull TextView trndate, @NonNull TextView txtbal, @NonNull TextView txtcredit,
      @NonNull TextView txtdebit) {
    this.rootView = rootView;
    this.bal = bal;
    this.credit = credit;
    this.debit = debit;
    this.particulars = particulars;
    this.trndate = trndate;
    this.txtbal = txtbal;
    this.txtcredit = txtcredit;
    this.txtdebit = txtdebit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedgerCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedgerCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToParent false so that the returned view is the row itself, which bind
    // needs, and not the parent; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.ledger_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedgerCustomRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; with trndate missing, for example, id holds R.id.trndate
    // when the block is left, and the lookups for txtbal, txtcredit and txtdebit never run.
    missingId: {
      id = R.id.bal;
      TextView bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.particulars;
      TextView particulars = ViewBindings.findChildViewById(rootView, id);
      if (particulars == null) {
        break missingId;
      }

      id = R.id.trndate;
      TextView trndate = ViewBindings.findChildViewById(rootView, id);
      if (trndate == null) {
        break missingId;
      }

      id = R.id.txtbal;
      TextView txtbal = ViewBindings.findChildViewById(rootView, id);
      if (txtbal == null) {
        break missingId;
      }

      id = R.id.txtcredit;
      TextView txtcredit = ViewBindings.findChildViewById(rootView, id);
      if (txtcredit == null) {
        break missingId;
      }

      id = R.id.txtdebit;
      TextView txtdebit = ViewBindings.findChildViewById(rootView, id);
      if (txtdebit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LedgerCustomRowBinding((RelativeLayout) rootView, bal, credit, debit, particulars,
          trndate, txtbal, txtcredit, txtdebit);
    }
    // The numeric ID is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
