/*
 * Binds the fragment_dmt_pay_ppi layout: a LinearLayout root holding ten views. These are the
 * submit button, the amount and OTP fields, and TextViews for account number, bank name,
 * beneficiary name, IFSC, remitter name, remitter phone and resend OTP. Both inflate methods end
 * in bind, which looks each view up by id once, in a fixed order, and throws on the first one
 * absent. A binding that exists therefore always holds every field.
 */
package it.services.pspwdmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.services.pspwdmt.R;

public final class FragmentDmtPayPpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvRemitterName;

  @NonNull
  public final TextView tvRemitterPhone;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FragmentDmtPayPpiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAmount, @NonNull EditText etOtp, @NonNull TextView tvAccountNo,
      @NonNull TextView tvBankName, @NonNull TextView tvBeneName, @NonNull TextView tvIfsc,
      @NonNull TextView tvRemitterName, @NonNull TextView tvRemitterPhone, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etOtp = etOtp;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvIfsc = tvIfsc;
    this.tvRemitterName = tvRemitterName;
    this.tvRemitterPhone = tvRemitterPhone;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmtPayPpiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmtPayPpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout's own root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dmt_pay_ppi, parent, false);
    // A null parent with attachToParent set to true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmtPayPpiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id is set before each
    // lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bene_name;
      TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tv_ifsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tv_remitter_name;
      TextView tvRemitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemitterName == null) {
        break missingId;
      }

      id = R.id.tv_remitter_phone;
      TextView tvRemitterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRemitterPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentDmtPayPpiBinding((LinearLayout) rootView, btnSubmit, etAmount, etOtp,
          tvAccountNo, tvBankName, tvBeneName, tvIfsc, tvRemitterName, tvRemitterPhone, tvResendOtp);
    }
    // getResourceName turns the id into package:type/entry form, so a missing OTP field gives a
    // message ending in "id/et_otp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
