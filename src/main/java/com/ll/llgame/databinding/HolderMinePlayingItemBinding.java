/*
 * Holds the views of one entry in the playing-games list: icon, name, last login and protect text,
 * discount label, a middle layout, and the more and recharge texts. inflate builds
 * holder_mine_playing_item and passes the root to bind. bind looks up eight children by id and
 * hands them with the root to the constructor. A missing child stops binding at once with a
 * NullPointerException naming its id, so a binding returned by bind never holds a null field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds holder_mine_playing_item: icon, name, discount label, last login and price-protect
 * text, with the "more" and recharge buttons at the end.
 */
public final class HolderMinePlayingItemBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView mineGameListItemIcon;

  @NonNull
  public final TextView mineGameListItemLastLoginTime;

  @NonNull
  public final TextView mineGameListItemName;

  @NonNull
  public final TextView mineGameListItemProtectValue;

  @NonNull
  public final DiscountLabelView minePlayingGameDiscount;

  @NonNull
  public final LinearLayout minePlayingGameMiddleLayout;

  @NonNull
  public final TextView minePlayingGameMore;

  @NonNull
  public final TextView minePlayingGameRecharge;

  public HolderMinePlayingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView mineGameListItemIcon,
      @NonNull TextView mineGameListItemLastLoginTime, @NonNull TextView mineGameListItemName,
      @NonNull TextView mineGameListItemProtectValue,
      @NonNull DiscountLabelView minePlayingGameDiscount,
      @NonNull LinearLayout minePlayingGameMiddleLayout, @NonNull TextView minePlayingGameMore,
      @NonNull TextView minePlayingGameRecharge) {
    this.rootView = rootView;
    this.mineGameListItemIcon = mineGameListItemIcon;
    this.mineGameListItemLastLoginTime = mineGameListItemLastLoginTime;
    this.mineGameListItemName = mineGameListItemName;
    this.mineGameListItemProtectValue = mineGameListItemProtectValue;
    this.minePlayingGameDiscount = minePlayingGameDiscount;
    this.minePlayingGameMiddleLayout = minePlayingGameMiddleLayout;
    this.minePlayingGameMore = minePlayingGameMore;
    this.minePlayingGameRecharge = minePlayingGameRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because that branch calls parent.addView.
   */
  @NonNull
  public static HolderMinePlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the inflated root, not the parent. The parent only
    // supplies layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.holder_mine_playing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMinePlayingItemBinding bind(@NonNull View rootView) {
    int id;
    // Checked in field order from mine_game_list_item_icon to mine_playing_game_recharge. A layout
    // lacking only the recharge view passes seven lookups and fails on the last.
    missingId: {
      id = R.id.mine_game_list_item_icon;
      CommonImageView mineGameListItemIcon = rootView.findViewById(id);
      if (mineGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_last_login_time;
      TextView mineGameListItemLastLoginTime = rootView.findViewById(id);
      if (mineGameListItemLastLoginTime == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_name;
      TextView mineGameListItemName = rootView.findViewById(id);
      if (mineGameListItemName == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_protect_value;
      TextView mineGameListItemProtectValue = rootView.findViewById(id);
      if (mineGameListItemProtectValue == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_discount;
      DiscountLabelView minePlayingGameDiscount = rootView.findViewById(id);
      if (minePlayingGameDiscount == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_middle_layout;
      LinearLayout minePlayingGameMiddleLayout = rootView.findViewById(id);
      if (minePlayingGameMiddleLayout == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_more;
      TextView minePlayingGameMore = rootView.findViewById(id);
      if (minePlayingGameMore == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_recharge;
      TextView minePlayingGameRecharge = rootView.findViewById(id);
      if (minePlayingGameRecharge == null) {
        break missingId;
      }

      // All eight children are present here; the cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new HolderMinePlayingItemBinding((ConstraintLayout) rootView, mineGameListItemIcon,
          mineGameListItemLastLoginTime, mineGameListItemName, mineGameListItemProtectValue,
          minePlayingGameDiscount, minePlayingGameMiddleLayout, minePlayingGameMore,
          minePlayingGameRecharge);
    }
    // id still holds the value of the failed lookup, so getResourceName yields the name of exactly
    // that view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
