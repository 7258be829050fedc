/*
 * Wraps the ScrollView root of R.layout.prepaid and exposes twelve required children as final
 * fields, among them three Buttons, two RadioButtons, a RadioGroup, a LinearLayout and a
 * TextInputLayout. Callers inflate the layout or call bind directly. bind resolves the ids one by
 * one in field order and throws a NullPointerException naming the first absent id. The first seven
 * fields have the same types and ids as in PostpaidBinding, except that button4 takes the place of
 * button2.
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
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

/**
 * A view binding class for the layout {@code R.layout.prepaid}.
 */
public final class PrepaidBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRoffer;

  @NonNull
  public final Button button4;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final EditText pAmount;

  @NonNull
  public final EditText pCustomermobile;

  @NonNull
  public final EditText pPin;

  @NonNull
  public final TextInputLayout pin;

  /**
   * radio0 and radio1 are bound by their own ids; the binding does not tie them to radioGroup1 or
   * read which one is checked.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * Bound as a plain LinearLayout, so only container operations are available through this field
   * without a cast.
   */
  @NonNull
  public final LinearLayout rtypeRadio;

  @NonNull
  public final Button viewPlans;

  private PrepaidBinding(@NonNull ScrollView rootView, @NonNull Button btnRoffer,
      @NonNull Button button4, @NonNull Spinner oprList, @NonNull EditText pAmount,
      @NonNull EditText pCustomermobile, @NonNull EditText pPin, @NonNull TextInputLayout pin,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1,
      @NonNull LinearLayout rtypeRadio, @NonNull Button viewPlans) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button4 = button4;
    this.oprList = oprList;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.pin = pin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.rtypeRadio = rtypeRadio;
    this.viewPlans = viewPlans;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does that when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so whichever check breaks leaves the matching id for
    // the error message.
    int id;
    // All twelve checks sit in this labeled block; a break skips straight to the throw, and a full
    // pass returns the binding.
    missingId: {
      id = R.id.btnRoffer;
      Button btnRoffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoffer == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.oprList;
      Spinner oprList = ViewBindings.findChildViewById(rootView, id);
      if (oprList == null) {
        break missingId;
      }

      id = R.id.pAmount;
      EditText pAmount = ViewBindings.findChildViewById(rootView, id);
      if (pAmount == null) {
        break missingId;
      }

      id = R.id.pCustomermobile;
      EditText pCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (pCustomermobile == null) {
        break missingId;
      }

      id = R.id.pPin;
      EditText pPin = ViewBindings.findChildViewById(rootView, id);
      if (pPin == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // The radio controls are checked after pin and before viewPlans; if several ids are missing,
      // only the first in this order is reported.
      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rtypeRadio;
      LinearLayout rtypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rtypeRadio == null) {
        break missingId;
      }

      id = R.id.viewPlans;
      Button viewPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewPlans == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type fails here with ClassCastException,
      // even though all lookups have passed.
      return new PrepaidBinding((ScrollView) rootView, btnRoffer, button4, oprList, pAmount,
          pCustomermobile, pPin, pin, radio0, radio1, radioGroup1, rtypeRadio, viewPlans);
    }
    // Example: with viewPlans missing, eleven checks pass, id equals R.id.viewPlans at the break,
    // and getResourceName turns it into the full name shown in the message; an id unknown to the
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
