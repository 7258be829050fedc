/*
 * Binds the changesmspin view tree and exposes its root ScrollView as the Scroll field, together
 * with one button and two EditTexts. Both inflate overloads end in bind. bind takes the root as
 * Scroll, looks up the other three views by id, and throws with the first missing id.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class ChangesmspinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnSmspin;

  @NonNull
  public final EditText newsmspin;

  @NonNull
  public final EditText oldsmspin;

  private ChangesmspinBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnSmspin, @NonNull EditText newsmspin, @NonNull EditText oldsmspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnSmspin = btnSmspin;
    this.newsmspin = newsmspin;
    this.oldsmspin = oldsmspin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangesmspinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangesmspinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView root for bind. The optional attach
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.changesmspin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangesmspinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root rather than looked up. A root of another type throws
      // ClassCastException here, before any id lookup.
      ScrollView Scroll = (ScrollView) rootView;

      // Three lookups follow. For example, with newsmspin absent the block exits there and
      // oldsmspin is never searched.
      id = R.id.btn_smspin;
      Button btnSmspin = ViewBindings.findChildViewById(rootView, id);
      if (btnSmspin == null) {
        break missingId;
      }

      id = R.id.newsmspin;
      EditText newsmspin = ViewBindings.findChildViewById(rootView, id);
      if (newsmspin == null) {
        break missingId;
      }

      id = R.id.oldsmspin;
      EditText oldsmspin = ViewBindings.findChildViewById(rootView, id);
      if (oldsmspin == null) {
        break missingId;
      }

      return new ChangesmspinBinding((ScrollView) rootView, Scroll, btnSmspin, newsmspin,
          oldsmspin);
    }
    // Reached only via a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
