/*
 * Binds the trl_customdialoglayout layout, rooted in a LinearLayout, to buttons, text views, an
 * edit text, a TextInputLayout and nested linear layouts. The inflate overloads inflate the layout
 * and pass it to bind. bind resolves ten child ids in a fixed order and throws, naming the first
 * one not found. The root LinearLayout is exposed twice, through getRoot and as the public field
 * customdialog.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class TrlCustomdialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amntLayout;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Not looked up by id; bind assigns the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final TextView dialogOid;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextInputLayout inputlayoutId;

  @NonNull
  public final EditText remarks;

  /**
   * Typed as TextView here; bind casts whatever view has the id topup_amnt in this layout to that
   * type.
   */
  @NonNull
  public final TextView topupAmnt;

  @NonNull
  public final TextView tryAmnt;

  @NonNull
  public final TextView tryId;

  private TrlCustomdialoglayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amntLayout, @NonNull Button btnAccept, @NonNull Button btnReject,
      @NonNull LinearLayout customdialog, @NonNull TextView dialogOid,
      @NonNull LinearLayout idLayout, @NonNull TextInputLayout inputlayoutId,
      @NonNull EditText remarks, @NonNull TextView topupAmnt, @NonNull TextView tryAmnt,
      @NonNull TextView tryId) {
    this.rootView = rootView;
    this.amntLayout = amntLayout;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.customdialog = customdialog;
    this.dialogOid = dialogOid;
    this.idLayout = idLayout;
    this.inputlayoutId = inputlayoutId;
    this.remarks = remarks;
    this.topupAmnt = topupAmnt;
    this.tryAmnt = tryAmnt;
    this.tryId = tryId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrlCustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrlCustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trl_customdialoglayout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrlCustomdialoglayoutBinding bind(@NonNull View rootView) {
    // Always names the last id tried, so after a break it identifies the missing view: a layout
    // without btnReject yields an exception naming btnReject once amntLayout and btnAccept were
    // found.
    int id;
    missingId: {
      id = R.id.amntLayout;
      LinearLayout amntLayout = ViewBindings.findChildViewById(rootView, id);
      if (amntLayout == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only after amntLayout, btnAccept and btnReject were found, and a
      // missing one of those is reported first.
      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.dialog_oid;
      TextView dialogOid = ViewBindings.findChildViewById(rootView, id);
      if (dialogOid == null) {
        break missingId;
      }

      id = R.id.idLayout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.inputlayoutId;
      TextInputLayout inputlayoutId = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutId == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.topup_amnt;
      TextView topupAmnt = ViewBindings.findChildViewById(rootView, id);
      if (topupAmnt == null) {
        break missingId;
      }

      id = R.id.try_amnt;
      TextView tryAmnt = ViewBindings.findChildViewById(rootView, id);
      if (tryAmnt == null) {
        break missingId;
      }

      id = R.id.try_id;
      TextView tryId = ViewBindings.findChildViewById(rootView, id);
      if (tryId == null) {
        break missingId;
      }

      // This second cast of the root matches the value stored in customdialog; both arguments
      // refer to the same view.
      return new TrlCustomdialoglayoutBinding((LinearLayout) rootView, amntLayout, btnAccept,
          btnReject, customdialog, dialogOid, idLayout, inputlayoutId, remarks, topupAmnt, tryAmnt,
          tryId);
    }
    // Converts the numeric id to its resource name, so the NullPointerException message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
