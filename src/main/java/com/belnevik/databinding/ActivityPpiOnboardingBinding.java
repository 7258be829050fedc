/*
 * Gives typed references to the views of the activity_ppi_onboarding layout: two TextViews with
 * cancel and submit ids, and nine input fields, eight EditText and one AutoCompleteTextView.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up every
 * required view under that root and only then calls the private constructor, so every instance
 * comes from bind with all fields set. The fields are final and assigned once, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * View binding for activity_ppi_onboarding.
 */
public final class ActivityPpiOnboardingBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the root it is given to LinearLayout, so a root of
     * another type makes bind throw ClassCastException after every lookup has passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etEmailId;

    @NonNull
    public final EditText etFirmName;

    @NonNull
    public final EditText etMerchantId;

    @NonNull
    public final EditText etMerchantName;

    @NonNull
    public final EditText etMerchantNo;

    @NonNull
    public final EditText etPan;

    @NonNull
    public final EditText etPincode;

    /**
     * Unlike the other et fields this is an AutoCompleteTextView; its typed lookup in bind throws
     * ClassCastException if the view with that id is of an unrelated class, so the layout, this
     * field, the constructor and the lookup must change together.
     */
    @NonNull
    public final AutoCompleteTextView etState;

    private ActivityPpiOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSubmit, @NonNull EditText etAddress, @NonNull EditText etEmailId,
            @NonNull EditText etFirmName, @NonNull EditText etMerchantId, @NonNull EditText etMerchantName,
            @NonNull EditText etMerchantNo, @NonNull EditText etPan, @NonNull EditText etPincode,
            @NonNull AutoCompleteTextView etState) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etAddress = etAddress;
        this.etEmailId = etEmailId;
        this.etFirmName = etFirmName;
        this.etMerchantId = etMerchantId;
        this.etMerchantName = etMerchantName;
        this.etMerchantNo = etMerchantNo;
        this.etPan = etPan;
        this.etPincode = etPincode;
        this.etState = etState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPpiOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPpiOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the root view itself comes back while parent still
        // supplies LayoutParams; the addView below gives the attached result. Passing
        // attachToParent as true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_ppi_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPpiOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out on a null leaves id holding that
        // view's id. Lookups run in the order shown and stop at the first miss: with et_pan and
        // et_state both absent, only et_pan is reported.
        missingId: {
        id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }
        id = R.id.btn_submit;
        TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) {
            break missingId;
        }
        id = R.id.et_address;
        EditText etAddress = ViewBindings.findChildViewById(rootView, id);
        if (etAddress == null) {
            break missingId;
        }
        id = R.id.et_email_id;
        EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
        if (etEmailId == null) {
            break missingId;
        }
        id = R.id.et_firm_name;
        EditText etFirmName = ViewBindings.findChildViewById(rootView, id);
        if (etFirmName == null) {
            break missingId;
        }
        id = R.id.et_merchant_id;
        EditText etMerchantId = ViewBindings.findChildViewById(rootView, id);
        if (etMerchantId == null) {
            break missingId;
        }
        id = R.id.et_merchant_name;
        EditText etMerchantName = ViewBindings.findChildViewById(rootView, id);
        if (etMerchantName == null) {
            break missingId;
        }
        id = R.id.et_merchant_no;
        EditText etMerchantNo = ViewBindings.findChildViewById(rootView, id);
        if (etMerchantNo == null) {
            break missingId;
        }
        id = R.id.et_pan;
        EditText etPan = ViewBindings.findChildViewById(rootView, id);
        if (etPan == null) {
            break missingId;
        }
        id = R.id.et_pincode;
        EditText etPincode = ViewBindings.findChildViewById(rootView, id);
        if (etPincode == null) {
            break missingId;
        }
        id = R.id.et_state;
        AutoCompleteTextView etState = ViewBindings.findChildViewById(rootView, id);
        if (etState == null) {
            break missingId;
        }
        return new ActivityPpiOnboardingBinding((LinearLayout) rootView, btnCancel, btnSubmit, etAddress,
                etEmailId, etFirmName, etMerchantId, etMerchantName, etMerchantNo, etPan, etPincode,
                etState);
        }
        // Turns the int id into its full resource name for the message; the label and this String
        // share a name legally because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
