/*
 * Binds the contactus layout, a LinearLayout containing a table and six text views for contact
 * details, to typed public fields. Callers either inflate it or pass an existing view to bind, and
 * both paths end in bind. bind checks seven ids in declaration order and constructs the binding
 * only when every one resolves. The first absent id stops the search and is reported in a
 * NullPointerException, so the ids after it are not checked.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class ContactusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final TextView cuaddress;

  @NonNull
  public final TextView cucity;

  @NonNull
  public final TextView cuemail;

  @NonNull
  public final TextView cumobile;

  @NonNull
  public final TextView cusite;

  @NonNull
  public final TextView custate;

  private ContactusBinding(@NonNull LinearLayout rootView, @NonNull TableLayout cardreceivelist,
      @NonNull TextView cuaddress, @NonNull TextView cucity, @NonNull TextView cuemail,
      @NonNull TextView cumobile, @NonNull TextView cusite, @NonNull TextView custate) {
    this.rootView = rootView;
    this.cardreceivelist = cardreceivelist;
    this.cuaddress = cuaddress;
    this.cucity = cucity;
    this.cuemail = cuemail;
    this.cumobile = cumobile;
    this.cusite = cusite;
    this.custate = custate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no container LayoutParams,
    // and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true triggers addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.cardreceivelist;
      TableLayout cardreceivelist = ViewBindings.findChildViewById(rootView, id);
      if (cardreceivelist == null) {
        break missingId;
      }

      id = R.id.cuaddress;
      TextView cuaddress = ViewBindings.findChildViewById(rootView, id);
      if (cuaddress == null) {
        break missingId;
      }

      id = R.id.cucity;
      TextView cucity = ViewBindings.findChildViewById(rootView, id);
      if (cucity == null) {
        break missingId;
      }

      id = R.id.cuemail;
      TextView cuemail = ViewBindings.findChildViewById(rootView, id);
      if (cuemail == null) {
        break missingId;
      }

      id = R.id.cumobile;
      TextView cumobile = ViewBindings.findChildViewById(rootView, id);
      if (cumobile == null) {
        break missingId;
      }

      id = R.id.cusite;
      TextView cusite = ViewBindings.findChildViewById(rootView, id);
      if (cusite == null) {
        break missingId;
      }

      id = R.id.custate;
      TextView custate = ViewBindings.findChildViewById(rootView, id);
      if (custate == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ContactusBinding((LinearLayout) rootView, cardreceivelist, cuaddress, cucity,
          cuemail, cumobile, cusite, custate);
    }
    // Example: a layout without cuemail passes cardreceivelist, cuaddress and cucity, leaves id at
    // R.id.cuemail, and the message names that view; cumobile, cusite and custate are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
