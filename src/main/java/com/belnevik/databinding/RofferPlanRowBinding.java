/*
 * Binds the roffer_plan_row layout to its LinearLayout root and two TextViews found by id. The
 * inflate overloads create the tree and end in bind. bind looks up amount and then description,
 * throws a NullPointerException naming whichever is missing first, and only then builds the
 * binding.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class RofferPlanRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both TextViews come from bind lookups and are never null in a constructed binding.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  /**
   * Holds the root LinearLayout itself, not a separate child, so it refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout oferLayout;

  private RofferPlanRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull LinearLayout oferLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.oferLayout = oferLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RofferPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams for the root; when attachToParent is true, parent must be
   * non-null, and the root is added to it before bind runs.
   */
  @NonNull
  public static RofferPlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roffer_plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RofferPlanRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Only the two TextViews are looked up; if both are missing, amount is reported because it is
    // checked first.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // No lookup is needed here because the id belongs to the root view, so the cast root is
      // reused; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout oferLayout = (LinearLayout) rootView;

      return new RofferPlanRowBinding((LinearLayout) rootView, amount, description, oferLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
