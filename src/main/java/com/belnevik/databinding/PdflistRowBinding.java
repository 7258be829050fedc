/*
 * Binds one R.layout.pdflist_row view, a LinearLayout root with a single required TextView, so
 * list code can read pdffileName without its own id lookup. bind throws a NullPointerException
 * naming the id if that TextView is missing.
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

/**
 * A view binding class for the row layout {@code R.layout.pdflist_row}.
 */
public final class PdflistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pdffileName;

  private PdflistRowBinding(@NonNull LinearLayout rootView, @NonNull TextView pdffileName) {
    this.rootView = rootView;
    this.pdffileName = pdffileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdflistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdflistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if attachToParent is set, added with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.pdflist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdflistRowBinding bind(@NonNull View rootView) {
    // Only one id is checked, so a failure always reports pdffile_name.
    int id;
    missingId: {
      id = R.id.pdffile_name;
      TextView pdffileName = ViewBindings.findChildViewById(rootView, id);
      if (pdffileName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails at this cast.
      return new PdflistRowBinding((LinearLayout) rootView, pdffileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
