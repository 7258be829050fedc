/*
 * Gives typed access to the views of the dthactivation_connection layout under a ScrollView root:
 * five spinners, a radio group with five radio buttons, four text views, a LinearLayout and a
 * button. inflate creates the layout and passes its root to bind; bind may also be called directly
 * on an already inflated root. bind looks up seventeen views in a fixed order and either returns a
 * binding holding all of them or throws on the first one it cannot find. The binding keeps the
 * references for its lifetime and getRoot hands back the bound root.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class DthactivationConnectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner boxType;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Spinner connectionType;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final RadioButton five;

  @NonNull
  public final RadioButton four;

  @NonNull
  public final Spinner languange;

  @NonNull
  public final RadioGroup noofconnection;

  @NonNull
  public final TextView oamount;

  @NonNull
  public final TextView odisc;

  @NonNull
  public final TextView offer;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final Spinner offerPack;

  @NonNull
  public final RadioButton one;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final RadioButton three;

  @NonNull
  public final RadioButton two;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DthactivationConnectionBinding(@NonNull ScrollView rootView, @NonNull Spinner boxType,
      @NonNull Button btnNext, @NonNull Spinner connectionType, @NonNull TextView editproFirm,
      @NonNull RadioButton five, @NonNull RadioButton four, @NonNull Spinner languange,
      @NonNull RadioGroup noofconnection, @NonNull TextView oamount, @NonNull TextView odisc,
      @NonNull TextView offer, @NonNull LinearLayout offerLayout, @NonNull Spinner offerPack,
      @NonNull RadioButton one, @NonNull Spinner oprList, @NonNull RadioButton three,
      @NonNull RadioButton two) {
    this.rootView = rootView;
    this.boxType = boxType;
    this.btnNext = btnNext;
    this.connectionType = connectionType;
    this.editproFirm = editproFirm;
    this.five = five;
    this.four = four;
    this.languange = languange;
    this.noofconnection = noofconnection;
    this.oamount = oamount;
    this.odisc = odisc;
    this.offer = offer;
    this.offerLayout = offerLayout;
    this.offerPack = offerPack;
    this.one = one;
    this.oprList = oprList;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DthactivationConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthactivationConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: passing true would make inflate return the parent, and bind
    // would then search the parent instead of the layout root; attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dthactivation_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthactivationConnectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw, so no binding is ever built
    // with a null field; id is updated before each lookup so the error reports the exact view that
    // failed.
    missingId: {
      id = R.id.boxType;
      Spinner boxType = ViewBindings.findChildViewById(rootView, id);
      if (boxType == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.connectionType;
      Spinner connectionType = ViewBindings.findChildViewById(rootView, id);
      if (connectionType == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.five;
      RadioButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      RadioButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      // The lookup uses R.id.languange spelled exactly as generated; renaming the id in the layout
      // removes that R field and this line stops compiling.
      id = R.id.languange;
      Spinner languange = ViewBindings.findChildViewById(rootView, id);
      if (languange == null) {
        break missingId;
      }

      // The group and its five buttons are checked one by one; a layout that drops any single
      // radio button fails here even if the group is present.
      id = R.id.noofconnection;
      RadioGroup noofconnection = ViewBindings.findChildViewById(rootView, id);
      if (noofconnection == null) {
        break missingId;
      }

      id = R.id.oamount;
      TextView oamount = ViewBindings.findChildViewById(rootView, id);
      if (oamount == null) {
        break missingId;
      }

      id = R.id.odisc;
      TextView odisc = ViewBindings.findChildViewById(rootView, id);
      if (odisc == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerPack;
      Spinner offerPack = ViewBindings.findChildViewById(rootView, id);
      if (offerPack == null) {
        break missingId;
      }

      id = R.id.one;
      RadioButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oprList;
      Spinner oprList = ViewBindings.findChildViewById(rootView, id);
      if (oprList == null) {
        break missingId;
      }

      id = R.id.three;
      RadioButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new DthactivationConnectionBinding((ScrollView) rootView, boxType, btnNext,
          connectionType, editproFirm, five, four, languange, noofconnection, oamount, odisc, offer,
          offerLayout, offerPack, one, oprList, three, two);
    }
    // Example: if boxType, btnNext and connectionType are found but editproFirm is not, id still
    // holds R.id.editpro_firm and the message ends with id/editpro_firm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
