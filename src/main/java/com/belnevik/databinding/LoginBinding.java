/*
 * Binds the nine views of the login layout to typed fields, including the username and password
 * entries, two buttons and a checkbox. Callers get an instance from inflate, which inflates the
 * layout with attachToParent false and attaches it by hand if asked, or from bind on a view tree
 * that is already inflated. bind resolves each view in a fixed order and throws on the first one
 * absent, naming its resource ID. If all are present, the private constructor stores them in final
 * fields that never change afterwards.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnSms;

  /**
   * Typed as AppCompatCheckBox, so the view at chkRem must be that class or a subclass; a plain
   * CheckBox would pass the null check and then fail with ClassCastException on this assignment.
   */
  @NonNull
  public final AppCompatCheckBox chkRem;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView itemImage;

  /**
   * password and username are plain EditText references; this class sets no input type or masking
   * on them, so any such behaviour comes from the layout.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText username;

  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btn, @NonNull Button btnSms, @NonNull AppCompatCheckBox chkRem,
      @NonNull TextView footerLogin, @NonNull TextView forgotPassword,
      @NonNull ImageView itemImage, @NonNull EditText password, @NonNull EditText username) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btn = btn;
    this.btnSms = btnSms;
    this.chkRem = chkRem;
    this.footerLogin = footerLogin;
    this.forgotPassword = forgotPassword;
    this.itemImage = itemImage;
    this.password = password;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the login root itself rather than the parent, which bind
    // requires; the optional attach then happens through addView.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after the block reports exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The lookup uses the underscored resource name btn_sms, while the field uses the
      // camel-cased name btnSms; the same pattern holds for footer_login, forgot_password and
      // item_image.
      id = R.id.btn_sms;
      Button btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.chkRem;
      AppCompatCheckBox chkRem = ViewBindings.findChildViewById(rootView, id);
      if (chkRem == null) {
        break missingId;
      }

      id = R.id.footer_login;
      TextView footerLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all nine lookups have
      // succeeded.
      return new LoginBinding((RelativeLayout) rootView, Scroll, btn, btnSms, chkRem, footerLogin,
          forgotPassword, itemImage, password, username);
    }
    // The resource name of the first missing ID, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
