/*
 * Binds a layout that has no child lookups: the root, a LinearLayout, is the only view exposed.
 * Its getRoot and its linLay field both hold that same root object.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevik.R;

public final class SplashactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linLay;

  private SplashactivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLay) {
    this.rootView = rootView;
    this.linLay = linLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splashactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashactivityBinding bind(@NonNull View rootView) {
    // bind does no lookup that would dereference rootView, and casting null succeeds in Java.
    // Without this check, a null input would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linLay is the root view itself, not a child, so this cast and the one on the next line yield
    // the same object.
    LinearLayout linLay = (LinearLayout) rootView;

    return new SplashactivityBinding((LinearLayout) rootView, linLay);
  }
}
