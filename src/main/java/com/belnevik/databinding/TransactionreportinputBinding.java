/*
 * Binds the transactionreportinput layout, rooted in a ScrollView, to a button, two spinners and
 * three text views. Both inflate overloads end in bind, which checks six child ids in order and
 * builds the binding only once all are found. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class TransactionreportinputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTrnreport;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final Spinner trnOperator;

  @NonNull
  public final Spinner trnStatus;

  @NonNull
  public final TextView txtSelOpr;

  /**
   * Private, so instances come only from bind, which has made sure every argument was found.
   */
  private TransactionreportinputBinding(@NonNull ScrollView rootView, @NonNull Button btnTrnreport,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate, @NonNull Spinner trnOperator,
      @NonNull Spinner trnStatus, @NonNull TextView txtSelOpr) {
    this.rootView = rootView;
    this.btnTrnreport = btnTrnreport;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.trnOperator = trnOperator;
    this.trnStatus = trnStatus;
    this.txtSelOpr = txtSelOpr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionreportinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionreportinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transactionreportinput, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionreportinputBinding bind(@NonNull View rootView) {
    // Holds the id under test. On a break it names the missing view: if trn_operator is absent,
    // the exception names trn_operator, even though the three earlier views were found.
    int id;
    missingId: {
      id = R.id.btn_trnreport;
      Button btnTrnreport = ViewBindings.findChildViewById(rootView, id);
      if (btnTrnreport == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.setTrnTodate;
      TextView setTrnTodate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnTodate == null) {
        break missingId;
      }

      id = R.id.trn_operator;
      // The lookup's type comes from the variable, so a view with this id that is not a Spinner
      // fails with a ClassCastException rather than the missing-view error.
      Spinner trnOperator = ViewBindings.findChildViewById(rootView, id);
      if (trnOperator == null) {
        break missingId;
      }

      id = R.id.trn_status;
      Spinner trnStatus = ViewBindings.findChildViewById(rootView, id);
      if (trnStatus == null) {
        break missingId;
      }

      id = R.id.txtSelOpr;
      TextView txtSelOpr = ViewBindings.findChildViewById(rootView, id);
      if (txtSelOpr == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ScrollView but has
      // every child fails with ClassCastException at this point.
      return new TransactionreportinputBinding((ScrollView) rootView, btnTrnreport, setTrnFromdate,
          setTrnTodate, trnOperator, trnStatus, txtSelOpr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
