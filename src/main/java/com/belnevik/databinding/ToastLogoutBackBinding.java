/*
 * Holds six required views from a layout whose root is a RelativeLayout: two Buttons, an
 * ImageView, a LinearLayout, a nested RelativeLayout and a TextView. The inflate overloads create
 * the tree and pass it to bind. bind searches the descendants of the root in declaration order and
 * either builds the binding from all six views or throws a NullPointerException naming the first
 * id it failed to find.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class ToastLogoutBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout linear1;

  /**
   * This RelativeLayout is found among the descendants of the root, so it is a different view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView txtErrormsg;

  private ToastLogoutBackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView errorIcon, @NonNull LinearLayout linear1,
      @NonNull RelativeLayout relative, @NonNull TextView txtErrormsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.errorIcon = errorIcon;
    this.linear1 = linear1;
    this.relative = relative;
    this.txtErrormsg = txtErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLogoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLogoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout parameters can be created for that
    // container. Adding the view to parent is left to the branch below, which dereferences parent.
    View root = inflater.inflate(R.layout.toast_logout_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLogoutBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_cancel, btn_ok, error_icon, linear1, relative, txt_errormsg. id is
    // overwritten before each one, so on a break it names the view that was being sought.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.relative;
      // The search does not check where relative sits in the tree. A matching id anywhere below
      // the root satisfies it.
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.txt_errormsg;
      TextView txtErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrormsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every lookup has succeeded.
      return new ToastLogoutBackBinding((RelativeLayout) rootView, btnCancel, btnOk, errorIcon,
          linear1, relative, txtErrormsg);
    }
    // For a missing txt_errormsg the message ends with "com.belnevik:id/txt_errormsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
