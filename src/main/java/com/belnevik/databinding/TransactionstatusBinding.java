/*
 * Binds the transactionstatus layout, rooted in a ScrollView, to a button, three edit texts and
 * two TextInputLayout wrappers. Callers inflate through either overload or bind an existing view.
 * bind resolves the six ids in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class TransactionstatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTrnstatus;

  @NonNull
  public final EditText trnCustMob;

  @NonNull
  public final EditText trnSmspin;

  @NonNull
  public final EditText trnno;

  /**
   * trnreportSmspin and trnstatusSmspin come from separate ids, and both must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout trnreportSmspin;

  @NonNull
  public final TextInputLayout trnstatusSmspin;

  private TransactionstatusBinding(@NonNull ScrollView rootView, @NonNull Button btnTrnstatus,
      @NonNull EditText trnCustMob, @NonNull EditText trnSmspin, @NonNull EditText trnno,
      @NonNull TextInputLayout trnreportSmspin, @NonNull TextInputLayout trnstatusSmspin) {
    this.rootView = rootView;
    this.btnTrnstatus = btnTrnstatus;
    this.trnCustMob = trnCustMob;
    this.trnSmspin = trnSmspin;
    this.trnno = trnno;
    this.trnreportSmspin = trnreportSmspin;
    this.trnstatusSmspin = trnstatusSmspin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added with addView when asked; the parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.transactionstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionstatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; the id variable
    // then still names the failed view for the exception below.
    missingId: {
      id = R.id.btn_trnstatus;
      Button btnTrnstatus = ViewBindings.findChildViewById(rootView, id);
      if (btnTrnstatus == null) {
        break missingId;
      }

      id = R.id.trn_custMob;
      EditText trnCustMob = ViewBindings.findChildViewById(rootView, id);
      if (trnCustMob == null) {
        break missingId;
      }

      id = R.id.trn_smspin;
      EditText trnSmspin = ViewBindings.findChildViewById(rootView, id);
      if (trnSmspin == null) {
        break missingId;
      }

      id = R.id.trnno;
      EditText trnno = ViewBindings.findChildViewById(rootView, id);
      if (trnno == null) {
        break missingId;
      }

      id = R.id.trnreport_smspin;
      // The view with this id must be a Material TextInputLayout or a subclass, or the assignment
      // throws ClassCastException.
      TextInputLayout trnreportSmspin = ViewBindings.findChildViewById(rootView, id);
      if (trnreportSmspin == null) {
        break missingId;
      }

      id = R.id.trnstatus_smspin;
      TextInputLayout trnstatusSmspin = ViewBindings.findChildViewById(rootView, id);
      if (trnstatusSmspin == null) {
        break missingId;
      }

      // All six lookups succeeded when control reaches here, so no @NonNull field receives null.
      return new TransactionstatusBinding((ScrollView) rootView, btnTrnstatus, trnCustMob,
          trnSmspin, trnno, trnreportSmspin, trnstatusSmspin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
