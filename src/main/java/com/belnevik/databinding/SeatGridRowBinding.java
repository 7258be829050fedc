/*
 * Binds the seat_grid_row layout to its RelativeLayout root, an ImageView and a TextView found by
 * id. The inflate overloads create the tree and end in bind. bind looks up the image first and
 * then the text, throws a NullPointerException naming the first id it cannot find, and only
 * otherwise builds the binding.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class SeatGridRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both child views come from bind lookups, so neither is null once the binding exists.
   */
  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final TextView myImageViewText;

  /**
   * Refers to the root RelativeLayout itself, the same object that getRoot returns, not a child
   * view.
   */
  @NonNull
  public final RelativeLayout relativelayout;

  private SeatGridRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView myImageView,
      @NonNull TextView myImageViewText, @NonNull RelativeLayout relativelayout) {
    this.rootView = rootView;
    this.myImageView = myImageView;
    this.myImageViewText = myImageViewText;
    this.relativelayout = relativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's LayoutParams; when attachToParent is true, parent must be
   * non-null, and the root is appended to it before bind.
   */
  @NonNull
  public static SeatGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatGridRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // With both ids absent, myImageView is the one named, since it is checked before
    // myImageViewText.
    missingId: {
      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.myImageViewText;
      TextView myImageViewText = ViewBindings.findChildViewById(rootView, id);
      if (myImageViewText == null) {
        break missingId;
      }

      // The id for this field is on the root, so the root is cast and reused rather than searched
      // for; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout relativelayout = (RelativeLayout) rootView;

      return new SeatGridRowBinding((RelativeLayout) rootView, myImageView, myImageViewText,
          relativelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
