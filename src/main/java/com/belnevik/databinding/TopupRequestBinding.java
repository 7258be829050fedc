/*
 * Binds a layout whose root is a ScrollView and exposes fourteen views. One of them, Scroll, is
 * the root itself. The other thirteen are found by id below the root: EditTexts, Spinners, a
 * Button, RadioButtons, an ImageView, TextViews and LinearLayouts. The inflate overloads build the
 * tree and call bind, and bind either returns a binding with no null field or throws on the first
 * id it cannot find. Because the lookups search the whole subtree, bind does not check how the
 * views are nested relative to one another.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class TopupRequestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Spinner bankOption;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Spinner paymentOption;

  /**
   * Typed LinearLayout, and separate from the RadioGroup held in radioGroup1.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * bind does not check that this button and rdParent are children of radioGroup1; it only
   * requires that their ids exist below the root.
   */
  @NonNull
  public final RadioButton rdAdmin;

  @NonNull
  public final RadioButton rdParent;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final TextView txtProof1;

  @NonNull
  public final TextView txtbankOption;

  @NonNull
  public final LinearLayout uploadLayout;

  private TopupRequestBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull EditText amount, @NonNull Spinner bankOption, @NonNull Button buttonSubmit,
      @NonNull Spinner paymentOption, @NonNull LinearLayout radioGroup,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rdAdmin, @NonNull RadioButton rdParent,
      @NonNull ImageView receiptImage, @NonNull EditText remarks, @NonNull TextView txtProof1,
      @NonNull TextView txtbankOption, @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.amount = amount;
    this.bankOption = bankOption;
    this.buttonSubmit = buttonSubmit;
    this.paymentOption = paymentOption;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.rdAdmin = rdAdmin;
    this.rdParent = rdParent;
    this.receiptImage = receiptImage;
    this.remarks = remarks;
    this.txtProof1 = txtProof1;
    this.txtbankOption = txtbankOption;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no container, so the caller decides where the ScrollView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside the inflater would make it return parent instead of the new root, so
    // attachment is done separately. Calling this with attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.topup_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ScrollView fails here with a
      // ClassCastException before any id is tried. id is still unset at this point, which is
      // allowed because no break occurs before the first assignment.
      ScrollView Scroll = (ScrollView) rootView;

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bankOption;
      Spinner bankOption = ViewBindings.findChildViewById(rootView, id);
      if (bankOption == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.paymentOption;
      Spinner paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // radioGroup1 is looked up only after radioGroup succeeds. If radioGroup is missing, its id
      // is reported and radioGroup1 is never searched for.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rd_admin;
      RadioButton rdAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rdAdmin == null) {
        break missingId;
      }

      id = R.id.rd_parent;
      RadioButton rdParent = ViewBindings.findChildViewById(rootView, id);
      if (rdParent == null) {
        break missingId;
      }

      id = R.id.receipt_image;
      ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.txt_proof1;
      TextView txtProof1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProof1 == null) {
        break missingId;
      }

      id = R.id.txtbankOption;
      TextView txtbankOption = ViewBindings.findChildViewById(rootView, id);
      if (txtbankOption == null) {
        break missingId;
      }

      // upload_layout is the last lookup. Reaching the constructor means all thirteen ids were
      // found.
      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as Scroll, so the two fields point at
      // one view.
      return new TopupRequestBinding((ScrollView) rootView, Scroll, amount, bankOption, buttonSubmit,
          paymentOption, radioGroup, radioGroup1, rdAdmin, rdParent, receiptImage, remarks,
          txtProof1, txtbankOption, uploadLayout);
    }
    // The order of lookups decides which id is reported. If both amount and remarks are missing,
    // only "com.belnevik:id/amount" appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
