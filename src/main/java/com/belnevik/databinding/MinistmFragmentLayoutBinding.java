/*
 * Binds the ministm_fragment_layout layout: a LinearLayout root with three required descendants,
 * an ImageView, a ListView and a TextView. Both inflate overloads end in bind. bind checks each
 * descendant by ID and either builds the binding or throws a NullPointerException with the missing
 * ID's name. The root appears both as getRoot() and as the public reportLayout field, which hold
 * the same object.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class MinistmFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ListView productListview;

  /**
   * This is the root itself, set by cast in bind, not a child view.
   */
  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView tvMsg;

  private MinistmFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull ListView productListview,
      @NonNull LinearLayout reportLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.productListview = productListview;
    this.reportLayout = reportLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinistmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinistmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below attaches the root, and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ministm_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinistmFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.product_listview;
      ListView productListview = ViewBindings.findChildViewById(rootView, id);
      if (productListview == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById does not match the root's
      // own ID. The cast runs after two lookups, so a missing image_close or product_listview is
      // reported before a wrong root type.
      LinearLayout reportLayout = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new MinistmFragmentLayoutBinding((LinearLayout) rootView, imageClose, productListview,
          reportLayout, tvMsg);
    }
    // id still holds the ID of the view that was not found, and getResourceName turns it into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
