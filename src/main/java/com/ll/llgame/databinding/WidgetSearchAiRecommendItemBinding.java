/*
 * Binds an already inflated widget_search_ai_recommend_item tree to three typed fields: discount
 * label, icon and name. bind looks each one up by id from the given root, builds the binding on
 * success, and otherwise throws NullPointerException with the resource name of the first absent
 * view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Views of widget_search_ai_recommend_item: game icon, name and discount label of one AI
 * recommendation in search.
 */
public final class WidgetSearchAiRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a DiscountLabelView under game_discount; a view of another class there throws
   * ClassCastException during bind.
   */
  @NonNull
  public final DiscountLabelView gameDiscount;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Assigns without checks; bind supplies views that are already known to be non-null.
   */
  public WidgetSearchAiRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountLabelView gameDiscount, @NonNull CommonImageView gameIcon,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameDiscount = gameDiscount;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind is this class's only factory, so the caller inflates the layout itself and passes its
   * root here.
   */
  @NonNull
  public static WidgetSearchAiRecommendItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      // game_discount is checked first, so if every child is absent, the message names
      // game_discount.
      id = R.id.game_discount;
      DiscountLabelView gameDiscount = rootView.findViewById(id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetSearchAiRecommendItemBinding((LinearLayout) rootView, gameDiscount, gameIcon,
          gameName);
    }
    // getResourceName gives the full package:type/entry form of the failed id, which the message
    // appends unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
