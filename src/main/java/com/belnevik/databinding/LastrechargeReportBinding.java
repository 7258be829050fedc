/*
 * Holds the views of the lastrecharge_report layout: a LinearLayout root with a list view, a
 * nested LinearLayout and two buttons. Callers either inflate the layout or bind an existing tree.
 * bind checks each required child in turn and throws on the first one absent, naming it by
 * resource name, before the constructor stores them all.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class LastrechargeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnReferesh;

  @NonNull
  public final ListView listLastRecharge;

  private LastrechargeReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout btnLayout, @NonNull Button btnReferesh,
      @NonNull ListView listLastRecharge) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLayout = btnLayout;
    this.btnReferesh = btnReferesh;
    this.listLastRecharge = listLastRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastrechargeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastrechargeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The manual addView below means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.lastrecharge_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastrechargeReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btnCancel, btnLayout, btnReferesh, listLastRecharge. Each step overwrites id
    // before it searches, so a failure at btnReferesh leaves id as R.id.btnReferesh and the views
    // already found are dropped.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnReferesh;
      Button btnReferesh = ViewBindings.findChildViewById(rootView, id);
      if (btnReferesh == null) {
        break missingId;
      }

      id = R.id.listLastRecharge;
      ListView listLastRecharge = ViewBindings.findChildViewById(rootView, id);
      if (listLastRecharge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws a
      // ClassCastException rather than the missing-view error.
      return new LastrechargeReportBinding((LinearLayout) rootView, btnCancel, btnLayout,
          btnReferesh, listLastRecharge);
    }
    // Reached only through a break. For example, if only the list is absent, every earlier check
    // passes and the message ends in id/listLastRecharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
