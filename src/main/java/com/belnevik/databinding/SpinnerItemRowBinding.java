/*
 * Turns an inflated row layout into an object holding its TextView and ImageView. The root must be
 * a LinearLayout. Both views are found by id below the root. Both inflate overloads end in bind,
 * which either returns a fully filled binding or throws.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class SpinnerItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerOperator;

  @NonNull
  public final ImageView spinnerimageIcon;

  private SpinnerItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerOperator,
      @NonNull ImageView spinnerimageIcon) {
    this.rootView = rootView;
    this.spinnerOperator = spinnerOperator;
    this.spinnerimageIcon = spinnerimageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters for the root. Attachment, when it is asked for,
    // happens through the addView call below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemRowBinding bind(@NonNull View rootView) {
    int id;
    // spinnerOperator is checked before spinnerimageIcon. If both are missing, only the
    // spinnerOperator id appears in the exception message.
    missingId: {
      id = R.id.spinnerOperator;
      TextView spinnerOperator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.spinnerimageIcon;
      ImageView spinnerimageIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerimageIcon == null) {
        break missingId;
      }

      return new SpinnerItemRowBinding((LinearLayout) rootView, spinnerOperator, spinnerimageIcon);
    }
    // getResourceName turns the failed integer id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
