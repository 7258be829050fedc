/*
 * Holds the card_item_topuplist view tree with its seven required TextViews as final fields, so a
 * card can be filled without repeated lookups. Both inflate overloads call bind. bind looks up the
 * seven ids in a fixed order and builds the object only when every one is found.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * Instances exist only through bind, so each field is non-null for the life of the object.
 */
public final class CardItemTopuplistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fname;

  @NonNull
  public final TextView oAmount;

  @NonNull
  public final TextView oDate;

  @NonNull
  public final TextView pmode;

  @NonNull
  public final TextView tamount;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView twallet;

  private CardItemTopuplistBinding(@NonNull RelativeLayout rootView, @NonNull TextView fname,
      @NonNull TextView oAmount, @NonNull TextView oDate, @NonNull TextView pmode,
      @NonNull TextView tamount, @NonNull TextView tdate, @NonNull TextView twallet) {
    this.rootView = rootView;
    this.fname = fname;
    this.oAmount = oAmount;
    this.oDate = oDate;
    this.pmode = pmode;
    this.tamount = tamount;
    this.tdate = tdate;
    this.twallet = twallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemTopuplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemTopuplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the inflated root as the value
    // bound below. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.card_item_topuplist, parent, false);
    // Only valid with a non-null parent; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemTopuplistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even when several are absent.
      id = R.id.fname;
      TextView fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.o_amount;
      TextView oAmount = ViewBindings.findChildViewById(rootView, id);
      if (oAmount == null) {
        break missingId;
      }

      id = R.id.o_date;
      TextView oDate = ViewBindings.findChildViewById(rootView, id);
      if (oDate == null) {
        break missingId;
      }

      id = R.id.pmode;
      TextView pmode = ViewBindings.findChildViewById(rootView, id);
      if (pmode == null) {
        break missingId;
      }

      id = R.id.tamount;
      TextView tamount = ViewBindings.findChildViewById(rootView, id);
      if (tamount == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.twallet;
      TextView twallet = ViewBindings.findChildViewById(rootView, id);
      if (twallet == null) {
        break missingId;
      }

      return new CardItemTopuplistBinding((RelativeLayout) rootView, fname, oAmount, oDate, pmode,
          tamount, tdate, twallet);
    }
    // Turns the numeric id into its full resource name for the exception message. getResourceName
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
