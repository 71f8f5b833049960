/*
 * Collects the views of one entry in the user's game list: icon, name, discount label, info and
 * server text, reservation state, a tag row layout and the button text at the end. inflate builds
 * the layout from holder_mine_game_item and hands its root to bind. bind resolves nine children by
 * id in a fixed order, then passes them with the ConstraintLayout root to the constructor. Every
 * field is final and set once, so the holder reuses these references instead of searching the tree
 * on each update.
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
 * Binds holder_mine_game_item: icon, name, discount label, category, server name and
 * reservation state, the tag row, and the state button at the end.
 */
public final class HolderMineGameItemBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout. bind casts to it after all lookups, so another root type
   * fails with ClassCastException even when every child exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView mineGameListItemDiscount;

  @NonNull
  public final CommonImageView mineGameListItemIcon;

  @NonNull
  public final TextView mineGameListItemInfo;

  @NonNull
  public final LinearLayout mineGameListItemMidLayout;

  @NonNull
  public final TextView mineGameListItemName;

  @NonNull
  public final TextView mineGameListItemServerName;

  @NonNull
  public final LinearLayout mineGameListLabelLayout;

  @NonNull
  public final TextView mineGameListReservationState;

  @NonNull
  public final TextView tvMineGameReservationBt;

  public HolderMineGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView mineGameListItemDiscount,
      @NonNull CommonImageView mineGameListItemIcon, @NonNull TextView mineGameListItemInfo,
      @NonNull LinearLayout mineGameListItemMidLayout, @NonNull TextView mineGameListItemName,
      @NonNull TextView mineGameListItemServerName, @NonNull LinearLayout mineGameListLabelLayout,
      @NonNull TextView mineGameListReservationState, @NonNull TextView tvMineGameReservationBt) {
    this.rootView = rootView;
    this.mineGameListItemDiscount = mineGameListItemDiscount;
    this.mineGameListItemIcon = mineGameListItemIcon;
    this.mineGameListItemInfo = mineGameListItemInfo;
    this.mineGameListItemMidLayout = mineGameListItemMidLayout;
    this.mineGameListItemName = mineGameListItemName;
    this.mineGameListItemServerName = mineGameListItemServerName;
    this.mineGameListLabelLayout = mineGameListLabelLayout;
    this.mineGameListReservationState = mineGameListReservationState;
    this.tvMineGameReservationBt = tvMineGameReservationBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable, but attachToParent true requires one, since that branch calls
   * parent.addView.
   */
  @NonNull
  public static HolderMineGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and attach false lets LayoutInflater build layout params from the
    // parent without adding the view. The later addView attaches it when asked, and bind gets the
    // root in both cases.
    View root = inflater.inflate(R.layout.holder_mine_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMineGameItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id set to the lookup that failed. With both the icon and the
    // name missing, mine_game_list_item_icon is reported because it is checked earlier.
    missingId: {
      id = R.id.mine_game_list_item_discount;
      DiscountLabelView mineGameListItemDiscount = rootView.findViewById(id);
      if (mineGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_icon;
      CommonImageView mineGameListItemIcon = rootView.findViewById(id);
      if (mineGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_info;
      TextView mineGameListItemInfo = rootView.findViewById(id);
      if (mineGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_mid_layout;
      LinearLayout mineGameListItemMidLayout = rootView.findViewById(id);
      if (mineGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_name;
      TextView mineGameListItemName = rootView.findViewById(id);
      if (mineGameListItemName == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_server_name;
      TextView mineGameListItemServerName = rootView.findViewById(id);
      if (mineGameListItemServerName == null) {
        break missingId;
      }

      id = R.id.mine_game_list_label_layout;
      LinearLayout mineGameListLabelLayout = rootView.findViewById(id);
      if (mineGameListLabelLayout == null) {
        break missingId;
      }

      id = R.id.mine_game_list_reservation_state;
      TextView mineGameListReservationState = rootView.findViewById(id);
      if (mineGameListReservationState == null) {
        break missingId;
      }

      id = R.id.tv_mine_game_reservation_bt;
      TextView tvMineGameReservationBt = rootView.findViewById(id);
      if (tvMineGameReservationBt == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so no constructor argument is null
      // here.
      return new HolderMineGameItemBinding((ConstraintLayout) rootView, mineGameListItemDiscount,
          mineGameListItemIcon, mineGameListItemInfo, mineGameListItemMidLayout,
          mineGameListItemName, mineGameListItemServerName, mineGameListLabelLayout,
          mineGameListReservationState, tvMineGameReservationBt);
    }
    // getResourceName maps the int back to its package:type/name form for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
