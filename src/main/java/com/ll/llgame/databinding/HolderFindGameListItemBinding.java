/*
 * Holds the views of a find-game list row: a rank image and a FindGameGameListItemView showing the
 * game. inflate builds the row and passes it to bind. bind needs both children and throws, naming
 * the first absent id, if either is missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.FindGameGameListItemView;
import com.quanquanyouxi.apk.R;

/**
 * Binds holder_find_game_list_item: a game row and its rank badge.
 */
public final class HolderFindGameListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The rank badge image. bind requires it even if the caller never shows it.
   */
  @NonNull
  public final ImageView findGameHolderRank;

  /**
   * This must be a FindGameGameListItemView. Another view type under find_game_list_item_view
   * makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FindGameGameListItemView findGameListItemView;

  public HolderFindGameListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView findGameHolderRank,
      @NonNull FindGameGameListItemView findGameListItemView) {
    this.rootView = rootView;
    this.findGameHolderRank = findGameHolderRank;
    this.findGameListItemView = findGameListItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFindGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the parent's layout params still apply. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.holder_find_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFindGameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The rank image is checked first, so if both children are absent the error names
      // find_game_holder_rank.
      id = R.id.find_game_holder_rank;
      ImageView findGameHolderRank = rootView.findViewById(id);
      if (findGameHolderRank == null) {
        break missingId;
      }

      id = R.id.find_game_list_item_view;
      FindGameGameListItemView findGameListItemView = rootView.findViewById(id);
      if (findGameListItemView == null) {
        break missingId;
      }

      return new HolderFindGameListItemBinding((FrameLayout) rootView, findGameHolderRank,
          findGameListItemView);
    }
    // This is reached only through a break. For example, with the item view absent, id is
    // R.id.find_game_list_item_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
