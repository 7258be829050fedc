/*
 * Binds the card_item_topupreceivelist view tree and exposes eight required TextViews as final
 * fields for filling one card. Either inflate overload leads into bind, which resolves the ids in
 * order. bind throws on the first missing one, and otherwise passes all eight views with the root
 * to the private constructor.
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
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class CardItemTopupreceivelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView oAmount;

  @NonNull
  public final TextView oDate;

  @NonNull
  public final TextView pmode;

  @NonNull
  public final TextView tamount;

  @NonNull
  public final TextView tby;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tstatus;

  @NonNull
  public final TextView twallet;

  private CardItemTopupreceivelistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView oAmount, @NonNull TextView oDate, @NonNull TextView pmode,
      @NonNull TextView tamount, @NonNull TextView tby, @NonNull TextView tdate,
      @NonNull TextView tstatus, @NonNull TextView twallet) {
    this.rootView = rootView;
    this.oAmount = oAmount;
    this.oDate = oDate;
    this.pmode = pmode;
    this.tamount = tamount;
    this.tby = tby;
    this.tdate = tdate;
    this.tstatus = tstatus;
    this.twallet = twallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the view to place in a container.
    return rootView;
  }

  @NonNull
  public static CardItemTopupreceivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemTopupreceivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, addView below does it, so
    // the bound view is the card root rather than the parent.
    View root = inflater.inflate(R.layout.card_item_topupreceivelist, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemTopupreceivelistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are fetched in the constructor's argument order. For example, if both tby and
      // tstatus are absent, only tby is reported, since the block exits at the first null.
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

      id = R.id.tby;
      TextView tby = ViewBindings.findChildViewById(rootView, id);
      if (tby == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tstatus;
      TextView tstatus = ViewBindings.findChildViewById(rootView, id);
      if (tstatus == null) {
        break missingId;
      }

      id = R.id.twallet;
      TextView twallet = ViewBindings.findChildViewById(rootView, id);
      if (twallet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new CardItemTopupreceivelistBinding((RelativeLayout) rootView, oAmount, oDate, pmode,
          tamount, tby, tdate, tstatus, twallet);
    }
    // Runs only after a break. id is the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
