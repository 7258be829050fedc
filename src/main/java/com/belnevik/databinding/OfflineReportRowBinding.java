/*
 * Wraps an inflated R.layout.offline_report_row view tree and exposes its ten required child views
 * as typed final fields, so callers can read them without doing their own id lookups. Either
 * inflate method builds the tree from the layout and hands it to bind. bind finds each child by
 * id, stops at the first one that is absent and throws with that id's resource name. Only when all
 * ten are found does it call the private constructor, and because bind casts the root to
 * LinearLayout, the layout root must be of that type.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customfonts.CetAvenirLight;
import com.norvalia.customfonts.CtvAvenirBO;
import com.norvalia.customfonts.CtvAvenirBook;
import com.norvalia.customfonts.CtvAvenirMedium;
import com.belnevik.R;

/**
 * A view binding class for the row layout {@code R.layout.offline_report_row}.
 */
public final class OfflineReportRowBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same reference every time instead of looking
   * anything up again.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor from bind's lookups and is never null
   * afterwards, because bind throws rather than pass a null in.
   */
  @NonNull
  public final CtvAvenirMedium amount;

  @NonNull
  public final CtvAvenirBook billNo;

  @NonNull
  public final CtvAvenirBook custMobileno;

  @NonNull
  public final CtvAvenirBook custName;

  @NonNull
  public final CtvAvenirBO custNo;

  /**
   * The only plain Button in this row; the other bound children use the imported custom view
   * classes.
   */
  @NonNull
  public final Button downloadReceipt;

  @NonNull
  public final CetAvenirLight serviceName;

  @NonNull
  public final CtvAvenirBO status;

  @NonNull
  public final CtvAvenirBook trnDate;

  @NonNull
  public final CtvAvenirBook trnId;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private OfflineReportRowBinding(@NonNull LinearLayout rootView, @NonNull CtvAvenirMedium amount,
      @NonNull CtvAvenirBook billNo, @NonNull CtvAvenirBook custMobileno,
      @NonNull CtvAvenirBook custName, @NonNull CtvAvenirBO custNo, @NonNull Button downloadReceipt,
      @NonNull CetAvenirLight serviceName, @NonNull CtvAvenirBO status,
      @NonNull CtvAvenirBook trnDate, @NonNull CtvAvenirBook trnId) {
    this.rootView = rootView;
    this.amount = amount;
    this.billNo = billNo;
    this.custMobileno = custMobileno;
    this.custName = custName;
    this.custNo = custNo;
    this.downloadReceipt = downloadReceipt;
    this.serviceName = serviceName;
    this.status = status;
    this.trnDate = trnDate;
    this.trnId = trnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here; attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.offline_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReportRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each lookup so that, after a break, it
    // names exactly the child that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the throw after it, while the success path
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.amount;
      CtvAvenirMedium amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill_no;
      CtvAvenirBook billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.cust_mobileno;
      CtvAvenirBook custMobileno = ViewBindings.findChildViewById(rootView, id);
      if (custMobileno == null) {
        break missingId;
      }

      id = R.id.cust_name;
      CtvAvenirBook custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.cust_no;
      CtvAvenirBO custNo = ViewBindings.findChildViewById(rootView, id);
      if (custNo == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      Button downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.service_name;
      CetAvenirLight serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.status;
      CtvAvenirBO status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.trn_date;
      CtvAvenirBook trnDate = ViewBindings.findChildViewById(rootView, id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.trn_id;
      CtvAvenirBook trnId = ViewBindings.findChildViewById(rootView, id);
      if (trnId == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new OfflineReportRowBinding((LinearLayout) rootView, amount, billNo, custMobileno,
          custName, custNo, downloadReceipt, serviceName, status, trnDate, trnId);
    }
    // Example: if R.id.cust_no is absent, the first four checks pass, id still holds R.id.cust_no
    // at the break, and the message ends with its full resource name in the form
    // package:id/cust_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
