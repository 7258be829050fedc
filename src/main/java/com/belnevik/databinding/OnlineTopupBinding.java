/*
 * Wraps the root RelativeLayout of R.layout.online_topup; no child views are bound, so bind only
 * checks for null and casts the root.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevik.R;

/**
 * A view binding class for the layout {@code R.layout.online_topup}.
 */
public final class OnlineTopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OnlineTopupBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.online_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineTopupBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check keeps a null root from being
    // stored, since casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineTopupBinding((RelativeLayout) rootView);
  }
}
