/*
 * Gives typed access to the views of the activity_cashfreeqr_scan layout. Callers get an instance
 * from either inflate overload or by handing an inflated root to bind. bind looks up eight
 * required children by ID and passes them to the private constructor. If a child is absent, bind
 * throws a NullPointerException naming that child, so every field is non-null once an instance
 * exists. getRoot returns the NestedScrollView root.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * Each public field is one child view that bind found by ID; the fields are final and set once, in
 * the constructor.
 */
public final class ActivityCashfreeqrScanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btndownload;

  @NonNull
  public final Button btnshare;

  @NonNull
  public final Button btnupi;

  @NonNull
  public final LinearLayout detailslayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAccno;

  @NonNull
  public final TextView tvIfsccode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCashfreeqrScanBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btndownload, @NonNull Button btnshare, @NonNull Button btnupi,
      @NonNull LinearLayout detailslayout, @NonNull EditText etAmount, @NonNull ImageView ivQrcode,
      @NonNull TextView tvAccno, @NonNull TextView tvIfsccode) {
    this.rootView = rootView;
    this.btndownload = btndownload;
    this.btnshare = btnshare;
    this.btnupi = btnupi;
    this.detailslayout = detailslayout;
    this.etAmount = etAmount;
    this.ivQrcode = ivQrcode;
    this.tvAccno = tvAccno;
    this.tvIfsccode = tvIfsccode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashfreeqrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreeqrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_cashfreeqr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfreeqrScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before searching. When a view is absent, the break leaves id
    // holding that view's ID for the error message after the block.
    missingId: {
      id = R.id.btndownload;
      Button btndownload = ViewBindings.findChildViewById(rootView, id);
      if (btndownload == null) {
        break missingId;
      }

      id = R.id.btnshare;
      Button btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.btnupi;
      Button btnupi = ViewBindings.findChildViewById(rootView, id);
      if (btnupi == null) {
        break missingId;
      }

      id = R.id.detailslayout;
      LinearLayout detailslayout = ViewBindings.findChildViewById(rootView, id);
      if (detailslayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_accno;
      TextView tvAccno = ViewBindings.findChildViewById(rootView, id);
      if (tvAccno == null) {
        break missingId;
      }

      id = R.id.tv_ifsccode;
      TextView tvIfsccode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsccode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root makes
      // it throw ClassCastException.
      return new ActivityCashfreeqrScanBinding((NestedScrollView) rootView, btndownload, btnshare,
          btnupi, detailslayout, etAmount, ivQrcode, tvAccno, tvIfsccode);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout entry that was not found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
