/*
 * Binds the chat_activity_main view tree, rooted at a SizeNotifierRelativeLayout, and exposes a
 * LinearLayout, an EditText, a ListView and an ImageView as final fields. The root is exposed
 * twice, through getRoot() and as chatLayout. Both inflate overloads end in bind, which looks up
 * four children by id in order and throws with the first missing one.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;
import com.belnevik.widget.SizeNotifierRelativeLayout;

public final class ChatActivityMainBinding implements ViewBinding {
  @NonNull
  private final SizeNotifierRelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final EditText chatEditText1;

  /**
   * Same object as the root: bind casts rootView into this field instead of looking it up.
   */
  @NonNull
  public final SizeNotifierRelativeLayout chatLayout;

  @NonNull
  public final ListView chatListView;

  @NonNull
  public final ImageView enterChat1;

  private ChatActivityMainBinding(@NonNull SizeNotifierRelativeLayout rootView,
      @NonNull LinearLayout bottomlayout, @NonNull EditText chatEditText1,
      @NonNull SizeNotifierRelativeLayout chatLayout, @NonNull ListView chatListView,
      @NonNull ImageView enterChat1) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.chatEditText1 = chatEditText1;
    this.chatLayout = chatLayout;
    this.chatListView = chatListView;
    this.enterChat1 = enterChat1;
  }

  @Override
  @NonNull
  public SizeNotifierRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the SizeNotifierRelativeLayout root that
    // bind casts. When attaching is requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.chat_edit_text1;
      EditText chatEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of another type. It runs only after
      // bottomlayout and chat_edit_text1 were found.
      SizeNotifierRelativeLayout chatLayout = (SizeNotifierRelativeLayout) rootView;

      // id was last set by the chat_edit_text1 lookup. It is reassigned here so a miss reports
      // chat_list_view.
      id = R.id.chat_list_view;
      ListView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.enter_chat1;
      ImageView enterChat1 = ViewBindings.findChildViewById(rootView, id);
      if (enterChat1 == null) {
        break missingId;
      }

      return new ChatActivityMainBinding((SizeNotifierRelativeLayout) rootView, bottomlayout,
          chatEditText1, chatLayout, chatListView, enterChat1);
    }
    // Only a failed lookup reaches this, so id always names one of the four searched views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
