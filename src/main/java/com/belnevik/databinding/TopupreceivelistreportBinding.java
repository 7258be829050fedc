/*
 * Binds a layout with a RelativeLayout root and three required descendants: a ListView, a
 * LinearLayout and a TextView. inflate creates the tree without attaching it through the inflater,
 * adds it to parent when that is requested, and hands the root to bind. bind looks up the three
 * ids in order and returns a binding only if all are present.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class TopupreceivelistreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this from the first lookup, so if it is missing, that id is the one reported,
   * whatever else is absent.
   */
  @NonNull
  public final ListView listTopupReceiveReport;

  @NonNull
  public final LinearLayout outstandinglayout;

  @NonNull
  public final TextView txtOutstanding;

  private TopupreceivelistreportBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listTopupReceiveReport, @NonNull LinearLayout outstandinglayout,
      @NonNull TextView txtOutstanding) {
    this.rootView = rootView;
    this.listTopupReceiveReport = listTopupReceiveReport;
    this.outstandinglayout = outstandinglayout;
    this.txtOutstanding = txtOutstanding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceivelistreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters written on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceivelistreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view given to bind is always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.topupreceivelistreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceivelistreportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is searched for below the root. A view with the same id on the root itself would
      // not count as found.
      id = R.id.listTopupReceiveReport;
      ListView listTopupReceiveReport = ViewBindings.findChildViewById(rootView, id);
      if (listTopupReceiveReport == null) {
        break missingId;
      }

      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandinglayout == null) {
        break missingId;
      }

      id = R.id.txt_outstanding;
      TextView txtOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtOutstanding == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the three lookups succeed. A root of another
      // type with all three children present throws a ClassCastException here.
      return new TopupreceivelistreportBinding((RelativeLayout) rootView, listTopupReceiveReport,
          outstandinglayout, txtOutstanding);
    }
    // For a missing txt_outstanding the message ends with "com.belnevik:id/txt_outstanding".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
