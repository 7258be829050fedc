/*
 * Wraps the autocompletetextview_layout view tree and holds its three required TextViews as final
 * fields. Both inflate overloads end in bind. bind finds each child by id once and passes them to
 * the private constructor, so callers read the fields instead of repeating lookups.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class AutocompletetextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aFirm;

  @NonNull
  public final TextView aMcode;

  @NonNull
  public final TextView aMobno;

  private AutocompletetextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aFirm, @NonNull TextView aMcode, @NonNull TextView aMobno) {
    this.rootView = rootView;
    this.aFirm = aFirm;
    this.aMcode = aMcode;
    this.aMobno = aMobno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompletetextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompletetextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true. The parent then only
    // supplies layout params, and the view returned here is the layout root to bind, not the
    // parent.
    View root = inflater.inflate(R.layout.autocompletetextview_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompletetextviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.a_firm;
      TextView aFirm = ViewBindings.findChildViewById(rootView, id);
      if (aFirm == null) {
        break missingId;
      }

      id = R.id.a_mcode;
      TextView aMcode = ViewBindings.findChildViewById(rootView, id);
      if (aMcode == null) {
        break missingId;
      }

      id = R.id.a_mobno;
      TextView aMobno = ViewBindings.findChildViewById(rootView, id);
      if (aMobno == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AutocompletetextviewLayoutBinding((LinearLayout) rootView, aFirm, aMcode, aMobno);
    }
    // id still holds the lookup that failed. For example, a missing a_mcode is reported by its
    // resource name even though a_firm was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
