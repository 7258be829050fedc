/*
 * Turns a layout with a LinearLayout root into an object holding typed references to its two
 * TextView children. Both inflate overloads build the view tree and pass it to bind, which looks
 * up each child by id and throws if one is absent; bind also works on a view inflated elsewhere.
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

public final class TrlDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trlAmount;

  @NonNull
  public final TextView trlFirm;

  private TrlDefaultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView trlAmount,
      @NonNull TextView trlFirm) {
    this.rootView = rootView;
    this.trlAmount = trlAmount;
    this.trlFirm = trlFirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrlDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrlDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the layout root, not the
    // parent; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.trl_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrlDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so when trl_firm is missing the break leaves R.id.trl_firm in id
    // and the message names that view.
    missingId: {
      id = R.id.trl_amount;
      TextView trlAmount = ViewBindings.findChildViewById(rootView, id);
      if (trlAmount == null) {
        break missingId;
      }

      id = R.id.trl_firm;
      TextView trlFirm = ViewBindings.findChildViewById(rootView, id);
      if (trlFirm == null) {
        break missingId;
      }

      return new TrlDefaultItemBinding((LinearLayout) rootView, trlAmount, trlFirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
