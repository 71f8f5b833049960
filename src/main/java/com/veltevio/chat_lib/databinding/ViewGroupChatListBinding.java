/*
 * Gives typed access to the group chat list and the red packet button over it. inflate inflates
 * unattached, optionally adds the root to the parent, and always hands the root to bind, which
 * requires both ids and a FrameLayout root. This code sets no adapter or layout manager on the
 * RecyclerView, so the owner must supply them before the list can show items.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds the group chat list view: the list and the red packet button floating over it.
 */
public final class ViewGroupChatListBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A TextView used as the button; this binding attaches no listener to it.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RecyclerView groupChatList;

  /**
   * Stores the views unchecked; bind verifies that both exist.
   */
  public ViewGroupChatListBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
      @NonNull RecyclerView groupChatList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.groupChatList = groupChatList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_group_chat_list, parent, false);
    // Adding needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was added to the parent.
    return bind(root);
  }

  /**
   * action_button is checked first, so a layout missing both ids reports action_button.
   */
  @NonNull
  public static ViewGroupChatListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.group_chat_list;
      RecyclerView groupChatList = rootView.findViewById(id);
      if (groupChatList == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new ViewGroupChatListBinding((FrameLayout) rootView, actionButton, groupChatList);
    }
    // id holds the failed id, which getResourceName turns into the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
