/*
 * Binds the ps_aeps layout, whose root is a ScrollView, to typed references for the seventeen
 * child views the code requires. Callers either go through an inflate overload, which ends in
 * bind, or pass an already inflated root straight to bind. bind looks up every required id in a
 * fixed order and builds the binding only after all of the lookups succeed, so no public field of
 * a returned instance is null. The first missing view stops the lookups, and its resource name is
 * reported in a NullPointerException.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class PsAepsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot, which returns it typed as
   * ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is filled from one lookup in bind and is final, so it stays tied to
   * this one inflated tree for the life of the binding.
   */
  @NonNull
  public final Button aepsaddmoneyBtn;

  @NonNull
  public final AutoCompleteTextView bankList;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final LinearLayout llbank;

  @NonNull
  public final LinearLayout llcapturebutton;

  @NonNull
  public final EditText psetMobile;

  @NonNull
  public final EditText psetUid;

  @NonNull
  public final EditText psetWalletamount;

  @NonNull
  public final Spinner psserviceOption;

  @NonNull
  public final Spinner spTrntype;

  @NonNull
  public final TableRow trbankdetails;

  @NonNull
  public final TextView tvcustcap;

  @NonNull
  public final TextView txnaction;

  @NonNull
  public final TextView txnbank;

  @NonNull
  public final TextView txtMemberonboard;

  @NonNull
  public final TextView txtUpdateLocation;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has produced a
   * view; the arguments follow the same order as the lookups.
   */
  private PsAepsBinding(@NonNull ScrollView rootView, @NonNull Button aepsaddmoneyBtn,
      @NonNull AutoCompleteTextView bankList, @NonNull Button buttonConfirm,
      @NonNull TableLayout cardTable2, @NonNull LinearLayout llbank,
      @NonNull LinearLayout llcapturebutton, @NonNull EditText psetMobile,
      @NonNull EditText psetUid, @NonNull EditText psetWalletamount,
      @NonNull Spinner psserviceOption, @NonNull Spinner spTrntype,
      @NonNull TableRow trbankdetails, @NonNull TextView tvcustcap, @NonNull TextView txnaction,
      @NonNull TextView txnbank, @NonNull TextView txtMemberonboard,
      @NonNull TextView txtUpdateLocation) {
    this.rootView = rootView;
    this.aepsaddmoneyBtn = aepsaddmoneyBtn;
    this.bankList = bankList;
    this.buttonConfirm = buttonConfirm;
    this.cardTable2 = cardTable2;
    this.llbank = llbank;
    this.llcapturebutton = llcapturebutton;
    this.psetMobile = psetMobile;
    this.psetUid = psetUid;
    this.psetWalletamount = psetWalletamount;
    this.psserviceOption = psserviceOption;
    this.spTrntype = spTrntype;
    this.trbankdetails = trbankdetails;
    this.tvcustcap = tvcustcap;
    this.txnaction = txnaction;
    this.txnbank = txnbank;
    this.txtMemberonboard = txtMemberonboard;
    this.txtUpdateLocation = txtUpdateLocation;
  }

  /**
   * Hands back the root that bind received, so repeated calls return the identical view and never
   * inflate again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root are not applied and
   * nothing is attached.
   */
  @NonNull
  public static PsAepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsAepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets
    // LayoutParams suited to that parent type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ps_aeps, parent, false);
    // When attachToParent is true, parent must be non-null, and the root is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing itself and accepts a root from any source, as long as it is a ScrollView
   * holding all seventeen ids.
   */
  @NonNull
  public static PsAepsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception code; if several ids are missing only the first in this order is
    // reported, so with both bankList and llbank absent the message names bankList.
    missingId: {
      id = R.id.aepsaddmoney_btn;
      Button aepsaddmoneyBtn = ViewBindings.findChildViewById(rootView, id);
      if (aepsaddmoneyBtn == null) {
        break missingId;
      }

      id = R.id.bankList;
      AutoCompleteTextView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.llbank;
      LinearLayout llbank = ViewBindings.findChildViewById(rootView, id);
      if (llbank == null) {
        break missingId;
      }

      id = R.id.llcapturebutton;
      LinearLayout llcapturebutton = ViewBindings.findChildViewById(rootView, id);
      if (llcapturebutton == null) {
        break missingId;
      }

      id = R.id.pset_mobile;
      EditText psetMobile = ViewBindings.findChildViewById(rootView, id);
      if (psetMobile == null) {
        break missingId;
      }

      id = R.id.pset_uid;
      EditText psetUid = ViewBindings.findChildViewById(rootView, id);
      if (psetUid == null) {
        break missingId;
      }

      id = R.id.pset_walletamount;
      EditText psetWalletamount = ViewBindings.findChildViewById(rootView, id);
      if (psetWalletamount == null) {
        break missingId;
      }

      id = R.id.psserviceOption;
      Spinner psserviceOption = ViewBindings.findChildViewById(rootView, id);
      if (psserviceOption == null) {
        break missingId;
      }

      id = R.id.sp_trntype;
      Spinner spTrntype = ViewBindings.findChildViewById(rootView, id);
      if (spTrntype == null) {
        break missingId;
      }

      id = R.id.trbankdetails;
      TableRow trbankdetails = ViewBindings.findChildViewById(rootView, id);
      if (trbankdetails == null) {
        break missingId;
      }

      id = R.id.tvcustcap;
      TextView tvcustcap = ViewBindings.findChildViewById(rootView, id);
      if (tvcustcap == null) {
        break missingId;
      }

      id = R.id.txnaction;
      TextView txnaction = ViewBindings.findChildViewById(rootView, id);
      if (txnaction == null) {
        break missingId;
      }

      id = R.id.txnbank;
      TextView txnbank = ViewBindings.findChildViewById(rootView, id);
      if (txnbank == null) {
        break missingId;
      }

      id = R.id.txt_memberonboard;
      TextView txtMemberonboard = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberonboard == null) {
        break missingId;
      }

      id = R.id.txt_update_location;
      TextView txtUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView, even
      // when every child was found.
      return new PsAepsBinding((ScrollView) rootView, aepsaddmoneyBtn, bankList, buttonConfirm,
          cardTable2, llbank, llcapturebutton, psetMobile, psetUid, psetWalletamount,
          psserviceOption, spTrntype, trbankdetails, tvcustcap, txnaction, txnbank,
          txtMemberonboard, txtUpdateLocation);
    }
    // getResourceName returns the full package:type/entry form of the id that failed, so the
    // message points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
