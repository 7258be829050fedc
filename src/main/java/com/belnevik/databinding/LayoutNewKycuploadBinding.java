/*
 * Collects typed references to the views of the layout_new_kycupload layout, so callers can reach
 * each field, image and button without repeated ID lookups. An instance comes from either inflate
 * overload, which inflates the layout and hands its root to bind, or from bind called directly on
 * a view tree that is already inflated. bind looks up eighteen child views in a fixed order and
 * stops at the first one that is absent, throwing an exception that names its resource ID. Every
 * field is final and is set once in the private constructor, so a binding never changes which
 * views it points to, although the views themselves stay mutable.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class LayoutNewKycuploadBinding implements ViewBinding {
  /**
   * The inflated root is kept private and is reached only through getRoot, which returns it typed
   * as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteMember;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout memberLayou;

  /**
   * The proof fields come in pairs, one image and one number entry for each document kind; the
   * Aadhaar kind has a second image, proofAadhaarcardbackImage, and no other kind has one.
   */
  @NonNull
  public final ImageView proofAadhaarcardImage;

  @NonNull
  public final EditText proofAadhaarcardNo;

  @NonNull
  public final ImageView proofAadhaarcardbackImage;

  @NonNull
  public final ImageView proofDrivingImage;

  @NonNull
  public final EditText proofDrivingNo;

  @NonNull
  public final ImageView proofElectionImage;

  @NonNull
  public final EditText proofElectionNo;

  @NonNull
  public final ImageView proofGstImage;

  @NonNull
  public final EditText proofGstNo;

  @NonNull
  public final ImageView proofPancardImage;

  @NonNull
  public final EditText proofPancardNo;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rdbRTL and rdbSelf are looked up separately from radioGroup; bind does not check that they sit
   * inside that group, only that both exist somewhere under the root.
   */
  @NonNull
  public final RadioButton rdbRTL;

  @NonNull
  public final RadioButton rdbSelf;

  @NonNull
  public final Button submitBtn;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every view before passing it here.
   */
  private LayoutNewKycuploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteMember, @NonNull LinearLayout container1,
      @NonNull LinearLayout memberLayou, @NonNull ImageView proofAadhaarcardImage,
      @NonNull EditText proofAadhaarcardNo, @NonNull ImageView proofAadhaarcardbackImage,
      @NonNull ImageView proofDrivingImage, @NonNull EditText proofDrivingNo,
      @NonNull ImageView proofElectionImage, @NonNull EditText proofElectionNo,
      @NonNull ImageView proofGstImage, @NonNull EditText proofGstNo,
      @NonNull ImageView proofPancardImage, @NonNull EditText proofPancardNo,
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
  public static LayoutNewKycuploadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so any layout_ attributes on the root have no
    // container to build layout parameters from; use the three-argument form when the view is
    // going into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewKycuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated layout, and bind needs the layout's own root; the parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_new_kycupload, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewKycuploadBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it identifies the first
    // missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, and
    // only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in this order and stop at the first null; if both proof_driving_image and
      // submitBtn were absent, only proof_driving_image would be reported, and the lookups after
      // it would never run.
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
      EditText proofAadhaarcardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardNo == null) {
        break missingId;
      }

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
      EditText proofDrivingNo = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingNo == null) {
        break missingId;
      }

      id = R.id.proof_election_image;
      ImageView proofElectionImage = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionImage == null) {
        break missingId;
      }

      id = R.id.proof_election_no;
      EditText proofElectionNo = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionNo == null) {
        break missingId;
      }

      id = R.id.proof_gst_image;
      ImageView proofGstImage = ViewBindings.findChildViewById(rootView, id);
      if (proofGstImage == null) {
        break missingId;
      }

      id = R.id.proof_gst_no;
      EditText proofGstNo = ViewBindings.findChildViewById(rootView, id);
      if (proofGstNo == null) {
        break missingId;
      }

      id = R.id.proof_pancard_image;
      ImageView proofPancardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardImage == null) {
        break missingId;
      }

      id = R.id.proof_pancard_no;
      EditText proofPancardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardNo == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, and only after all eighteen child lookups have succeeded.
      return new LayoutNewKycuploadBinding((RelativeLayout) rootView, autoCompleteMember, container1,
          memberLayou, proofAadhaarcardImage, proofAadhaarcardNo, proofAadhaarcardbackImage,
          proofDrivingImage, proofDrivingNo, proofElectionImage, proofElectionNo, proofGstImage,
          proofGstNo, proofPancardImage, proofPancardNo, radioGroup, rdbRTL, rdbSelf, submitBtn);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that catches only other
    // exception types will not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
