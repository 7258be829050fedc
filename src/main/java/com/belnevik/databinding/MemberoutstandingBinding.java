/*
 * Binds the memberoutstanding layout: a LinearLayout root containing a ListView, an inner
 * LinearLayout and a TextView, all required. Both inflate overloads funnel into bind. bind finds
 * the three views by ID in turn and either constructs the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class MemberoutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listMoutstanding;

  /**
   * outstandinglayout is its own LinearLayout, found by ID beneath the root, so it is a different
   * object from getRoot().
   */
  @NonNull
  public final LinearLayout outstandinglayout;

  @NonNull
  public final TextView txtTtloutstanding;

  private MemberoutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listMoutstanding, @NonNull LinearLayout outstandinglayout,
      @NonNull TextView txtTtloutstanding) {
    this.rootView = rootView;
    this.listMoutstanding = listMoutstanding;
    this.outstandinglayout = outstandinglayout;
    this.txtTtloutstanding = txtTtloutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.memberoutstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberoutstandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listMoutstanding;
      ListView listMoutstanding = ViewBindings.findChildViewById(rootView, id);
      if (listMoutstanding == null) {
        break missingId;
      }

      // This lookup runs only if listMoutstanding was found, so a missing list hides any problem
      // with this ID.
      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandinglayout == null) {
        break missingId;
      }

      id = R.id.txt_ttloutstanding;
      TextView txtTtloutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtTtloutstanding == null) {
        break missingId;
      }

      return new MemberoutstandingBinding((LinearLayout) rootView, listMoutstanding,
          outstandinglayout, txtTtloutstanding);
    }
    // The message carries the resource name of whichever of the three IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
