/*
 * Gives typed references to the nine views of the aeps_report_row layout, whose root is a
 * LinearLayout. The views are typed by the CtvAvenirMedium, CtvAvenirBook, CtvAvenirBO and
 * CetAvenirLight classes from com.norvalia.customfonts. inflate builds the tree and hands its root
 * to bind, which finds each view by id and only then calls the private constructor. Any missing
 * view stops bind with an exception naming its id.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customfonts.CetAvenirLight;
import com.norvalia.customfonts.CtvAvenirBO;
import com.norvalia.customfonts.CtvAvenirBook;
import com.norvalia.customfonts.CtvAvenirMedium;
import com.belnevik.R;

/**
 * View binding for aeps_report_row.
 */
public final class AepsReportRowBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so another root type throws
     * ClassCastException once all lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CtvAvenirMedium amount;

    @NonNull
    public final CtvAvenirBook bankCode;

    @NonNull
    public final CtvAvenirBook bankRefno;

    @NonNull
    public final CtvAvenirBO custNo;

    @NonNull
    public final CtvAvenirBook remarks;

    /**
     * serviceType is the one CetAvenirLight field among the Ctv ones; its typed lookup throws
     * ClassCastException if service_type in the layout is an unrelated class, so the field,
     * constructor and lookup must change with the layout.
     */
    @NonNull
    public final CetAvenirLight serviceType;

    @NonNull
    public final CtvAvenirBO status;

    @NonNull
    public final CtvAvenirBook trnDate;

    @NonNull
    public final CtvAvenirBook trnId;

    private AepsReportRowBinding(@NonNull LinearLayout rootView, @NonNull CtvAvenirMedium amount,
            @NonNull CtvAvenirBook bankCode, @NonNull CtvAvenirBook bankRefno,
            @NonNull CtvAvenirBO custNo, @NonNull CtvAvenirBook remarks,
            @NonNull CetAvenirLight serviceType, @NonNull CtvAvenirBO status,
            @NonNull CtvAvenirBook trnDate, @NonNull CtvAvenirBook trnId) {
        this.rootView = rootView;
        this.amount = amount;
        this.bankCode = bankCode;
        this.bankRefno = bankRefno;
        this.custNo = custNo;
        this.remarks = remarks;
        this.serviceType = serviceType;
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
    public static AepsReportRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the root itself is returned; with attachToParent false a
     * non-null parent only supplies LayoutParams and adding the view is left to the caller. A true
     * attachToParent with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static AepsReportRowBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.aeps_report_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AepsReportRowBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out leaves it on the first view not
        // found. Lookups follow the order shown: with remarks and trn_id both absent, only remarks
        // is reported.
        missingId: {
        id = R.id.amount;
        CtvAvenirMedium amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
            break missingId;
        }
        id = R.id.bank_code;
        CtvAvenirBook bankCode = ViewBindings.findChildViewById(rootView, id);
        if (bankCode == null) {
            break missingId;
        }
        id = R.id.bank_refno;
        CtvAvenirBook bankRefno = ViewBindings.findChildViewById(rootView, id);
        if (bankRefno == null) {
            break missingId;
        }
        id = R.id.cust_no;
        CtvAvenirBO custNo = ViewBindings.findChildViewById(rootView, id);
        if (custNo == null) {
            break missingId;
        }
        id = R.id.remarks;
        CtvAvenirBook remarks = ViewBindings.findChildViewById(rootView, id);
        if (remarks == null) {
            break missingId;
        }
        id = R.id.service_type;
        CetAvenirLight serviceType = ViewBindings.findChildViewById(rootView, id);
        if (serviceType == null) {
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
        return new AepsReportRowBinding((LinearLayout) rootView, amount, bankCode, bankRefno, custNo,
                remarks, serviceType, status, trnDate, trnId);
        }
        // Converts the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
