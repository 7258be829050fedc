/*
 * Binds the memberledger layout, with its ScrollView root and seven required descendants that are
 * found by ID. Either inflate overload inflates the layout and passes the root to bind. bind
 * checks the views one at a time and either builds the binding or throws a NullPointerException
 * carrying the name of the first absent ID. The root is reachable both through getRoot and through
 * frameMember1.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class MemberledgerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button btn;

  /**
   * This is the root ScrollView itself, not a separate child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ScrollView frameMember1;

  @NonNull
  public final TextView setLedgerFromdate;

  @NonNull
  public final TextView setLedgerTodate;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  private MemberledgerBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button btn,
      @NonNull ScrollView frameMember1, @NonNull TextView setLedgerFromdate,
      @NonNull TextView setLedgerTodate, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.btn = btn;
    this.frameMember1 = frameMember1;
    this.setLedgerFromdate = setLedgerFromdate;
    this.setLedgerTodate = setLedgerTodate;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it. Attaching is done by
    // addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.memberledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If several IDs are absent, only the earliest one in this
      // sequence is reported.
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root is cast, not looked up. Because the cast comes after two lookups, a missing
      // autoCompleteTextView1 or btn is reported before a wrong root type could raise
      // ClassCastException.
      ScrollView frameMember1 = (ScrollView) rootView;

      id = R.id.setLedgerFromdate;
      TextView setLedgerFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setLedgerFromdate == null) {
        break missingId;
      }

      id = R.id.setLedgerTodate;
      TextView setLedgerTodate = ViewBindings.findChildViewById(rootView, id);
      if (setLedgerTodate == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      return new MemberledgerBinding((ScrollView) rootView, autoCompleteTextView1, btn,
          frameMember1, setLedgerFromdate, setLedgerTodate, tableRow2, tableRow3, tableRow4);
    }
    // id holds the ID that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
