/*
 * Wraps the ScrollView root of R.layout.postpaid and exposes its seven required children: two
 * Buttons, a Spinner, three EditText fields and a TextInputLayout. Callers either inflate the
 * layout or pass an existing root to bind. bind resolves ids in the order btnRoffer, button2,
 * oprList, pAmount, pCustomermobile, pPin, pin and throws a NullPointerException naming the first
 * one missing. Only a complete lookup reaches the private constructor, so every field of a
 * returned binding is set.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belnevik.R;

/**
 * A view binding class for the layout {@code R.layout.postpaid}.
 */
public final class PostpaidBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRoffer;

  /**
   * btnRoffer and button2 are bound by their own ids; the binding attaches no listeners to either.
   */
  @NonNull
  public final Button button2;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final EditText pAmount;

  @NonNull
  public final EditText pCustomermobile;

  /**
   * pPin is an EditText while pin below is a TextInputLayout; they use separate ids and both must
   * exist.
   */
  @NonNull
  public final EditText pPin;

  @NonNull
  public final TextInputLayout pin;

  private PostpaidBinding(@NonNull ScrollView rootView, @NonNull Button btnRoffer,
      @NonNull Button button2, @NonNull Spinner oprList, @NonNull EditText pAmount,
      @NonNull EditText pCustomermobile, @NonNull EditText pPin, @NonNull TextInputLayout pin) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button2 = button2;
    this.oprList = oprList;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.pin = pin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.postpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the throw after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.btnRoffer;
      Button btnRoffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoffer == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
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

      // Runs only after all seven lookups have found a view; the cast requires a ScrollView root.
      return new PostpaidBinding((ScrollView) rootView, btnRoffer, button2, oprList, pAmount,
          pCustomermobile, pPin, pin);
    }
    // Example: a layout missing pAmount passes the first three checks, breaks with id equal to
    // R.id.pAmount, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
