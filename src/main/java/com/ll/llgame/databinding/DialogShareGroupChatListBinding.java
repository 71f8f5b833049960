/*
 * Builds or wraps the dialog_share_group_chat_list layout and binds its list and title views by
 * id. inflate creates the tree, optionally attaches it, and passes it to bind. bind throws, naming
 * the first missing id, unless both views are found under a LinearLayout root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class DialogShareGroupChatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id rv_group_chat_list.
   */
  @NonNull
  public final RecyclerView groupChatList;

  @NonNull
  public final TextView tvShareGroupChatListTitle;

  public DialogShareGroupChatListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupChatList, @NonNull TextView tvShareGroupChatListTitle) {
    this.rootView = rootView;
    this.groupChatList = rvGroupChatList;
    this.tvShareGroupChatListTitle = tvShareGroupChatListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the view to parent only when asked. parent must not
   * be null if attachToParent is true.
   */
  @NonNull
  public static DialogShareGroupChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_group_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGroupChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the title. If both views are missing, the message names rv_group_chat_list.
      id = R.id.rv_group_chat_list;
      RecyclerView rvGroupChatList = rootView.findViewById(id);
      if (rvGroupChatList == null) {
        break missingId;
      }

      id = R.id.tv_share_group_chat_list_title;
      TextView tvShareGroupChatListTitle = rootView.findViewById(id);
      if (tvShareGroupChatListTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both lookups, so a root of another type
      // throws ClassCastException.
      return new DialogShareGroupChatListBinding((LinearLayout) rootView, rvGroupChatList,
          tvShareGroupChatListTitle);
    }
    // Converts the missing numeric id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
