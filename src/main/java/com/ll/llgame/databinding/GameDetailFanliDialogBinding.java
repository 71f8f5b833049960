/*
 * Binds a LinearLayout root to a single RecyclerView. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, attaches only on
 * request, and calls bind. bind resolves the list by id and throws a NullPointerException naming
 * the id if the list is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_fanli_dialog: the list of the game's rebates.
 */
public final class GameDetailFanliDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fanliRecyclerView;

  public GameDetailFanliDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fanliRecyclerView) {
    this.rootView = rootView;
    this.fanliRecyclerView = fanliRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenient for dialogs: nothing is attached, and the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static GameDetailFanliDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailFanliDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.game_detail_fanli_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailFanliDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fanli_recycler_view;
      RecyclerView fanliRecyclerView = rootView.findViewById(id);
      if (fanliRecyclerView == null) {
        break missingId;
      }

      // The list comes from a descendant lookup while the root comes from a cast, so the binding
      // holds two distinct views.
      return new GameDetailFanliDialogBinding((LinearLayout) rootView, fanliRecyclerView);
    }
    // The entry name in the message lets a failure be traced to the layout id without decoding the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
