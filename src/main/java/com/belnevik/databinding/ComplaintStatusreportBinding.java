/*
 * Binds the complaint_statusreport layout, a LinearLayout with one required ListView, to a typed
 * field. inflate creates the tree and hands it to bind, which looks up listComplaintStatus and
 * then either builds the instance or throws a NullPointerException naming that id.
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

public final class ComplaintStatusreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listComplaintStatus;

  private ComplaintStatusreportBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listComplaintStatus) {
    this.rootView = rootView;
    this.listComplaintStatus = listComplaintStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintStatusreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintStatusreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.complaint_statusreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintStatusreportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.listComplaintStatus;
      ListView listComplaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (listComplaintStatus == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's top view is not a LinearLayout.
      return new ComplaintStatusreportBinding((LinearLayout) rootView, listComplaintStatus);
    }
    // With only one lookup, id can only be R.id.listComplaintStatus at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
