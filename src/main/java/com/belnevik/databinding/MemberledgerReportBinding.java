/*
 * Binds the memberledger_report layout: a LinearLayout root holding one required ListView,
 * listmLedger. inflate builds the hierarchy and hands the root to bind. bind either returns the
 * binding or throws a NullPointerException naming the absent ID.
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

public final class MemberledgerReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listmLedger;

  private MemberledgerReportBinding(@NonNull LinearLayout rootView, @NonNull ListView listmLedger) {
    this.rootView = rootView;
    this.listmLedger = listmLedger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. addView below attaches the root,
    // and only when asked.
    View root = inflater.inflate(R.layout.memberledger_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listmLedger;
      // findChildViewById searches the root's children, so the list must sit below the root, not
      // be the root.
      ListView listmLedger = ViewBindings.findChildViewById(rootView, id);
      if (listmLedger == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MemberledgerReportBinding((LinearLayout) rootView, listmLedger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
