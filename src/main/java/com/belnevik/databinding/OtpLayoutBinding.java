/*
 * Binds the LinearLayout root of R.layout.otp_layout and its two required children, a Button and
 * an EditText. inflate builds the tree and calls bind, which looks up btn_submit and then edt_otp.
 * bind throws a NullPointerException naming the first id it cannot find, so a returned binding
 * always has both fields set.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * A view binding class for the layout {@code R.layout.otp_layout}.
 */
public final class OtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtOtp;

  private OtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtOtp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtOtp = edtOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView attaches the root when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it identifies the missing view; btn_submit is
    // checked before edt_otp, so it is the one reported if both are absent.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast, otherwise
      // ClassCastException is thrown.
      return new OtpLayoutBinding((LinearLayout) rootView, btnSubmit, edtOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
