/*
 * Wraps the widget_recommend_module_banner_game tree, a FrameLayout with a banner image above a
 * card of game details, in typed final fields. inflate inflates the layout and passes the root to
 * bind. bind resolves nine descendants by id, reuses the root for the tenth field, and returns the
 * binding or throws naming the first id it could not find. After construction the object only
 * hands out these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.BTDiscountLabelView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds widget_recommend_module_banner_game: the big banner image, and the card under it with
 * the game icon, name and rebate label, category and open-server text, and the tag row.
 */
public final class WidgetRecommendModuleBannerGameBinding implements ViewBinding {
  /**
   * The inflated root; bind stores this same object in gameModuleBannerGameRoot as well.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout gameModuleBannerBottomLayout;

  @NonNull
  public final CommonImageView gameModuleBannerGameBanner;

  @NonNull
  public final TextView gameModuleBannerGameCategory;

  @NonNull
  public final LinearLayout gameModuleBannerGameDesc;

  /**
   * Must be a BTDiscountLabelView or a subclass; a view of another class under
   * game_module_banner_game_discount makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final BTDiscountLabelView gameModuleBannerGameDiscount;

  @NonNull
  public final CommonImageView gameModuleBannerGameIcon;

  @NonNull
  public final TextView gameModuleBannerGameName;

  @NonNull
  public final ConstraintLayout gameModuleBannerGameNameLayout;

  @NonNull
  public final TextView gameModuleBannerGameNewServer;

  /**
   * Never found by lookup: bind fills it with the root cast to FrameLayout, so it is always the
   * same instance as rootView and no missing-view error can name it.
   */
  @NonNull
  public final FrameLayout gameModuleBannerGameRoot;

  /**
   * Receives the root twice, as rootView and as gameModuleBannerGameRoot; bind passes the same
   * object for both.
   */
  public WidgetRecommendModuleBannerGameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout gameModuleBannerBottomLayout,
      @NonNull CommonImageView gameModuleBannerGameBanner,
      @NonNull TextView gameModuleBannerGameCategory,
      @NonNull LinearLayout gameModuleBannerGameDesc,
      @NonNull BTDiscountLabelView gameModuleBannerGameDiscount,
      @NonNull CommonImageView gameModuleBannerGameIcon, @NonNull TextView gameModuleBannerGameName,
      @NonNull ConstraintLayout gameModuleBannerGameNameLayout,
      @NonNull TextView gameModuleBannerGameNewServer,
      @NonNull FrameLayout gameModuleBannerGameRoot) {
    this.rootView = rootView;
    this.gameModuleBannerBottomLayout = gameModuleBannerBottomLayout;
    this.gameModuleBannerGameBanner = gameModuleBannerGameBanner;
    this.gameModuleBannerGameCategory = gameModuleBannerGameCategory;
    this.gameModuleBannerGameDesc = gameModuleBannerGameDesc;
    this.gameModuleBannerGameDiscount = gameModuleBannerGameDiscount;
    this.gameModuleBannerGameIcon = gameModuleBannerGameIcon;
    this.gameModuleBannerGameName = gameModuleBannerGameName;
    this.gameModuleBannerGameNameLayout = gameModuleBannerGameNameLayout;
    this.gameModuleBannerGameNewServer = gameModuleBannerGameNewServer;
    this.gameModuleBannerGameRoot = gameModuleBannerGameRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches, so the view passed to bind is this layout's own FrameLayout root,
   * not parent.
   */
  @NonNull
  public static WidgetRecommendModuleBannerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_recommend_module_banner_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in id name order. For example, with game_module_banner_game_desc and
    // game_module_banner_game_name both absent, id stops at game_module_banner_game_desc, and only
    // that name is reported.
    missingId: {
      id = R.id.game_module_banner_bottom_layout;
      LinearLayout gameModuleBannerBottomLayout = rootView.findViewById(id);
      if (gameModuleBannerBottomLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_banner;
      CommonImageView gameModuleBannerGameBanner = rootView.findViewById(id);
      if (gameModuleBannerGameBanner == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_category;
      TextView gameModuleBannerGameCategory = rootView.findViewById(id);
      if (gameModuleBannerGameCategory == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_desc;
      LinearLayout gameModuleBannerGameDesc = rootView.findViewById(id);
      if (gameModuleBannerGameDesc == null) {
        break missingId;
      }

      // A view of the wrong class under this id throws ClassCastException at the assignment
      // instead of leaving the block.
      id = R.id.game_module_banner_game_discount;
      BTDiscountLabelView gameModuleBannerGameDiscount = rootView.findViewById(id);
      if (gameModuleBannerGameDiscount == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_icon;
      CommonImageView gameModuleBannerGameIcon = rootView.findViewById(id);
      if (gameModuleBannerGameIcon == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name;
      TextView gameModuleBannerGameName = rootView.findViewById(id);
      if (gameModuleBannerGameName == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name_layout;
      ConstraintLayout gameModuleBannerGameNameLayout = rootView.findViewById(id);
      if (gameModuleBannerGameNameLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_new_server;
      TextView gameModuleBannerGameNewServer = rootView.findViewById(id);
      if (gameModuleBannerGameNewServer == null) {
        break missingId;
      }

      // The root is taken directly instead of by id, so this field is set even if the root has no
      // id; a non-FrameLayout root throws ClassCastException here.
      FrameLayout gameModuleBannerGameRoot = (FrameLayout) rootView;

      // This cast repeats the one above on the same object, so it cannot fail once the previous
      // line has passed.
      return new WidgetRecommendModuleBannerGameBinding((FrameLayout) rootView,
          gameModuleBannerBottomLayout, gameModuleBannerGameBanner, gameModuleBannerGameCategory,
          gameModuleBannerGameDesc, gameModuleBannerGameDiscount, gameModuleBannerGameIcon,
          gameModuleBannerGameName, gameModuleBannerGameNameLayout, gameModuleBannerGameNewServer,
          gameModuleBannerGameRoot);
    }
    // Only the ids of the nine looked-up views can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
