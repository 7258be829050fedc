/*
 * Binds the aeps_transactionreport layout, whose root is a LinearLayout, to its one required
 * RecyclerView, listTrnReport. inflate builds the tree and passes its root to bind, which checks
 * that view before calling the private constructor.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * View binding for aeps_transactionreport.
 */
public final class AepsTransactionreportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView listTrnReport;

    private AepsTransactionreportBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listTrnReport) {
        this.rootView = rootView;
        this.listTrnReport = listTrnReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AepsTransactionreportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AepsTransactionreportBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached with LayoutParams from parent; a true attachToParent with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.aeps_transactionreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AepsTransactionreportBinding bind(@NonNull View rootView) {
        // With a single view there is no labeled block: a null lookup throws at once, naming the
        // list_trn id resource.
        int id = R.id.listTrnReport;
        RecyclerView listTrnReport = ViewBindings.findChildViewById(rootView, id);
        if (listTrnReport == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new AepsTransactionreportBinding((LinearLayout) rootView, listTrnReport);
    }
}
