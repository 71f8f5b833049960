/*
 * Holds the views of a favourited rebate post: the game icon and name, a time text, a cancel
 * button, a title and a GameDetailRebateView block. There is only bind, so the caller supplies a
 * view already inflated from holder_favorite_post_rebase. bind tries six ids in a fixed order and
 * builds the binding only when all of them resolve. Otherwise it throws, naming the first id that
 * was not found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Views of holder_favorite_post_rebase: a favourited rebate post with game icon, name, time,
 * cancel button, title and the rebate block.
 */
public final class HolderFavoritePostRebaseBinding implements ViewBinding {
  /**
   * The root as passed to bind. It is narrowed to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CommonImageView communityPostGameIcon;

  /**
   * Typed as GameDetailRebateView. The view under community_post_rebate_content must be that
   * class, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final GameDetailRebateView communityPostRebateContent;

  @NonNull
  public final TextView communityPostRebateContentTitle;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView time;

  /**
   * Takes the root and six child views and keeps them as final references. There are no null or
   * type checks beyond what the parameter types enforce at compile time.
   */
  public HolderFavoritePostRebaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull CommonImageView communityPostGameIcon,
      @NonNull GameDetailRebateView communityPostRebateContent,
      @NonNull TextView communityPostRebateContentTitle, @NonNull TextView gameName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.communityPostGameIcon = communityPostGameIcon;
    this.communityPostRebateContent = communityPostRebateContent;
    this.communityPostRebateContentTitle = communityPostRebateContentTitle;
    this.gameName = gameName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostRebaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The game icon is checked second, so a layout without a cancel button reports cancel_btn
      // even if the icon is absent too.
      id = R.id.community_post_game_icon;
      CommonImageView communityPostGameIcon = rootView.findViewById(id);
      if (communityPostGameIcon == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content;
      GameDetailRebateView communityPostRebateContent = rootView.findViewById(id);
      if (communityPostRebateContent == null) {
        break missingId;
      }

      id = R.id.community_post_rebate_content_title;
      TextView communityPostRebateContentTitle = rootView.findViewById(id);
      if (communityPostRebateContentTitle == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new HolderFavoritePostRebaseBinding((LinearLayout) rootView, cancelBtn,
          communityPostGameIcon, communityPostRebateContent, communityPostRebateContentTitle,
          gameName, time);
    }
    // id was set just before the failed lookup. For example, with only the title absent, the
    // message ends with id/community_post_rebate_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
