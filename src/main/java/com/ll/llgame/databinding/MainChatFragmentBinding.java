/*
 * Wraps the chat tab layout so a fragment can switch between the group chat list and the login
 * prompt through typed fields. inflate builds the layout, attaches it to the parent if asked, then
 * passes the root to bind. bind checks all three ids before building the binding, the constructor
 * only stores what it receives, and getRoot returns the top-level FrameLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;
import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;

/**
 * Typed view references for main_chat_fragment, the chat tab page: the group chat list and, in its
 * place while logged out, a login prompt with its button.
 */
public final class MainChatFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A view class from the chat library. The view under this id must be a GroupChatListView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GroupChatListView groupChatListView;

  @NonNull
  public final LinearLayout groupNoLoginLayout;

  /**
   * The button inside the logged-out prompt. It is found by searching the whole root, so it need
   * not be a direct child.
   */
  @NonNull
  public final TextView loginButton;

  /**
   * Runs no checks. Going through bind is what guarantees that every field is non-null.
   */
  public MainChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GroupChatListView groupChatListView, @NonNull LinearLayout groupNoLoginLayout,
      @NonNull TextView loginButton) {
    this.rootView = rootView;
    this.groupChatListView = groupChatListView;
    this.groupNoLoginLayout = groupNoLoginLayout;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.main_chat_fragment, parent, false);
    // Adding needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The lookup order decides which id is reported. If both the list and the login button are
    // missing, the message names group_chat_list_view.
    missingId: {
      id = R.id.group_chat_list_view;
      GroupChatListView groupChatListView = rootView.findViewById(id);
      if (groupChatListView == null) {
        break missingId;
      }

      id = R.id.group_no_login_layout;
      LinearLayout groupNoLoginLayout = rootView.findViewById(id);
      if (groupNoLoginLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new MainChatFragmentBinding((FrameLayout) rootView, groupChatListView,
          groupNoLoginLayout, loginButton);
    }
    // Reached only through a break, with id still holding the lookup that failed. It is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
