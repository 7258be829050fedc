/*
 * Gives typed access to the views of the editprofile layout: six EditTexts, a state spinner, two
 * text views and a button, with the ScrollView root exposed twice, as getRoot and as the public
 * Scroll field. inflate creates the layout and hands its root to bind; bind casts the root once,
 * then finds ten child views by id in a fixed order. A binding is built only when all ten are
 * found; otherwise bind throws naming the first missing one.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class EditprofileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final EditText aadharno;

  @NonNull
  public final Button btnEditpro;

  @NonNull
  public final EditText editproAddress1;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final EditText editproFname;

  @NonNull
  public final EditText editproLname;

  @NonNull
  public final EditText pancard;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView txtState;

  /**
   * Private; bind supplies every argument only after checking it is non-null.
   */
  private EditprofileBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull EditText aadharno, @NonNull Button btnEditpro, @NonNull EditText editproAddress1,
      @NonNull TextView editproFirm, @NonNull EditText editproFname, @NonNull EditText editproLname,
      @NonNull EditText pancard, @NonNull EditText pincode, @NonNull Spinner sState,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.aadharno = aadharno;
    this.btnEditpro = btnEditpro;
    this.editproAddress1 = editproAddress1;
    this.editproFirm = editproFirm;
    this.editproFname = editproFname;
    this.editproLname = editproLname;
    this.pancard = pancard;
    this.pincode = pincode;
    this.sState = sState;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root itself; attaching happens via addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.editprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditprofileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, this cast comes first, so a root that is not a ScrollView throws
      // ClassCastException before any child is searched.
      ScrollView Scroll = (ScrollView) rootView;

      // A failed lookup breaks out of the labeled block to the throw; id names the lookup just
      // tried.
      id = R.id.aadharno;
      EditText aadharno = ViewBindings.findChildViewById(rootView, id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.btn_editpro;
      Button btnEditpro = ViewBindings.findChildViewById(rootView, id);
      if (btnEditpro == null) {
        break missingId;
      }

      id = R.id.editpro_address1;
      EditText editproAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editproAddress1 == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.editpro_fname;
      EditText editproFname = ViewBindings.findChildViewById(rootView, id);
      if (editproFname == null) {
        break missingId;
      }

      id = R.id.editpro_lname;
      EditText editproLname = ViewBindings.findChildViewById(rootView, id);
      if (editproLname == null) {
        break missingId;
      }

      id = R.id.pancard;
      EditText pancard = ViewBindings.findChildViewById(rootView, id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      // sState and txtState are both required; a layout holding only one of them fails bind.
      id = R.id.sState;
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; this cast repeats the one done for Scroll on
      // the same object, so by now it cannot fail.
      return new EditprofileBinding((ScrollView) rootView, Scroll, aadharno, btnEditpro,
          editproAddress1, editproFirm, editproFname, editproLname, pancard, pincode, sState,
          txtState);
    }
    // Example: if aadharno is found but btnEditpro is missing, id is R.id.btn_editpro and the
    // message ends with id/btn_editpro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
