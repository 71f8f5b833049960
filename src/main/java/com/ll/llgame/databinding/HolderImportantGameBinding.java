/*
 * Holds the thirteen view references for the featured-game card: the video container, the content
 * and layout groups, and the text, label, icon and image views of the game info. inflate creates
 * the layout and passes the root to bind. bind resolves each child by id, stops at the first one
 * that is absent, and otherwise calls the constructor. The root is exposed twice, as rootView for
 * getRoot and as holderImportantRoot, and bind sets both to the same FrameLayout object. All
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.video.widget.DKVideoContainer;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds holder_important_game: the promo video or image on top, and below it the game
 * icon, name, category, open-server text, discount label, tag text and action button.
 */
public final class HolderImportantGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up first in bind, so it is the id reported whenever the layout lacks it, whatever else
   * is missing.
   */
  @NonNull
  public final DKVideoContainer flVideoContainer;

  @NonNull
  public final LinearLayout holderImportantContent;

  @NonNull
  public final ImageView holderImportantGameBottomBtn;

  @NonNull
  public final TextView holderImportantGameBottomDesc;

  @NonNull
  public final TextView holderImportantGameCategory;

  @NonNull
  public final DiscountLabelView holderImportantGameDiscount;

  @NonNull
  public final CommonImageView holderImportantGameIcon;

  @NonNull
  public final TextView holderImportantGameName;

  @NonNull
  public final TextView holderImportantGameNewServer;

  @NonNull
  public final LinearLayout holderImportantLayout;

  /**
   * When built by bind, this is the root itself rather than a looked-up child, the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout holderImportantRoot;

  @NonNull
  public final ImageView holderNewGame;

  public HolderImportantGameBinding(@NonNull FrameLayout rootView,
      @NonNull DKVideoContainer flVideoContainer, @NonNull LinearLayout holderImportantContent,
      @NonNull ImageView holderImportantGameBottomBtn,
      @NonNull TextView holderImportantGameBottomDesc,
      @NonNull TextView holderImportantGameCategory,
      @NonNull DiscountLabelView holderImportantGameDiscount,
      @NonNull CommonImageView holderImportantGameIcon, @NonNull TextView holderImportantGameName,
      @NonNull TextView holderImportantGameNewServer, @NonNull LinearLayout holderImportantLayout,
      @NonNull FrameLayout holderImportantRoot, @NonNull ImageView holderNewGame) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.holderImportantContent = holderImportantContent;
    this.holderImportantGameBottomBtn = holderImportantGameBottomBtn;
    this.holderImportantGameBottomDesc = holderImportantGameBottomDesc;
    this.holderImportantGameCategory = holderImportantGameCategory;
    this.holderImportantGameDiscount = holderImportantGameDiscount;
    this.holderImportantGameIcon = holderImportantGameIcon;
    this.holderImportantGameName = holderImportantGameName;
    this.holderImportantGameNewServer = holderImportantGameNewServer;
    this.holderImportantLayout = holderImportantLayout;
    this.holderImportantRoot = holderImportantRoot;
    this.holderNewGame = holderNewGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because that branch calls
   * parent.addView.
   */
  @NonNull
  public static HolderImportantGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params sized for it. Attaching is left to
    // the next step, and bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.holder_important_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderImportantGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. If both holder_important_game_name and holder_new_game are
    // missing, the message names holder_important_game_name because it is checked first.
    missingId: {
      id = R.id.fl_video_container;
      DKVideoContainer flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.holder_important_content;
      LinearLayout holderImportantContent = rootView.findViewById(id);
      if (holderImportantContent == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_btn;
      ImageView holderImportantGameBottomBtn = rootView.findViewById(id);
      if (holderImportantGameBottomBtn == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_desc;
      TextView holderImportantGameBottomDesc = rootView.findViewById(id);
      if (holderImportantGameBottomDesc == null) {
        break missingId;
      }

      id = R.id.holder_important_game_category;
      TextView holderImportantGameCategory = rootView.findViewById(id);
      if (holderImportantGameCategory == null) {
        break missingId;
      }

      id = R.id.holder_important_game_discount;
      DiscountLabelView holderImportantGameDiscount = rootView.findViewById(id);
      if (holderImportantGameDiscount == null) {
        break missingId;
      }

      id = R.id.holder_important_game_icon;
      CommonImageView holderImportantGameIcon = rootView.findViewById(id);
      if (holderImportantGameIcon == null) {
        break missingId;
      }

      id = R.id.holder_important_game_name;
      TextView holderImportantGameName = rootView.findViewById(id);
      if (holderImportantGameName == null) {
        break missingId;
      }

      id = R.id.holder_important_game_new_server;
      TextView holderImportantGameNewServer = rootView.findViewById(id);
      if (holderImportantGameNewServer == null) {
        break missingId;
      }

      id = R.id.holder_important_layout;
      LinearLayout holderImportantLayout = rootView.findViewById(id);
      if (holderImportantLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root must itself be the FrameLayout, so id keeps the previous
      // value and no missing-view break can come from this step. A root of another type throws
      // ClassCastException here instead.
      FrameLayout holderImportantRoot = (FrameLayout) rootView;

      id = R.id.holder_new_game;
      ImageView holderNewGame = rootView.findViewById(id);
      if (holderNewGame == null) {
        break missingId;
      }

      // Every child has been found at this point; the root is passed twice, once as rootView and
      // once as holderImportantRoot.
      return new HolderImportantGameBinding((FrameLayout) rootView, flVideoContainer,
          holderImportantContent, holderImportantGameBottomBtn, holderImportantGameBottomDesc,
          holderImportantGameCategory, holderImportantGameDiscount, holderImportantGameIcon,
          holderImportantGameName, holderImportantGameNewServer, holderImportantLayout,
          holderImportantRoot, holderNewGame);
    }
    // id is whichever assignment ran last before the break, so the message names the failing
    // lookup; getResourceName turns it into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
