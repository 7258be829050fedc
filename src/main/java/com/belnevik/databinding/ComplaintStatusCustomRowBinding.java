/*
 * Binds the complaint_status_custom_row layout, a RelativeLayout holding a table and seven text
 * views, to typed public fields. The inflate overloads create the view tree and pass it to bind.
 * bind checks all eight children by id in declaration order and builds the instance through the
 * private constructor only when none is missing. A missing child ends the lookups at once and
 * produces a NullPointerException naming that child, so a layout edit that drops or renames one of
 * these ids fails when the row is inflated rather than on first use.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class ComplaintStatusCustomRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a RelativeLayout, because bind casts it to one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cId;

  @NonNull
  public final TextView cType;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView cdate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txttrnNo;

  private ComplaintStatusCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cId,
      @NonNull TextView cType, @NonNull TableLayout cardTable2, @NonNull TextView cdate,
      @NonNull TextView description, @NonNull TextView reply, @NonNull TextView status,
      @NonNull TextView txttrnNo) {
    this.rootView = rootView;
    this.cId = cId;
    this.cType = cType;
    this.cardTable2 = cardTable2;
    this.cdate = cdate;
    this.description = description;
    this.reply = reply;
    this.status = status;
    this.txttrnNo = txttrnNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintStatusCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintStatusCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.complaint_status_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintStatusCustomRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.c_id;
      TextView cId = ViewBindings.findChildViewById(rootView, id);
      if (cId == null) {
        break missingId;
      }

      id = R.id.c_type;
      TextView cType = ViewBindings.findChildViewById(rootView, id);
      if (cType == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.cdate;
      TextView cdate = ViewBindings.findChildViewById(rootView, id);
      if (cdate == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txttrnNo;
      TextView txttrnNo = ViewBindings.findChildViewById(rootView, id);
      if (txttrnNo == null) {
        break missingId;
      }

      return new ComplaintStatusCustomRowBinding((RelativeLayout) rootView, cId, cType, cardTable2,
          cdate, description, reply, status, txttrnNo);
    }
    // Example: a row layout missing only status passes the lookups from c_id through reply, so id
    // equals R.id.status and the message names it; txttrnNo is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
