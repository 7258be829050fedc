/*
 * Binds the psaadharpay_report_row layout, rooted at a LinearLayout, to typed references for
 * twenty required child views. The inflate overloads create the view tree and always finish in
 * bind; bind can also wrap a tree that was inflated elsewhere. bind resolves the ids one at a time
 * in a fixed order, and only after the last lookup succeeds does it call the private constructor.
 * A missing id ends the lookups and turns into a NullPointerException that carries that id's
 * resource name, so a returned binding never holds a null view.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class PsaadharpayReportRowBinding implements ViewBinding {
  /**
   * Root of the row layout, given out only through getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one view from a single bind lookup; the TableRow fields and the
   * TextView fields are looked up separately, so a row and the text inside it are two independent
   * references.
   */
  @NonNull
  public final TextView adharno;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout discLayout;

  @NonNull
  public final TextView discP;

  @NonNull
  public final TextView discR;

  @NonNull
  public final TextView status;

  @NonNull
  public final TableRow trCardno;

  @NonNull
  public final TableRow traadharno;

  @NonNull
  public final TableRow trbankacc;

  @NonNull
  public final TableRow trbnm;

  @NonNull
  public final TableRow trdisc;

  @NonNull
  public final TextView trnAadharno;

  @NonNull
  public final TextView trnAbbal;

  @NonNull
  public final TextView trnAmt;

  @NonNull
  public final TextView trnCustMob;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnId;

  @NonNull
  public final TextView trnRrn;

  @NonNull
  public final TextView txtCardno;

  /**
   * Private constructor that only stores the views; bind is its only caller, and it runs only
   * after all twenty lookups have succeeded.
   */
  private PsaadharpayReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView adharno,
      @NonNull TextView bankName, @NonNull Button btnPrint, @NonNull LinearLayout discLayout,
      @NonNull TextView discP, @NonNull TextView discR, @NonNull TextView status,
      @NonNull TableRow trCardno, @NonNull TableRow traadharno, @NonNull TableRow trbankacc,
      @NonNull TableRow trbnm, @NonNull TableRow trdisc, @NonNull TextView trnAadharno,
      @NonNull TextView trnAbbal, @NonNull TextView trnAmt, @NonNull TextView trnCustMob,
      @NonNull TextView trnDate, @NonNull TextView trnId, @NonNull TextView trnRrn,
      @NonNull TextView txtCardno) {
    this.rootView = rootView;
    this.adharno = adharno;
    this.bankName = bankName;
    this.btnPrint = btnPrint;
    this.discLayout = discLayout;
    this.discP = discP;
    this.discR = discR;
    this.status = status;
    this.trCardno = trCardno;
    this.traadharno = traadharno;
    this.trbankacc = trbankacc;
    this.trbnm = trbnm;
    this.trdisc = trdisc;
    this.trnAadharno = trnAadharno;
    this.trnAbbal = trnAbbal;
    this.trnAmt = trnAmt;
    this.trnCustMob = trnCustMob;
    this.trnDate = trnDate;
    this.trnId = trnId;
    this.trnRrn = trnRrn;
    this.txtCardno = txtCardno;
  }

  /**
   * Returns the root stored at construction, the same object passed into bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root's layout_* attributes are dropped and nothing is attached.
   */
  @NonNull
  public static PsaadharpayReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsaadharpayReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent serves only to produce matching LayoutParams
    // for the root, and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.psaadharpay_report_row, parent, false);
    // With attachToParent true, the root is appended to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind happen after any attach, so a failed bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, provided it is a LinearLayout and contains every one of the
   * twenty ids somewhere below it.
   */
  @NonNull
  public static PsaadharpayReportRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Every lookup that returns null jumps out of this block, skipping the constructor call, and
    // the id variable still holds the failed id; when several are absent only the earliest in this
    // order is reported, so a layout without both disc_layout and trn_rrn reports disc_layout.
    missingId: {
      id = R.id.adharno;
      TextView adharno = ViewBindings.findChildViewById(rootView, id);
      if (adharno == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.disc_layout;
      LinearLayout discLayout = ViewBindings.findChildViewById(rootView, id);
      if (discLayout == null) {
        break missingId;
      }

      // disc_P and disc_R are separate ids and separate lookups, so each must be present on its
      // own.
      id = R.id.disc_P;
      TextView discP = ViewBindings.findChildViewById(rootView, id);
      if (discP == null) {
        break missingId;
      }

      id = R.id.disc_R;
      TextView discR = ViewBindings.findChildViewById(rootView, id);
      if (discR == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tr_cardno;
      TableRow trCardno = ViewBindings.findChildViewById(rootView, id);
      if (trCardno == null) {
        break missingId;
      }

      id = R.id.traadharno;
      TableRow traadharno = ViewBindings.findChildViewById(rootView, id);
      if (traadharno == null) {
        break missingId;
      }

      id = R.id.trbankacc;
      TableRow trbankacc = ViewBindings.findChildViewById(rootView, id);
      if (trbankacc == null) {
        break missingId;
      }

      id = R.id.trbnm;
      TableRow trbnm = ViewBindings.findChildViewById(rootView, id);
      if (trbnm == null) {
        break missingId;
      }

      id = R.id.trdisc;
      TableRow trdisc = ViewBindings.findChildViewById(rootView, id);
      if (trdisc == null) {
        break missingId;
      }

      id = R.id.trn_aadharno;
      TextView trnAadharno = ViewBindings.findChildViewById(rootView, id);
      if (trnAadharno == null) {
        break missingId;
      }

      id = R.id.trn_abbal;
      TextView trnAbbal = ViewBindings.findChildViewById(rootView, id);
      if (trnAbbal == null) {
        break missingId;
      }

      id = R.id.trn_amt;
      TextView trnAmt = ViewBindings.findChildViewById(rootView, id);
      if (trnAmt == null) {
        break missingId;
      }

      id = R.id.trn_custMob;
      TextView trnCustMob = ViewBindings.findChildViewById(rootView, id);
      if (trnCustMob == null) {
        break missingId;
      }

      id = R.id.trn_date;
      TextView trnDate = ViewBindings.findChildViewById(rootView, id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.trn_id;
      TextView trnId = ViewBindings.findChildViewById(rootView, id);
      if (trnId == null) {
        break missingId;
      }

      id = R.id.trn_rrn;
      TextView trnRrn = ViewBindings.findChildViewById(rootView, id);
      if (trnRrn == null) {
        break missingId;
      }

      id = R.id.txt_cardno;
      TextView txtCardno = ViewBindings.findChildViewById(rootView, id);
      if (txtCardno == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given something other than a
      // LinearLayout, even after every child lookup succeeded.
      return new PsaadharpayReportRowBinding((LinearLayout) rootView, adharno, bankName, btnPrint,
          discLayout, discP, discR, status, trCardno, traadharno, trbankacc, trbnm, trdisc,
          trnAadharno, trnAbbal, trnAmt, trnCustMob, trnDate, trnId, trnRrn, txtCardno);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
