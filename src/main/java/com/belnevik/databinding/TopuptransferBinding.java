/*
 * Binds the views of the topuptransfer layout to typed public fields, so callers reach each widget
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a view that is already inflated. bind
 * resolves thirteen child ids in a fixed order and builds the object only when every one is found.
 * The first missing id stops binding with an exception that names it. The root ScrollView is held
 * twice, as rootView for getRoot and as the public Scroll field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

public final class TopuptransferBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as Scroll.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView are one view.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatCheckBox generateVoucher;

  @NonNull
  public final EditText smspin;

  @NonNull
  public final EditText topupAmnt;

  @NonNull
  public final TextView topupBal;

  @NonNull
  public final LinearLayout topupLayout2;

  @NonNull
  public final TextView topupMcode;

  @NonNull
  public final TextView topupMob;

  @NonNull
  public final TextView topupName;

  @NonNull
  public final TextView topupOutstanding;

  @NonNull
  public final TextInputLayout topuptransferSmspin;

  @NonNull
  public final TextView txtBal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TopuptransferBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button button,
      @NonNull AppCompatCheckBox generateVoucher, @NonNull EditText smspin,
      @NonNull EditText topupAmnt, @NonNull TextView topupBal, @NonNull LinearLayout topupLayout2,
      @NonNull TextView topupMcode, @NonNull TextView topupMob, @NonNull TextView topupName,
      @NonNull TextView topupOutstanding, @NonNull TextInputLayout topuptransferSmspin,
      @NonNull TextView txtBal) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.button = button;
    this.generateVoucher = generateVoucher;
    this.smspin = smspin;
    this.topupAmnt = topupAmnt;
    this.topupBal = topupBal;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.topuptransferSmspin = topuptransferSmspin;
    this.txtBal = txtBal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopuptransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is left unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopuptransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from the
    // parent's type, while attaching is done separately below.
    View root = inflater.inflate(R.layout.topuptransfer, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopuptransferBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, so after a break it names the view that was not found; if
    // button is absent, for example, id is still R.id.button when control leaves the block.
    int id;
    // The labeled block lets every failed lookup jump past the return to the single throw at the
    // end.
    missingId: {
      // Cast before any lookup; if the root is not a ScrollView, a ClassCastException is thrown
      // rather than the missing-view exception.
      ScrollView Scroll = (ScrollView) rootView;

      id = R.id.autoCompleteTextView1;
      // findChildViewById searches the root's descendants and yields null when the id is absent,
      // which the check below turns into a break.
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.generate_voucher;
      AppCompatCheckBox generateVoucher = ViewBindings.findChildViewById(rootView, id);
      if (generateVoucher == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topup_amnt;
      EditText topupAmnt = ViewBindings.findChildViewById(rootView, id);
      if (topupAmnt == null) {
        break missingId;
      }

      id = R.id.topup_bal;
      TextView topupBal = ViewBindings.findChildViewById(rootView, id);
      if (topupBal == null) {
        break missingId;
      }

      id = R.id.topup_layout2;
      LinearLayout topupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topupLayout2 == null) {
        break missingId;
      }

      id = R.id.topup_mcode;
      TextView topupMcode = ViewBindings.findChildViewById(rootView, id);
      if (topupMcode == null) {
        break missingId;
      }

      id = R.id.topup_mob;
      TextView topupMob = ViewBindings.findChildViewById(rootView, id);
      if (topupMob == null) {
        break missingId;
      }

      id = R.id.topup_name;
      TextView topupName = ViewBindings.findChildViewById(rootView, id);
      if (topupName == null) {
        break missingId;
      }

      id = R.id.topup_outstanding;
      TextView topupOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (topupOutstanding == null) {
        break missingId;
      }

      id = R.id.topuptransfer_smspin;
      TextInputLayout topuptransferSmspin = ViewBindings.findChildViewById(rootView, id);
      if (topuptransferSmspin == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null, matching the @NonNull fields.
      return new TopuptransferBinding((ScrollView) rootView, Scroll, autoCompleteTextView1, button,
          generateVoucher, smspin, topupAmnt, topupBal, topupLayout2, topupMcode, topupMob,
          topupName, topupOutstanding, topuptransferSmspin, txtBal);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
