/*
 * Holds seven child views of the find_game_widget_game_list_item layout under a LinearLayout root.
 * inflate creates the tree, attaching it to a parent only when asked, and always passes the root
 * to bind. bind resolves the ids in name order, from discount through tag_layout, and throws on
 * the first gap. Because every field is final and non-null, the result can be kept with an item
 * and read without lookups.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * Binds find_game_widget_game_list_item: icon, name and discount label, info and server
 * name on one line, and the tag row.
 */
public final class FindGameWidgetGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * DiscountLabelView is a custom widget, held with its own type so callers need no cast.
   */
  @NonNull
  public final DiscountLabelView findGameWidgetGameListItemDiscount;

  @NonNull
  public final CommonImageView findGameWidgetGameListItemIcon;

  @NonNull
  public final TextView findGameWidgetGameListItemInfo;

  /**
   * This is the container found under the mid_layout id. Its children are looked up separately, so
   * the fields can change without walking this layout.
   */
  @NonNull
  public final LinearLayout findGameWidgetGameListItemMidLayout;

  @NonNull
  public final TextView findGameWidgetGameListItemName;

  @NonNull
  public final TextView findGameWidgetGameListItemServerName;

  /**
   * FlowLayout is the container for the tag row. The binding only references it, so any tag
   * children are added by the caller.
   */
  @NonNull
  public final FlowLayout findGameWidgetGameListItemTagLayout;

  /**
   * Seven views plus the root are stored with no checks. Only bind guarantees that they all come
   * from one tree.
   */
  public FindGameWidgetGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountLabelView findGameWidgetGameListItemDiscount,
      @NonNull CommonImageView findGameWidgetGameListItemIcon,
      @NonNull TextView findGameWidgetGameListItemInfo,
      @NonNull LinearLayout findGameWidgetGameListItemMidLayout,
      @NonNull TextView findGameWidgetGameListItemName,
      @NonNull TextView findGameWidgetGameListItemServerName,
      @NonNull FlowLayout findGameWidgetGameListItemTagLayout) {
    this.rootView = rootView;
    this.findGameWidgetGameListItemDiscount = findGameWidgetGameListItemDiscount;
    this.findGameWidgetGameListItemIcon = findGameWidgetGameListItemIcon;
    this.findGameWidgetGameListItemInfo = findGameWidgetGameListItemInfo;
    this.findGameWidgetGameListItemMidLayout = findGameWidgetGameListItemMidLayout;
    this.findGameWidgetGameListItemName = findGameWidgetGameListItemName;
    this.findGameWidgetGameListItemServerName = findGameWidgetGameListItemServerName;
    this.findGameWidgetGameListItemTagLayout = findGameWidgetGameListItemTagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only provides layout params during inflation. Adding happens through addView, and a
   * null parent with attachToParent true throws there.
   */
  @NonNull
  public static FindGameWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_game_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order discount, icon, info, mid_layout, name, server_name, tag_layout. For
   * example, a layout missing both icon and name reports find_game_widget_game_list_item_icon.
   */
  @NonNull
  public static FindGameWidgetGameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_game_widget_game_list_item_discount;
      DiscountLabelView findGameWidgetGameListItemDiscount = rootView.findViewById(id);
      if (findGameWidgetGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_icon;
      CommonImageView findGameWidgetGameListItemIcon = rootView.findViewById(id);
      if (findGameWidgetGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_info;
      TextView findGameWidgetGameListItemInfo = rootView.findViewById(id);
      if (findGameWidgetGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_mid_layout;
      LinearLayout findGameWidgetGameListItemMidLayout = rootView.findViewById(id);
      if (findGameWidgetGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_name;
      TextView findGameWidgetGameListItemName = rootView.findViewById(id);
      if (findGameWidgetGameListItemName == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_server_name;
      TextView findGameWidgetGameListItemServerName = rootView.findViewById(id);
      if (findGameWidgetGameListItemServerName == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_tag_layout;
      FlowLayout findGameWidgetGameListItemTagLayout = rootView.findViewById(id);
      if (findGameWidgetGameListItemTagLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FindGameWidgetGameListItemBinding((LinearLayout) rootView,
          findGameWidgetGameListItemDiscount, findGameWidgetGameListItemIcon,
          findGameWidgetGameListItemInfo, findGameWidgetGameListItemMidLayout,
          findGameWidgetGameListItemName, findGameWidgetGameListItemServerName,
          findGameWidgetGameListItemTagLayout);
    }
    // This is reached only by a break. It turns the failing id into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
