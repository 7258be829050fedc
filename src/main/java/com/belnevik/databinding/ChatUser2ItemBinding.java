/*
 * Inflates the chat_user2_item layout and keeps direct references to its five required child
 * views, so callers can reach them without repeated lookups. Both inflate overloads lead into
 * bind, which finds each child by id and casts the root to RelativeLayout. The constructor is
 * private, so bind is the only way an instance is made. A layout that lacks any of the five ids
 * makes bind throw rather than return a half-filled binding.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

public final class ChatUser2ItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it, so a root of any other view class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout cardcstatus;

  @NonNull
  public final TextView chatCompanyReplyAuthor;

  @NonNull
  public final LinearLayout chatCompanyReplyText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private ChatUser2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout cardcstatus, @NonNull TextView chatCompanyReplyAuthor,
      @NonNull LinearLayout chatCompanyReplyText, @NonNull TextView messageText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.cardcstatus = cardcstatus;
    this.chatCompanyReplyAuthor = chatCompanyReplyAuthor;
    this.chatCompanyReplyText = chatCompanyReplyText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUser2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams, and the
    // view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUser2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is passed only so it can supply LayoutParams, and the view
    // is added afterwards with addView. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.chat_user2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUser2ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.cardcstatus;
      TableLayout cardcstatus = ViewBindings.findChildViewById(rootView, id);
      if (cardcstatus == null) {
        break missingId;
      }

      id = R.id.chat_company_reply_author;
      TextView chatCompanyReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chatCompanyReplyAuthor == null) {
        break missingId;
      }

      id = R.id.chat_company_reply_text;
      LinearLayout chatCompanyReplyText = ViewBindings.findChildViewById(rootView, id);
      if (chatCompanyReplyText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast assumes the layout's top view
      // is a RelativeLayout.
      return new ChatUser2ItemBinding((RelativeLayout) rootView, cardcstatus,
          chatCompanyReplyAuthor, chatCompanyReplyText, messageText, timeText);
    }
    // The name has the form package:type/entry, for example "com.belnevik:id/time_text", so the
    // message points at the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
