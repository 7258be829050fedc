/*
 * Binds the changemobno view tree and exposes a ScrollView, a button, a TextInputLayout and three
 * EditTexts as final fields. Either inflate overload ends in bind, which resolves the six ids in
 * order. bind builds the object only when all are found, and otherwise throws with the first
 * missing id.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class ChangemobnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Scroll is a child found by id, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnChangemobno;

  /**
   * Held as a TextInputLayout, a separate view from the smspin EditText.
   */
  @NonNull
  public final TextInputLayout changemobSmspin;

  @NonNull
  public final EditText newmobno;

  @NonNull
  public final EditText oldmobno;

  @NonNull
  public final EditText smspin;

  private ChangemobnoBinding(@NonNull LinearLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnChangemobno, @NonNull TextInputLayout changemobSmspin,
      @NonNull EditText newmobno, @NonNull EditText oldmobno, @NonNull EditText smspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnChangemobno = btnChangemobno;
    this.changemobSmspin = changemobSmspin;
    this.newmobno = newmobno;
    this.oldmobno = oldmobno;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangemobnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangemobnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can supply layout params while the returned view stays the
    // layout's own root. addView below does the attaching.
    View root = inflater.inflate(R.layout.changemobno, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangemobnoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order matters only for the error: the first null among these six lookups ends the
      // block and is the one reported.
      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn_changemobno;
      Button btnChangemobno = ViewBindings.findChildViewById(rootView, id);
      if (btnChangemobno == null) {
        break missingId;
      }

      id = R.id.changemob_smspin;
      TextInputLayout changemobSmspin = ViewBindings.findChildViewById(rootView, id);
      if (changemobSmspin == null) {
        break missingId;
      }

      id = R.id.newmobno;
      EditText newmobno = ViewBindings.findChildViewById(rootView, id);
      if (newmobno == null) {
        break missingId;
      }

      id = R.id.oldmobno;
      EditText oldmobno = ViewBindings.findChildViewById(rootView, id);
      if (oldmobno == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ChangemobnoBinding((LinearLayout) rootView, Scroll, btnChangemobno, changemobSmspin,
          newmobno, oldmobno, smspin);
    }
    // getResourceName gives the full resource name of the failed id. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
