/*
 * Binds the trl_child_item layout, rooted in a RelativeLayout, to two buttons, two linear layouts
 * and ten text views. Both inflate overloads inflate that layout and hand the result to bind. bind
 * looks up fourteen child ids one after another and builds the binding only if every lookup
 * returns a view. The first id that cannot be found ends binding with an exception that carries
 * its resource name. The field layout_2 is filled from the id named layout, not from an id
 * matching the field name.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class TrlChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btntopup;

  @NonNull
  public final Button downloadReceipt;

  /**
   * Bound from R.id.layout in bind, so renaming that layout id means changing that lookup, not one
   * named after this field.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView trlAmount;

  @NonNull
  public final TextView trlBankValue;

  @NonNull
  public final TextView trlDate;

  @NonNull
  public final TextView trlDiscper;

  @NonNull
  public final TextView trlDiscrs;

  @NonNull
  public final TextView trlMcode;

  @NonNull
  public final TextView trlOid;

  @NonNull
  public final TextView trlPmode;

  @NonNull
  public final TextView trlTopup;

  @NonNull
  public final TextView trlWallet;

  /**
   * Private: only bind creates instances, after it has checked every view for null.
   */
  private TrlChildItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btntopup,
      @NonNull Button downloadReceipt, @NonNull LinearLayout layout_2,
      @NonNull LinearLayout layout1, @NonNull TextView trlAmount, @NonNull TextView trlBankValue,
      @NonNull TextView trlDate, @NonNull TextView trlDiscper, @NonNull TextView trlDiscrs,
      @NonNull TextView trlMcode, @NonNull TextView trlOid, @NonNull TextView trlPmode,
      @NonNull TextView trlTopup, @NonNull TextView trlWallet) {
    this.rootView = rootView;
    this.btntopup = btntopup;
    this.downloadReceipt = downloadReceipt;
    this.layout_2 = layout_2;
    this.layout1 = layout1;
    this.trlAmount = trlAmount;
    this.trlBankValue = trlBankValue;
    this.trlDate = trlDate;
    this.trlDiscper = trlDiscper;
    this.trlDiscrs = trlDiscrs;
    this.trlMcode = trlMcode;
    this.trlOid = trlOid;
    this.trlPmode = trlPmode;
    this.trlTopup = trlTopup;
    this.trlWallet = trlWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrlChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrlChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by addView below, which throws
    // NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.trl_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrlChildItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the exception reports the first missing
    // view; with btntopup present but download_receipt absent, id equals R.id.download_receipt
    // when the block is left.
    int id;
    missingId: {
      id = R.id.btntopup;
      Button btntopup = ViewBindings.findChildViewById(rootView, id);
      if (btntopup == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      Button downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.layout;
      // Generic lookup: a view with this id that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view exception.
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.trl_amount;
      TextView trlAmount = ViewBindings.findChildViewById(rootView, id);
      if (trlAmount == null) {
        break missingId;
      }

      id = R.id.trl_bankValue;
      TextView trlBankValue = ViewBindings.findChildViewById(rootView, id);
      if (trlBankValue == null) {
        break missingId;
      }

      id = R.id.trl_date;
      TextView trlDate = ViewBindings.findChildViewById(rootView, id);
      if (trlDate == null) {
        break missingId;
      }

      id = R.id.trl_discper;
      TextView trlDiscper = ViewBindings.findChildViewById(rootView, id);
      if (trlDiscper == null) {
        break missingId;
      }

      id = R.id.trl_discrs;
      TextView trlDiscrs = ViewBindings.findChildViewById(rootView, id);
      if (trlDiscrs == null) {
        break missingId;
      }

      id = R.id.trl_mcode;
      TextView trlMcode = ViewBindings.findChildViewById(rootView, id);
      if (trlMcode == null) {
        break missingId;
      }

      id = R.id.trl_oid;
      TextView trlOid = ViewBindings.findChildViewById(rootView, id);
      if (trlOid == null) {
        break missingId;
      }

      id = R.id.trl_pmode;
      TextView trlPmode = ViewBindings.findChildViewById(rootView, id);
      if (trlPmode == null) {
        break missingId;
      }

      id = R.id.trl_topup;
      TextView trlTopup = ViewBindings.findChildViewById(rootView, id);
      if (trlTopup == null) {
        break missingId;
      }

      id = R.id.trl_wallet;
      TextView trlWallet = ViewBindings.findChildViewById(rootView, id);
      if (trlWallet == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TrlChildItemBinding((RelativeLayout) rootView, btntopup, downloadReceipt, layout_2,
          layout1, trlAmount, trlBankValue, trlDate, trlDiscper, trlDiscrs, trlMcode, trlOid,
          trlPmode, trlTopup, trlWallet);
    }
    // Reached only through a break; getResourceName converts id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
