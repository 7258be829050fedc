/*
 * Binds a report layout with a LinearLayout root to typed references for a RecyclerView, a
 * TableLayout and five TextViews. inflate creates the tree without letting the inflater attach it,
 * optionally adds it by hand, then hands it to bind. bind looks children up one at a time in a
 * fixed order and stops at the first absent one, throwing with that view's resource name; the root
 * itself is cast, not looked up.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class TrnstatusReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardTRNstatus;

  @NonNull
  public final TableLayout header;

  @NonNull
  public final TextView headingtrn1;

  @NonNull
  public final TextView headingtrn2;

  @NonNull
  public final TextView headingtrn3;

  @NonNull
  public final TextView headingtrn4;

  @NonNull
  public final TextView headingtrn5;

  private TrnstatusReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardTRNstatus, @NonNull TableLayout header,
      @NonNull TextView headingtrn1, @NonNull TextView headingtrn2, @NonNull TextView headingtrn3,
      @NonNull TextView headingtrn4, @NonNull TextView headingtrn5) {
    this.rootView = rootView;
    this.cardTRNstatus = cardTRNstatus;
    this.header = header;
    this.headingtrn1 = headingtrn1;
    this.headingtrn2 = headingtrn2;
    this.headingtrn3 = headingtrn3;
    this.headingtrn4 = headingtrn4;
    this.headingtrn5 = headingtrn5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrnstatusReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrnstatusReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trnstatus_report, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrnstatusReportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only success path: every lookup that returns null breaks out with
    // id still set to that view, skipping all later lookups. For example, if header is missing,
    // cardTRNstatus has already been found, id equals R.id.header and only that name is reported.
    missingId: {
      id = R.id.cardTRNstatus;
      RecyclerView cardTRNstatus = ViewBindings.findChildViewById(rootView, id);
      if (cardTRNstatus == null) {
        break missingId;
      }

      id = R.id.header;
      TableLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headingtrn1;
      TextView headingtrn1 = ViewBindings.findChildViewById(rootView, id);
      if (headingtrn1 == null) {
        break missingId;
      }

      id = R.id.headingtrn2;
      TextView headingtrn2 = ViewBindings.findChildViewById(rootView, id);
      if (headingtrn2 == null) {
        break missingId;
      }

      id = R.id.headingtrn3;
      TextView headingtrn3 = ViewBindings.findChildViewById(rootView, id);
      if (headingtrn3 == null) {
        break missingId;
      }

      id = R.id.headingtrn4;
      TextView headingtrn4 = ViewBindings.findChildViewById(rootView, id);
      if (headingtrn4 == null) {
        break missingId;
      }

      id = R.id.headingtrn5;
      TextView headingtrn5 = ViewBindings.findChildViewById(rootView, id);
      if (headingtrn5 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even when
      // all seven children were found.
      return new TrnstatusReportBinding((LinearLayout) rootView, cardTRNstatus, header,
          headingtrn1, headingtrn2, headingtrn3, headingtrn4, headingtrn5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
