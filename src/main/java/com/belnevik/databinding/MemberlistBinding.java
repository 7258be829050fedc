/*
 * Gives typed access to the memberlist layout, a LinearLayout root with a single required
 * ListView, listMemberlist. Both inflate overloads finish in bind. If the list is not found, bind
 * throws a NullPointerException whose message holds the list's resource name.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class MemberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listMemberlist;

  private MemberlistBinding(@NonNull LinearLayout rootView, @NonNull ListView listMemberlist) {
    this.rootView = rootView;
    this.listMemberlist = listMemberlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached, and placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberlist, parent, false);
    if (attachToParent) {
      // Attaching to a null parent here would throw, so attachToParent true needs a real
      // ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listMemberlist;
      ListView listMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (listMemberlist == null) {
        break missingId;
      }

      return new MemberlistBinding((LinearLayout) rootView, listMemberlist);
    }
    // The failing ID is the only one checked, so this message always names listMemberlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
