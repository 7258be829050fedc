/*
 * Gives typed references to fourteen views of the activity_ps_aeps2fa layout, whose top view is a
 * ScrollView: two Buttons, an AutoCompleteTextView, an EditText, two Spinners, five TextViews, and
 * the TableLayout, TableRow and LinearLayout containers. inflate builds the view tree and passes
 * its root to bind. bind resolves each view under that root and only then builds the binding
 * through the private constructor. A missing id stops bind with an exception naming it, so a
 * binding that bind returns has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * View binding for activity_ps_aeps2fa.
 */
public final class ActivityPsAeps2faBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the root it receives to ScrollView, so any other root
     * type makes it throw ClassCastException once all lookups have passed.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button aepsaddmoneybtn;

    @NonNull
    public final AutoCompleteTextView bankList;

    @NonNull
    public final Button buttonConfirm;

    /**
     * Containers such as this one, trbankdetails and llbank are bound like any other view. The
     * lookup searches the whole tree under the root, so views nested inside them are still found
     * directly by id.
     */
    @NonNull
    public final TableLayout cardTable2;

    @NonNull
    public final LinearLayout llbank;

    @NonNull
    public final Spinner psServiceOption;

    @NonNull
    public final EditText psetWalletamount;

    @NonNull
    public final TextView psetmobile;

    @NonNull
    public final TextView psetuid;

    @NonNull
    public final Spinner spTrntype;

    @NonNull
    public final TableRow trbankdetails;

    @NonNull
    public final TextView txnaction;

    @NonNull
    public final TextView txnbank;

    @NonNull
    public final TextView txtmemberonboard;

    /**
     * Private, so bind is the only way to get an instance; every reference is stored once and
     * nothing reassigns it.
     */
    private ActivityPsAeps2faBinding(@NonNull ScrollView rootView, @NonNull Button aepsaddmoneybtn,
            @NonNull AutoCompleteTextView bankList, @NonNull Button buttonConfirm,
            @NonNull TableLayout cardTable2, @NonNull LinearLayout llbank, @NonNull Spinner psServiceOption,
            @NonNull EditText psetWalletamount, @NonNull TextView psetmobile, @NonNull TextView psetuid,
            @NonNull Spinner spTrntype, @NonNull TableRow trbankdetails, @NonNull TextView txnaction,
            @NonNull TextView txnbank, @NonNull TextView txtmemberonboard) {
        this.rootView = rootView;
        this.aepsaddmoneybtn = aepsaddmoneybtn;
        this.bankList = bankList;
        this.buttonConfirm = buttonConfirm;
        this.cardTable2 = cardTable2;
        this.llbank = llbank;
        this.psServiceOption = psServiceOption;
        this.psetWalletamount = psetWalletamount;
        this.psetmobile = psetmobile;
        this.psetuid = psetuid;
        this.spTrntype = spTrntype;
        this.trbankdetails = trbankdetails;
        this.txnaction = txnaction;
        this.txnbank = txnbank;
        this.txtmemberonboard = txtmemberonboard;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPsAeps2faBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPsAeps2faBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the root itself is returned while parent still
        // supplies LayoutParams; attaching is done by the addView below. attachToParent true with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_ps_aeps2fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPsAeps2faBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was not
        // found. Lookups stop at the first miss in the order shown: if sp_trntype and txnbank are
        // both absent, only sp_trntype is named.
        missingId: {
        id = R.id.aepsaddmoneybtn;
        Button aepsaddmoneybtn = ViewBindings.findChildViewById(rootView, id);
        if (aepsaddmoneybtn == null) {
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
        id = R.id.ps_serviceOption;
        Spinner psServiceOption = ViewBindings.findChildViewById(rootView, id);
        if (psServiceOption == null) {
            break missingId;
        }
        id = R.id.pset_walletamount;
        EditText psetWalletamount = ViewBindings.findChildViewById(rootView, id);
        if (psetWalletamount == null) {
            break missingId;
        }
        id = R.id.psetmobile;
        TextView psetmobile = ViewBindings.findChildViewById(rootView, id);
        if (psetmobile == null) {
            break missingId;
        }
        id = R.id.psetuid;
        TextView psetuid = ViewBindings.findChildViewById(rootView, id);
        if (psetuid == null) {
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
        id = R.id.txtmemberonboard;
        TextView txtmemberonboard = ViewBindings.findChildViewById(rootView, id);
        if (txtmemberonboard == null) {
            break missingId;
        }
        // Reached only after all fourteen lookups returned a view; the ScrollView cast is the last
        // check.
        return new ActivityPsAeps2faBinding((ScrollView) rootView, aepsaddmoneybtn, bankList,
                buttonConfirm, cardTable2, llbank, psServiceOption, psetWalletamount, psetmobile,
                psetuid, spTrntype, trbankdetails, txnaction, txnbank, txtmemberonboard);
        }
        // Converts the int id into its full resource name for the message; the label and this
        // String may share a name because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
