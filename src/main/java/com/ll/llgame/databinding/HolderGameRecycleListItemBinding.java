/*
 * Holds the views of one game row in the recycle list: the icon, the title, an account count text
 * and a LinearLayout into which per-account rows can be placed. There is only bind, so the caller
 * passes a view already inflated from holder_game_recycle_list_item. bind looks up four ids in a
 * fixed order and builds the binding only when all are present.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

/**
 * Binds holder_game_recycle_list_item: a game row of the recycle list with its icon, name,
 * account count and the container for one row per account.
 */
public final class HolderGameRecycleListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout, so child rows added to it are laid out in a line. bind casts the view under
   * account_container to this type.
   */
  @NonNull
  public final LinearLayout accountContainer;

  /**
   * The count text. This class sets no text in it.
   */
  @NonNull
  public final TextView gameAccountCount;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  /**
   * Keeps the given views as final fields, so one binding always refers to one row's view tree.
   */
  public HolderGameRecycleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull TextView gameAccountCount,
      @NonNull CommonImageView gameIcon, @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.gameAccountCount = gameAccountCount;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view must already contain all four children. The first absent one, checked in the order
   * account_container, game_account_count, game_icon, game_title, ends the lookups.
   */
  @NonNull
  public static HolderGameRecycleListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_container;
      LinearLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.game_account_count;
      TextView gameAccountCount = rootView.findViewById(id);
      if (gameAccountCount == null) {
        break missingId;
      }

      id = R.id.game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      // The root is narrowed to LinearLayout only here. A different root type fails with
      // ClassCastException after every child was found.
      return new HolderGameRecycleListItemBinding((LinearLayout) rootView, accountContainer,
          gameAccountCount, gameIcon, gameTitle);
    }
    // id holds the id of the failed lookup. For example, with only the icon absent, the message
    // ends with id/game_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
