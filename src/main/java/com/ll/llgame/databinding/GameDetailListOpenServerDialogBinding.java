/*
 * Binds a LinearLayout root to a close icon, three TextViews (confirm, feedback and tip) and a
 * RecyclerView. inflate creates the tree with or without a parent and passes it to bind. bind
 * checks the five children in a fixed order and returns a binding only when every one exists.
 * Calling code can then attach click handlers and a list adapter directly through these fields.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_list_open_server_dialog: the server table, the reminder tip with its link, the
 * notification button and the close icon.
 */
public final class GameDetailListOpenServerDialogBinding implements ViewBinding {
  /**
   * The view handed back by getRoot; the five child fields all live somewhere beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bottomLayoutClose;

  @NonNull
  public final TextView bottomLayoutConfirm;

  @NonNull
  public final TextView bottomLayoutFeedback;

  @NonNull
  public final TextView bottomLayoutTip;

  @NonNull
  public final RecyclerView openServerList;

  /**
   * Parameter order follows the alphabetical field order, not the order of the views on screen.
   */
  public GameDetailListOpenServerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomLayoutClose, @NonNull TextView bottomLayoutConfirm,
      @NonNull TextView bottomLayoutFeedback, @NonNull TextView bottomLayoutTip,
      @NonNull RecyclerView openServerList) {
    this.rootView = rootView;
    this.bottomLayoutClose = bottomLayoutClose;
    this.bottomLayoutConfirm = bottomLayoutConfirm;
    this.bottomLayoutFeedback = bottomLayoutFeedback;
    this.bottomLayoutTip = bottomLayoutTip;
    this.openServerList = openServerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the root is returned without a parent and without parent-derived
   * layout params.
   */
  @NonNull
  public static GameDetailListOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only attach step; the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.game_detail_list_open_server_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run close, confirm, feedback, tip and then the list, so id ends up naming the
      // first of these that is absent.
      id = R.id.bottom_layout_close;
      ImageView bottomLayoutClose = rootView.findViewById(id);
      if (bottomLayoutClose == null) {
        break missingId;
      }

      id = R.id.bottom_layout_confirm;
      TextView bottomLayoutConfirm = rootView.findViewById(id);
      if (bottomLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.bottom_layout_feedback;
      TextView bottomLayoutFeedback = rootView.findViewById(id);
      if (bottomLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.bottom_layout_tip;
      TextView bottomLayoutTip = rootView.findViewById(id);
      if (bottomLayoutTip == null) {
        break missingId;
      }

      id = R.id.open_server_list;
      RecyclerView openServerList = rootView.findViewById(id);
      if (openServerList == null) {
        break missingId;
      }

      // Every child reference is non-null by now; only the root cast to LinearLayout can still
      // throw.
      return new GameDetailListOpenServerDialogBinding((LinearLayout) rootView, bottomLayoutClose,
          bottomLayoutConfirm, bottomLayoutFeedback, bottomLayoutTip, openServerList);
    }
    // For example, if both the tip and the list were missing, the message names only
    // bottom_layout_tip, because the list lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
