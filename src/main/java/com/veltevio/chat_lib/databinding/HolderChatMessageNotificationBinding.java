/*
 * Wraps a notification row whose layout is a single TextView: bind casts the given view and stores
 * it twice, as the root and as the label, so both fields hold one object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the content of a notification message row: the root is the label TextView itself.
 */
public final class HolderChatMessageNotificationBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  public HolderChatMessageNotificationBinding(@NonNull TextView rootView,
      @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageNotificationBinding bind(@NonNull View rootView) {
    // The root is the only view, and it carries the bound id; a root of another type
    // throws ClassCastException here.
    TextView messageItemNotificationLabel = (TextView) rootView;
    // No id lookup happens, so this bind never throws the missing-view NullPointerException that
    // the lookup-based bindings raise.
    return new HolderChatMessageNotificationBinding((TextView) rootView, messageItemNotificationLabel);
  }
}
