/*
 * Binds the activity_service layout, a LinearLayout root with five TextViews for add beneficiary,
 * cash deposit, go back, load-and-pay and transfer, so callers get typed fields instead of calling
 * findViewById. Both inflate methods end in bind, which looks the views up once and throws as soon
 * as one is absent.
 */
package it.services.pspwdmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.services.pspwdmt.R;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddBene;

  @NonNull
  public final TextView tvCashDeposit;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvLoadPay;

  @NonNull
  public final TextView tvTransfer;

  private ActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddBene,
      @NonNull TextView tvCashDeposit, @NonNull TextView tvGoBack, @NonNull TextView tvLoadPay,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.tvAddBene = tvAddBene;
    this.tvCashDeposit = tvCashDeposit;
    this.tvGoBack = tvGoBack;
    this.tvLoadPay = tvLoadPay;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so bind receives the layout's own root;
    // inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view for the error message.
    missingId: {
      id = R.id.tv_add_bene;
      TextView tvAddBene = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBene == null) {
        break missingId;
      }

      id = R.id.tv_cash_deposit;
      TextView tvCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDeposit == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_load_pay;
      TextView tvLoadPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPay == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; any other view type fails this cast.
      return new ActivityServiceBinding((LinearLayout) rootView, tvAddBene, tvCashDeposit, tvGoBack,
          tvLoadPay, tvTransfer);
    }
    // For example, a missing tv_go_back gives a message ending in "id/tv_go_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
