/*
 * Binds a layout with a LinearLayout root to a typed reference for its ListView. inflate builds
 * the tree, optionally adds it to parent, and passes it to bind, which finds the ListView by id or
 * throws naming the missing id.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class VoucherreportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listVoucher;

  private VoucherreportsBinding(@NonNull LinearLayout rootView, @NonNull ListView listVoucher) {
    this.rootView = rootView;
    this.listVoucher = listVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherreportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.voucherreports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherreportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listVoucher;
      ListView listVoucher = ViewBindings.findChildViewById(rootView, id);
      if (listVoucher == null) {
        break missingId;
      }

      // All children are present by now; the cast throws ClassCastException if the root is some
      // other view type.
      return new VoucherreportsBinding((LinearLayout) rootView, listVoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
