/*
 * Holds the close and receive ImageViews and the RecyclerView of dialog_game_list_ad under a
 * FrameLayout root. Callers use the single inflate, which takes a parent and an attach flag, or
 * call bind on an existing tree. bind checks the three ids in name order.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds dialog_game_list_ad: the game list, the one-tap receive button and the close button.
 */
public final class DialogGameListAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the four references exactly as passed, with no validation.
   */
  public DialogGameListAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivReceive, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivReceive = ivReceive;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the parent-taking form exists here, so callers without a container pass null and false.
   * Passing true with a null parent throws at addView.
   */
  @NonNull
  public static DialogGameListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked as iv_close, iv_receive, then recycler_view. If the first two are both
   * missing, only iv_close is reported.
   */
  @NonNull
  public static DialogGameListAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      ImageView ivReceive = rootView.findViewById(id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and any other root type throws a ClassCastException.
      return new DialogGameListAdBinding((FrameLayout) rootView, ivClose, ivReceive, recyclerView);
    }
    // This converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
