/*
 * Wraps an inflated entrance-row layout in a typed view binding that holds its LinearLayout root
 * and six MineTabEntranceItem children. A caller either inflates the layout through inflate, which
 * hands the new view to bind, or passes an already inflated view straight to bind. bind looks up
 * each child by resource id in a fixed order and keeps them in locals. It builds the binding only
 * when all six were found, and the first absent id makes it throw instead. The fields are final
 * and set once in the constructor, so a binding keeps the same views for its whole life.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.main.view.widget.MineTabEntranceItem;
import com.quanquanyouxi.apk.R;

/**
 * Binds holder_mine_tab_entrance, the entrance row of the mine tab header: my posts,
 * favourites, rebates, account recycle, WeChat reminder and credit card.
 */
public final class HolderMineTabEntranceBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns this exact object, which is what a caller adds to a
   * parent or uses as the item view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceAccountExchange;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceCreditCard;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceFavorite;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceMyPost;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceRebate;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceWechat;

  /**
   * Stores the views as given, with no lookups or checks. bind is the path that guarantees each
   * argument was actually found in the layout.
   */
  public HolderMineTabEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull MineTabEntranceItem mineTabEntranceAccountExchange,
      @NonNull MineTabEntranceItem mineTabEntranceCreditCard,
      @NonNull MineTabEntranceItem mineTabEntranceFavorite,
      @NonNull MineTabEntranceItem mineTabEntranceMyPost,
      @NonNull MineTabEntranceItem mineTabEntranceRebate,
      @NonNull MineTabEntranceItem mineTabEntranceWechat) {
    this.rootView = rootView;
    this.mineTabEntranceAccountExchange = mineTabEntranceAccountExchange;
    this.mineTabEntranceCreditCard = mineTabEntranceCreditCard;
    this.mineTabEntranceFavorite = mineTabEntranceFavorite;
    this.mineTabEntranceMyPost = mineTabEntranceMyPost;
    this.mineTabEntranceRebate = mineTabEntranceRebate;
    this.mineTabEntranceWechat = mineTabEntranceWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineTabEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the result is the layout's own top view rather than
    // the parent. The parent is still passed so that the root's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.holder_mine_tab_entrance, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly. With
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMineTabEntranceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below while id
    // still holds the id just searched. Reaching the return inside means every view was found.
    missingId: {
      id = R.id.mine_tab_entrance_account_exchange;
      MineTabEntranceItem mineTabEntranceAccountExchange = rootView.findViewById(id);
      if (mineTabEntranceAccountExchange == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_credit_card;
      MineTabEntranceItem mineTabEntranceCreditCard = rootView.findViewById(id);
      if (mineTabEntranceCreditCard == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_favorite;
      MineTabEntranceItem mineTabEntranceFavorite = rootView.findViewById(id);
      if (mineTabEntranceFavorite == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_my_post;
      MineTabEntranceItem mineTabEntranceMyPost = rootView.findViewById(id);
      if (mineTabEntranceMyPost == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_rebate;
      MineTabEntranceItem mineTabEntranceRebate = rootView.findViewById(id);
      if (mineTabEntranceRebate == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_wechat;
      MineTabEntranceItem mineTabEntranceWechat = rootView.findViewById(id);
      if (mineTabEntranceWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top view has another type throws
      // ClassCastException here rather than the missing-view error.
      return new HolderMineTabEntranceBinding((LinearLayout) rootView,
          mineTabEntranceAccountExchange, mineTabEntranceCreditCard, mineTabEntranceFavorite,
          mineTabEntranceMyPost, mineTabEntranceRebate, mineTabEntranceWechat);
    }
    // Turns the failing id into its full resource name of the form package:id/name. For example, a
    // missing credit card item is reported as mine_tab_entrance_credit_card, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
