/*
 * Binds the complaint_status layout, whose root is a LinearLayout, to typed fields for its scroll
 * container, button, checkbox, text input wrapper, edit field and date text. Callers get an
 * instance through inflate or bind, and inflate only inflates and then hands off to bind. bind
 * looks up six children by id in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. The root itself is exposed twice, as rootView and as relvMain.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class ComplaintStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnCstatus;

  @NonNull
  public final CheckBox chknotRem;

  @NonNull
  public final TextInputLayout cid;

  @NonNull
  public final EditText complaintId;

  /**
   * The same object as the root view; bind fills it by a cast rather than a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout relvMain;

  @NonNull
  public final TextView setstatusdate;

  private ComplaintStatusBinding(@NonNull LinearLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnCstatus, @NonNull CheckBox chknotRem, @NonNull TextInputLayout cid,
      @NonNull EditText complaintId, @NonNull LinearLayout relvMain,
      @NonNull TextView setstatusdate) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnCstatus = btnCstatus;
    this.chknotRem = chknotRem;
    this.cid = cid;
    this.complaintId = complaintId;
    this.relvMain = relvMain;
    this.setstatusdate = setstatusdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies LayoutParams for the root's layout attributes. Adding to
    // it is a separate step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.complaint_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn_cstatus;
      Button btnCstatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCstatus == null) {
        break missingId;
      }

      id = R.id.chknotRem;
      CheckBox chknotRem = ViewBindings.findChildViewById(rootView, id);
      if (chknotRem == null) {
        break missingId;
      }

      id = R.id.cid;
      TextInputLayout cid = ViewBindings.findChildViewById(rootView, id);
      if (cid == null) {
        break missingId;
      }

      id = R.id.complaint_id;
      EditText complaintId = ViewBindings.findChildViewById(rootView, id);
      if (complaintId == null) {
        break missingId;
      }

      // Taken from the root by cast, not through findChildViewById, which searches below the root.
      // A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout relvMain = (LinearLayout) rootView;

      id = R.id.setstatusdate;
      TextView setstatusdate = ViewBindings.findChildViewById(rootView, id);
      if (setstatusdate == null) {
        break missingId;
      }

      return new ComplaintStatusBinding((LinearLayout) rootView, Scroll, btnCstatus, chknotRem, cid,
          complaintId, relvMain, setstatusdate);
    }
    // id still holds the lookup that failed. For example, if complaint_id is absent, Scroll,
    // btn_cstatus, chknotRem and cid were found, id equals R.id.complaint_id, and the exception
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
