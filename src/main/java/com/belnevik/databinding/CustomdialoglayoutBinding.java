/*
 * Binds the customdialoglayout layout, a LinearLayout root holding a ListView, to typed fields.
 * bind exposes the root twice, as rootView and as customdialog, and looks up only dialoglist,
 * throwing with its resource name when it is missing.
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

public final class CustomdialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final ListView dialoglist;

  private CustomdialoglayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customdialog, @NonNull ListView dialoglist) {
    this.rootView = rootView;
    this.customdialog = customdialog;
    this.dialoglist = dialoglist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the parent must be non-null to receive the
    // view through addView.
    View root = inflater.inflate(R.layout.customdialoglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialoglayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Because the root is cast here, customdialog cannot be missing; a root of another class
      // throws a ClassCastException before any lookup.
      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.dialoglist;
      ListView dialoglist = ViewBindings.findChildViewById(rootView, id);
      if (dialoglist == null) {
        break missingId;
      }

      return new CustomdialoglayoutBinding((LinearLayout) rootView, customdialog, dialoglist);
    }
    // Only dialoglist is looked up, so id names it whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
