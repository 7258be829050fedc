/*
 * Binds a layout whose root is a LinearLayout and exposes six views. One of them, relvMain, is the
 * root itself. The others are a TextView, a ScrollView, an AutoCompleteTextView, a Button and a
 * Spinner, all found by id below the root. The inflate overloads end in bind, which fills every
 * field or throws a NullPointerException for the first id it cannot find.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class TopupreceivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FromToDate;

  /**
   * Unlike the Scroll field in a binding whose root is a ScrollView, this one is found among the
   * descendants and is not the root.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView2;

  @NonNull
  public final Button btnLedgerSubmit;

  /**
   * Holds the same object as rootView. bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout relvMain;

  @NonNull
  public final Spinner trStatus;

  private TopupreceivelistBinding(@NonNull LinearLayout rootView, @NonNull TextView FromToDate,
      @NonNull ScrollView Scroll, @NonNull AutoCompleteTextView autoCompleteTextView2,
      @NonNull Button btnLedgerSubmit, @NonNull LinearLayout relvMain, @NonNull Spinner trStatus) {
    this.rootView = rootView;
    this.FromToDate = FromToDate;
    this.Scroll = Scroll;
    this.autoCompleteTextView2 = autoCompleteTextView2;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.relvMain = relvMain;
    this.trStatus = trStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceivelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned on its own for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters, and attachment is handled by the
    // branch below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.topupreceivelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceivelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run FromToDate, Scroll, autoCompleteTextView2, btn_ledgerSubmit, then
      // trStatus. The first failure decides which id is reported.
      id = R.id.FromToDate;
      TextView FromToDate = ViewBindings.findChildViewById(rootView, id);
      if (FromToDate == null) {
        break missingId;
      }

      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView2;
      AutoCompleteTextView autoCompleteTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView2 == null) {
        break missingId;
      }

      id = R.id.btn_ledgerSubmit;
      Button btnLedgerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLedgerSubmit == null) {
        break missingId;
      }

      // This cast does not change id, and it sits between two lookups. A root that is not a
      // LinearLayout but has all four earlier views fails here with a ClassCastException. If
      // FromToDate is missing, the missing-view exception is raised first.
      LinearLayout relvMain = (LinearLayout) rootView;

      id = R.id.trStatus;
      Spinner trStatus = ViewBindings.findChildViewById(rootView, id);
      if (trStatus == null) {
        break missingId;
      }

      // By this point both casts of rootView have succeeded, so the cast here cannot fail.
      return new TopupreceivelistBinding((LinearLayout) rootView, FromToDate, Scroll,
          autoCompleteTextView2, btnLedgerSubmit, relvMain, trStatus);
    }
    // For a missing trStatus the message ends with "com.belnevik:id/trStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
