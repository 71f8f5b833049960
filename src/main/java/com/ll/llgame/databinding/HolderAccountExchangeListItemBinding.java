/*
 * Binds a list item under a LinearLayout root with an icon, a name and a coin amount inside its
 * own container. bind requires four child ids and reports the first absent one through a
 * NullPointerException. It reuses the root itself as the root argument, so no lookup is made for
 * it.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

public final class HolderAccountExchangeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemCoin;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView itemName;

  /**
   * In bind's call, rootView and root both receive the same LinearLayout object.
   */
  public HolderAccountExchangeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coin, @NonNull LinearLayout coinRoot, @NonNull CommonImageView icon,
      @NonNull TextView name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.itemCoin = coin;
    this.icon = icon;
    this.itemName = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountExchangeListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.item_coin_root;
      LinearLayout coinRoot = rootView.findViewById(id);
      if (coinRoot == null) {
        break missingId;
      }

      id = R.id.item_icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is the cast parameter itself, not a child found by id, so this step cannot break
      // out. It fails only with ClassCastException when the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new HolderAccountExchangeListItemBinding((LinearLayout) rootView, coin, coinRoot, icon,
          name, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
