/*
 * Gives typed references to nine views of the activity_psmatm layout, whose root is a
 * LinearLayout: a Button, three EditTexts, a RadioGroup with two RadioButton fields, a Material
 * TextInputLayout and a TextView. inflate creates the view tree and passes its root to bind, which
 * finds each view by id before calling the private constructor. A missing view stops bind with an
 * exception that names its id, so a binding that bind returns has every field set.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

/**
 * View binding for activity_psmatm.
 */
public final class ActivityPsmatmBinding implements ViewBinding {
    /**
     * bind casts its root argument to LinearLayout, so a layout with another root type throws
     * ClassCastException after the lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmint;

    @NonNull
    public final EditText edtAmt;

    @NonNull
    public final EditText edtMob;

    @NonNull
    public final EditText edtRemarks;

    /**
     * The group and both buttons are looked up separately under the root; bind requires only that
     * each exists, not that the buttons sit inside the group.
     */
    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final RadioButton rbBal;

    @NonNull
    public final RadioButton rbCash;

    /**
     * Typed as the Material Components TextInputLayout; the lookup throws ClassCastException if
     * txt_amt is some other view class.
     */
    @NonNull
    public final TextInputLayout txtAmt;

    @NonNull
    public final TextView txtmemberonboard;

    private ActivityPsmatmBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmint,
            @NonNull EditText edtAmt, @NonNull EditText edtMob, @NonNull EditText edtRemarks,
            @NonNull RadioGroup radiogroup, @NonNull RadioButton rbBal, @NonNull RadioButton rbCash,
            @NonNull TextInputLayout txtAmt, @NonNull TextView txtmemberonboard) {
        this.rootView = rootView;
        this.btnSubmint = btnSubmint;
        this.edtAmt = edtAmt;
        this.edtMob = edtMob;
        this.edtRemarks = edtRemarks;
        this.radiogroup = radiogroup;
        this.rbBal = rbBal;
        this.rbCash = rbCash;
        this.txtAmt = txtAmt;
        this.txtmemberonboard = txtmemberonboard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPsmatmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching so the root comes back; parent still supplies
     * LayoutParams. A true attachToParent needs a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityPsmatmBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_psmatm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPsmatmBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first view not found, in the
        // order shown. With rb_bal and txt_amt both absent, the message names rb_bal only.
        missingId: {
        id = R.id.btn_submint;
        Button btnSubmint = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmint == null) {
            break missingId;
        }
        id = R.id.edt_amt;
        EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
        if (edtAmt == null) {
            break missingId;
        }
        id = R.id.edt_mob;
        EditText edtMob = ViewBindings.findChildViewById(rootView, id);
        if (edtMob == null) {
            break missingId;
        }
        id = R.id.edt_remarks;
        EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
        if (edtRemarks == null) {
            break missingId;
        }
        id = R.id.radiogroup;
        RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
        if (radiogroup == null) {
            break missingId;
        }
        id = R.id.rb_bal;
        RadioButton rbBal = ViewBindings.findChildViewById(rootView, id);
        if (rbBal == null) {
            break missingId;
        }
        id = R.id.rb_cash;
        RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
        if (rbCash == null) {
            break missingId;
        }
        id = R.id.txt_amt;
        TextInputLayout txtAmt = ViewBindings.findChildViewById(rootView, id);
        if (txtAmt == null) {
            break missingId;
        }
        id = R.id.txtmemberonboard;
        TextView txtmemberonboard = ViewBindings.findChildViewById(rootView, id);
        if (txtmemberonboard == null) {
            break missingId;
        }
        return new ActivityPsmatmBinding((LinearLayout) rootView, btnSubmint, edtAmt, edtMob,
                edtRemarks, radiogroup, rbBal, rbCash, txtAmt, txtmemberonboard);
        }
        // Looks up the full resource name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
