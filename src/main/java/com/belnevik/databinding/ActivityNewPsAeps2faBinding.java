/*
 * Gives typed access to the twenty-eight required child views of the activity_new_ps_aeps2fa
 * layout and to its RelativeLayout root. Callers get an instance from either inflate overload or
 * by passing an inflated root to bind. bind looks up each child by ID in a fixed order and stops
 * at the first one absent, throwing a NullPointerException with its resource name. Otherwise it
 * hands all views to the private constructor. Every field of a built instance is non-null, and
 * getRoot returns the root for display.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * Field types follow the view classes in the layout; reading a field never needs a cast, except
 * the plain View field.
 */
public final class ActivityNewPsAeps2faBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bankImage and machineImage are the only two ImageView children bound here.
   */
  @NonNull
  public final ImageView bankImage;

  /**
   * The three EditText fields etAadharno, etAmount and etMobileno are the only text inputs in this
   * layout.
   */
  @NonNull
  public final EditText etAadharno;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileno;

  /**
   * The layout_ prefixed fields are LinearLayout except layoutChangebank, which is a
   * RelativeLayout. Code that treats this group as one type must allow for that.
   */
  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBalinquiry;

  @NonNull
  public final LinearLayout layoutCashwithdraw;

  @NonNull
  public final RelativeLayout layoutChangebank;

  @NonNull
  public final LinearLayout layoutChangmachine;

  @NonNull
  public final LinearLayout layoutMinistate;

  @NonNull
  public final LinearLayout layoutScanfinger;

  @NonNull
  public final ImageView machineImage;

  /**
   * A RelativeLayout child that is separate from the root, even though both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relative;

  /**
   * tv1 to tv4 are bound like the named TextView fields and carry no type or check of their own.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAllbank;

  @NonNull
  public final TextView tvBakid;

  @NonNull
  public final TextView tvBakname;

  @NonNull
  public final TextView tvBalinquiry;

  @NonNull
  public final TextView tvCashwithdraw;

  @NonNull
  public final TextView tvChangebank;

  @NonNull
  public final TextView tvChangedevice;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMinistatement;

  @NonNull
  public final TextView tvmemberonboard;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root plus twenty-eight children in the same order bind finds them. The order matters
   * because many arguments share a type; for example, swapping tvBalinquiry and tvCashwithdraw
   * would compile and bind the wrong labels.
   */
  private ActivityNewPsAeps2faBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bankImage, @NonNull EditText etAadharno, @NonNull EditText etAmount,
      @NonNull EditText etMobileno, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutBalinquiry, @NonNull LinearLayout layoutCashwithdraw,
      @NonNull RelativeLayout layoutChangebank, @NonNull LinearLayout layoutChangmachine,
      @NonNull LinearLayout layoutMinistate, @NonNull LinearLayout layoutScanfinger,
      @NonNull ImageView machineImage, @NonNull RelativeLayout relative, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAllbank, @NonNull TextView tvBakid, @NonNull TextView tvBakname,
      @NonNull TextView tvBalinquiry, @NonNull TextView tvCashwithdraw,
      @NonNull TextView tvChangebank, @NonNull TextView tvChangedevice,
      @NonNull TextView tvMachineName, @NonNull TextView tvMinistatement,
      @NonNull TextView tvmemberonboard, @NonNull View view) {
    // The fields are assigned once here and never change, so a binding always refers to the views
    // of one inflated layout.
    this.rootView = rootView;
    this.bankImage = bankImage;
    this.etAadharno = etAadharno;
    this.etAmount = etAmount;
    this.etMobileno = etMobileno;
    this.layoutAmount = layoutAmount;
    this.layoutBalinquiry = layoutBalinquiry;
    this.layoutCashwithdraw = layoutCashwithdraw;
    this.layoutChangebank = layoutChangebank;
    this.layoutChangmachine = layoutChangmachine;
    this.layoutMinistate = layoutMinistate;
    this.layoutScanfinger = layoutScanfinger;
    this.machineImage = machineImage;
    this.relative = relative;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAllbank = tvAllbank;
    this.tvBakid = tvBakid;
    this.tvBakname = tvBakname;
    this.tvBalinquiry = tvBalinquiry;
    this.tvCashwithdraw = tvCashwithdraw;
    this.tvChangebank = tvChangebank;
    this.tvChangedevice = tvChangedevice;
    this.tvMachineName = tvMachineName;
    this.tvMinistatement = tvMinistatement;
    this.tvmemberonboard = tvmemberonboard;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPsAeps2faBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached hierarchy; the caller is responsible for placing getRoot into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPsAeps2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind receives the inflated root and not the
    // parent. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_new_ps_aeps2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPsAeps2faBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so the break carries the failing ID out of the block. Lookups
    // run top to bottom, so when several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.bank_image;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.et_aadharno;
      EditText etAadharno = ViewBindings.findChildViewById(rootView, id);
      if (etAadharno == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobileno;
      EditText etMobileno = ViewBindings.findChildViewById(rootView, id);
      if (etMobileno == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_balinquiry;
      LinearLayout layoutBalinquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalinquiry == null) {
        break missingId;
      }

      id = R.id.layout_cashwithdraw;
      LinearLayout layoutCashwithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashwithdraw == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout; if the layout declares another class for this ID, the typed
      // assignment fails at run time.
      id = R.id.layout_changebank;
      RelativeLayout layoutChangebank = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangebank == null) {
        break missingId;
      }

      id = R.id.layout_changmachine;
      LinearLayout layoutChangmachine = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangmachine == null) {
        break missingId;
      }

      id = R.id.layout_ministate;
      LinearLayout layoutMinistate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinistate == null) {
        break missingId;
      }

      id = R.id.layout_scanfinger;
      LinearLayout layoutScanfinger = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanfinger == null) {
        break missingId;
      }

      id = R.id.machine_image;
      ImageView machineImage = ViewBindings.findChildViewById(rootView, id);
      if (machineImage == null) {
        break missingId;
      }

      // Searches the children of the root for R.id.relative; this is a different view from the
      // root that is passed in.
      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_allbank;
      TextView tvAllbank = ViewBindings.findChildViewById(rootView, id);
      if (tvAllbank == null) {
        break missingId;
      }

      id = R.id.tv_bakid;
      TextView tvBakid = ViewBindings.findChildViewById(rootView, id);
      if (tvBakid == null) {
        break missingId;
      }

      id = R.id.tv_bakname;
      TextView tvBakname = ViewBindings.findChildViewById(rootView, id);
      if (tvBakname == null) {
        break missingId;
      }

      id = R.id.tv_balinquiry;
      TextView tvBalinquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvBalinquiry == null) {
        break missingId;
      }

      id = R.id.tv_cashwithdraw;
      TextView tvCashwithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCashwithdraw == null) {
        break missingId;
      }

      id = R.id.tv_changebank;
      TextView tvChangebank = ViewBindings.findChildViewById(rootView, id);
      if (tvChangebank == null) {
        break missingId;
      }

      id = R.id.tv_changedevice;
      TextView tvChangedevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedevice == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_ministatement;
      TextView tvMinistatement = ViewBindings.findChildViewById(rootView, id);
      if (tvMinistatement == null) {
        break missingId;
      }

      // This ID is all lower case, so the field name is tvmemberonboard with no camel-case split.
      id = R.id.tvmemberonboard;
      TextView tvmemberonboard = ViewBindings.findChildViewById(rootView, id);
      if (tvmemberonboard == null) {
        break missingId;
      }

      // Last lookup; it accepts any view class because the field type is View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ActivityNewPsAeps2faBinding((RelativeLayout) rootView, bankImage, etAadharno,
          etAmount, etMobileno, layoutAmount, layoutBalinquiry, layoutCashwithdraw, layoutChangebank,
          layoutChangmachine, layoutMinistate, layoutScanfinger, machineImage, relative, tv1, tv2,
          tv3, tv4, tvAllbank, tvBakid, tvBakname, tvBalinquiry, tvCashwithdraw, tvChangebank,
          tvChangedevice, tvMachineName, tvMinistatement, tvmemberonboard, view);
    }
    // Turns the failing numeric ID into its package:type/entry name, so a missing
    // layout_ministate, for example, is reported by that entry name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
