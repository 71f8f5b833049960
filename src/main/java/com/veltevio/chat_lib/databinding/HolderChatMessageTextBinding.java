/*
 * Wraps a text message row whose layout is a single TextView: bind casts the given view and stores
 * it twice, as the root and as the body, so both fields hold one object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the content of a text message row: the root is the message body TextView itself.
 */
public final class HolderChatMessageTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView nimMessageItemTextBody;

  public HolderChatMessageTextBinding(@NonNull TextView rootView,
      @NonNull TextView nimMessageItemTextBody) {
    this.rootView = rootView;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageTextBinding bind(@NonNull View rootView) {
    // The root is the only view, and it carries the bound id; a root of another type
    // throws ClassCastException here.
    TextView nimMessageItemTextBody = (TextView) rootView;
    // No id lookup happens, so the only way this bind fails is the cast above.
    return new HolderChatMessageTextBinding((TextView) rootView, nimMessageItemTextBody);
  }
}
