/*
 * Binds the layout_kycupload layout, whose RelativeLayout root carries a member autocomplete
 * field, two LinearLayouts, six proof image views, five proof number fields, a radio group, two
 * radio buttons and a submit button. inflate builds the tree and calls bind. bind resolves 18
 * children by id, one after another, and throws on the first one missing, so a binding it returns
 * has every field set. The private constructor is reached only from bind, and all fields are
 * final, which ties one binding to one view tree.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.belnevik.R;

public final class LayoutKycuploadBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; it is the same view that was passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteMember;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout memberLayou;

  @NonNull
  public final ImageView proofAadhaarcardImage;

  @NonNull
  public final TextInputEditText proofAadhaarcardNo;

  @NonNull
  public final ImageView proofAadhaarcardbackImage;

  @NonNull
  public final ImageView proofDrivingImage;

  @NonNull
  public final TextInputEditText proofDrivingNo;

  @NonNull
  public final ImageView proofElectionImage;

  @NonNull
  public final TextInputEditText proofElectionNo;

  @NonNull
  public final ImageView proofGstImage;

  @NonNull
  public final TextInputEditText proofGstNo;

  @NonNull
  public final ImageView proofPancardImage;

  @NonNull
  public final TextInputEditText proofPancardNo;

  /**
   * radioGroup and the two radio buttons are bound as separate fields. Nothing here links rdbRTL
   * or rdbSelf to radioGroup, so whether they sit inside it depends on the layout alone.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdbRTL;

  @NonNull
  public final RadioButton rdbSelf;

  @NonNull
  public final Button submitBtn;

  private LayoutKycuploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteMember, @NonNull LinearLayout container1,
      @NonNull LinearLayout memberLayou, @NonNull ImageView proofAadhaarcardImage,
      @NonNull TextInputEditText proofAadhaarcardNo, @NonNull ImageView proofAadhaarcardbackImage,
      @NonNull ImageView proofDrivingImage, @NonNull TextInputEditText proofDrivingNo,
      @NonNull ImageView proofElectionImage, @NonNull TextInputEditText proofElectionNo,
      @NonNull ImageView proofGstImage, @NonNull TextInputEditText proofGstNo,
      @NonNull ImageView proofPancardImage, @NonNull TextInputEditText proofPancardNo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rdbRTL, @NonNull RadioButton rdbSelf,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.autoCompleteMember = autoCompleteMember;
    this.container1 = container1;
    this.memberLayou = memberLayou;
    this.proofAadhaarcardImage = proofAadhaarcardImage;
    this.proofAadhaarcardNo = proofAadhaarcardNo;
    this.proofAadhaarcardbackImage = proofAadhaarcardbackImage;
    this.proofDrivingImage = proofDrivingImage;
    this.proofDrivingNo = proofDrivingNo;
    this.proofElectionImage = proofElectionImage;
    this.proofElectionNo = proofElectionNo;
    this.proofGstImage = proofGstImage;
    this.proofGstNo = proofGstNo;
    this.proofPancardImage = proofPancardImage;
    this.proofPancardNo = proofPancardNo;
    this.radioGroup = radioGroup;
    this.rdbRTL = rdbRTL;
    this.rdbSelf = rdbSelf;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycuploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not taken from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the addView below, so
    // attachToParent set to true needs a non-null parent or that call throws.
    View root = inflater.inflate(R.layout.layout_kycupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycuploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched, and the first null ends the block. For example, if only
    // proof_gst_image and submitBtn are missing, the checks pass through proof_election_no, stop
    // at proof_gst_image, and the message names that id; submitBtn is never checked.
    missingId: {
      id = R.id.autoCompleteMember;
      AutoCompleteTextView autoCompleteMember = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMember == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.memberLayou;
      LinearLayout memberLayou = ViewBindings.findChildViewById(rootView, id);
      if (memberLayou == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_image;
      ImageView proofAadhaarcardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardImage == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_no;
      TextInputEditText proofAadhaarcardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardNo == null) {
        break missingId;
      }

      // The back image is checked right after the card number, so its absence is reported before
      // any driving, election, gst or pancard view is looked at.
      id = R.id.proof_aadhaarcardback_image;
      ImageView proofAadhaarcardbackImage = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardbackImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_image;
      ImageView proofDrivingImage = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_no;
      TextInputEditText proofDrivingNo = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingNo == null) {
        break missingId;
      }

      id = R.id.proof_election_image;
      ImageView proofElectionImage = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionImage == null) {
        break missingId;
      }

      id = R.id.proof_election_no;
      TextInputEditText proofElectionNo = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionNo == null) {
        break missingId;
      }

      id = R.id.proof_gst_image;
      ImageView proofGstImage = ViewBindings.findChildViewById(rootView, id);
      if (proofGstImage == null) {
        break missingId;
      }

      id = R.id.proof_gst_no;
      TextInputEditText proofGstNo = ViewBindings.findChildViewById(rootView, id);
      if (proofGstNo == null) {
        break missingId;
      }

      id = R.id.proof_pancard_image;
      ImageView proofPancardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardImage == null) {
        break missingId;
      }

      id = R.id.proof_pancard_no;
      TextInputEditText proofPancardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardNo == null) {
        break missingId;
      }

      // The radio views and submitBtn come last, so a layout missing one of them still runs all 14
      // earlier lookups before it fails.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdbRTL;
      RadioButton rdbRTL = ViewBindings.findChildViewById(rootView, id);
      if (rdbRTL == null) {
        break missingId;
      }

      id = R.id.rdbSelf;
      RadioButton rdbSelf = ViewBindings.findChildViewById(rootView, id);
      if (rdbSelf == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // ImageView and TextInputEditText pairs, so swapping two would still compile but would store
      // the wrong view in a field.
      return new LayoutKycuploadBinding((RelativeLayout) rootView, autoCompleteMember, container1,
          memberLayou, proofAadhaarcardImage, proofAadhaarcardNo, proofAadhaarcardbackImage,
          proofDrivingImage, proofDrivingNo, proofElectionImage, proofElectionNo, proofGstImage,
          proofGstNo, proofPancardImage, proofPancardNo, radioGroup, rdbRTL, rdbSelf, submitBtn);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // it into a package:id/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
