/*
 * Binds a group header under a RelativeLayout root: an arrow, a count, an icon, a name and a
 * required-money text. bind finds five children by id in order and stops with a
 * NullPointerException naming the first one that is absent. The container argument is the root
 * itself, so it needs no lookup, and getRoot returns that same root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

public final class HolderAccountForSaleGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requireMoney;

  public HolderAccountForSaleGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView count, @NonNull RelativeLayout container,
      @NonNull CommonImageView icon, @NonNull TextView name, @NonNull TextView requireMoney) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.count = count;
    this.container = container;
    this.icon = icon;
    this.name = name;
    this.requireMoney = requireMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountForSaleGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. With the arrow and count present but the icon absent, id
    // holds R.id.holder_account_for_sale_icon when the block is left.
    missingId: {
      id = R.id.holder_account_for_sale_arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException before the icon, name and money ids are
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.holder_account_for_sale_icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_require_money;
      TextView requireMoney = rootView.findViewById(id);
      if (requireMoney == null) {
        break missingId;
      }

      return new HolderAccountForSaleGroupBinding((RelativeLayout) rootView, arrow, count,
          container, icon, name, requireMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
