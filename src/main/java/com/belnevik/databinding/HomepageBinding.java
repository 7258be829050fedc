/*
 * Binds the homepage layout: a RelativeLayout root holding a bottom bar, a grid view and a footer
 * text view. inflate creates the tree, and bind resolves each child by id, throwing a
 * NullPointerException that names the first one missing. The private constructor only stores what
 * bind found.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class HomepageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomControlBar;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView homeFoter;

  @NonNull
  public final RelativeLayout rootLayout;

  private HomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomControlBar, @NonNull GridView gridView1,
      @NonNull TextView homeFoter, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomControlBar = bottomControlBar;
    this.gridView1 = gridView1;
    this.homeFoter = homeFoter;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so it takes layout params from it, but the inflater
    // never attaches it; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bottom_control_bar, gridView1, home_foter. id always holds the one just
    // searched, so the error reports the first failure in that order.
    missingId: {
      id = R.id.bottom_control_bar;
      LinearLayout bottomControlBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlBar == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.home_foter;
      TextView homeFoter = ViewBindings.findChildViewById(rootView, id);
      if (homeFoter == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is the root view itself, so it needs no null check, and
      // both fields refer to the same object. A root that is not a RelativeLayout fails this cast
      // with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new HomepageBinding((RelativeLayout) rootView, bottomControlBar, gridView1, homeFoter,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
