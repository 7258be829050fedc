/*
 * Binds a layout with a LinearLayout root and four required descendants: a Button, a TableLayout,
 * an EditText and a TextView. Both inflate overloads finish in bind. bind searches below the root
 * for the ids in a fixed order and builds the object only when all four are found, so a binding
 * never holds a null view. A missing view ends construction with a NullPointerException that names
 * the id.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class SmscenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final EditText newSmscenter;

  @NonNull
  public final TextView oldSmscenter;

  private SmscenterBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TableLayout cardreceivelist, @NonNull EditText newSmscenter,
      @NonNull TextView oldSmscenter) {
    this.rootView = rootView;
    this.button = button;
    this.cardreceivelist = cardreceivelist;
    this.newSmscenter = newSmscenter;
    this.oldSmscenter = oldSmscenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmscenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout parameters written on the root element
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that bind always receives the inflated root
    // itself. If the inflater attached the view, its return value would be the parent instead of
    // that root.
    View root = inflater.inflate(R.layout.smscenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmscenterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from button to old_smscenter. The first one that fails is the only id
    // reported, even when later ones would fail too.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardreceivelist;
      TableLayout cardreceivelist = ViewBindings.findChildViewById(rootView, id);
      if (cardreceivelist == null) {
        break missingId;
      }

      id = R.id.new_smscenter;
      EditText newSmscenter = ViewBindings.findChildViewById(rootView, id);
      if (newSmscenter == null) {
        break missingId;
      }

      id = R.id.old_smscenter;
      TextView oldSmscenter = ViewBindings.findChildViewById(rootView, id);
      if (oldSmscenter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new SmscenterBinding((LinearLayout) rootView, button, cardreceivelist, newSmscenter,
          oldSmscenter);
    }
    // getResourceName gives package:type/entry. If new_smscenter is absent, the message ends with
    // "com.belnevik:id/new_smscenter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
