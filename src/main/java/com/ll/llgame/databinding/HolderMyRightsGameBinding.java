/*
 * Gives typed access to a game row in a rights or owned-games list: icon, name, text lines,
 * amount, a tag, and a price-protect area with its button. bind takes a view inflated elsewhere
 * and searches it for eight children by id. It then takes the root itself as
 * myRightsGameListItemRoot and builds the binding once everything is present, so
 * myRightsGameListItemRoot and rootView refer to the same LinearLayout. A missing child makes bind
 * throw with that child's resource name, and no partial binding is returned.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.TagView;

/**
 * Views of holder_my_rights_game: a game of "my game" with icon, name, account count, last login
 * tag, total paid, and the price-protect block with its button.
 */
public final class HolderMyRightsGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a TextView, so clicks and text on this button go through the plain TextView API.
   */
  @NonNull
  public final TextView myRightsGameListItemBtn1;

  @NonNull
  public final TextView myRightsGameListItemContent;

  @NonNull
  public final CommonImageView myRightsGameListItemIcon;

  @NonNull
  public final TextView myRightsGameListItemInfo;

  @NonNull
  public final TextView myRightsGameListItemMoney;

  @NonNull
  public final TextView myRightsGameListItemName;

  /**
   * A container found by id, so it can be shown or hidden as a unit.
   */
  @NonNull
  public final LinearLayout myRightsGameListItemPriceProtect;

  /**
   * Not a separate view. bind assigns the cast root here, so changes through this field and
   * through rootView affect the same object.
   */
  @NonNull
  public final LinearLayout myRightsGameListItemRoot;

  @NonNull
  public final TagView myRightsGameTag;

  /**
   * Parameters follow field order, which differs from bind, where the root alias is taken last. To
   * match what bind produces, pass the root both as rootView and as myRightsGameListItemRoot.
   */
  public HolderMyRightsGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myRightsGameListItemBtn1, @NonNull TextView myRightsGameListItemContent,
      @NonNull CommonImageView myRightsGameListItemIcon, @NonNull TextView myRightsGameListItemInfo,
      @NonNull TextView myRightsGameListItemMoney, @NonNull TextView myRightsGameListItemName,
      @NonNull LinearLayout myRightsGameListItemPriceProtect,
      @NonNull LinearLayout myRightsGameListItemRoot, @NonNull TagView myRightsGameTag) {
    this.rootView = rootView;
    this.myRightsGameListItemBtn1 = myRightsGameListItemBtn1;
    this.myRightsGameListItemContent = myRightsGameListItemContent;
    this.myRightsGameListItemIcon = myRightsGameListItemIcon;
    this.myRightsGameListItemInfo = myRightsGameListItemInfo;
    this.myRightsGameListItemMoney = myRightsGameListItemMoney;
    this.myRightsGameListItemName = myRightsGameListItemName;
    this.myRightsGameListItemPriceProtect = myRightsGameListItemPriceProtect;
    this.myRightsGameListItemRoot = myRightsGameListItemRoot;
    this.myRightsGameTag = myRightsGameTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyRightsGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // Children are searched before the root is cast. A layout missing a child therefore reports
    // that child even when its root also has the wrong type.
    missingId: {
      id = R.id.my_rights_game_list_item_btn_1;
      // findViewById returns the type the assignment asks for. A view with this id but another
      // class fails here with ClassCastException rather than being reported as missing.
      TextView myRightsGameListItemBtn1 = rootView.findViewById(id);
      if (myRightsGameListItemBtn1 == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_content;
      TextView myRightsGameListItemContent = rootView.findViewById(id);
      if (myRightsGameListItemContent == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_icon;
      CommonImageView myRightsGameListItemIcon = rootView.findViewById(id);
      if (myRightsGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_info;
      TextView myRightsGameListItemInfo = rootView.findViewById(id);
      if (myRightsGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_money;
      TextView myRightsGameListItemMoney = rootView.findViewById(id);
      if (myRightsGameListItemMoney == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_name;
      TextView myRightsGameListItemName = rootView.findViewById(id);
      if (myRightsGameListItemName == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_price_protect;
      LinearLayout myRightsGameListItemPriceProtect = rootView.findViewById(id);
      if (myRightsGameListItemPriceProtect == null) {
        break missingId;
      }

      id = R.id.my_rights_game_tag;
      TagView myRightsGameTag = rootView.findViewById(id);
      if (myRightsGameTag == null) {
        break missingId;
      }

      // The root carries its own id; a root of another type throws ClassCastException here.
      LinearLayout myRightsGameListItemRoot = (LinearLayout) rootView;

      // The root is cast a second time for the rootView argument, and both casts yield the same
      // object.
      return new HolderMyRightsGameBinding((LinearLayout) rootView, myRightsGameListItemBtn1,
          myRightsGameListItemContent, myRightsGameListItemIcon, myRightsGameListItemInfo,
          myRightsGameListItemMoney, myRightsGameListItemName, myRightsGameListItemPriceProtect,
          myRightsGameListItemRoot, myRightsGameTag);
    }
    // Example: if my_rights_game_list_item_money is absent but all earlier ids exist, the message
    // names my_rights_game_list_item_money. The later name, price-protect and tag lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
