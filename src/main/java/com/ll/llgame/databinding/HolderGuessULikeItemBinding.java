/*
 * Gives typed access to the four views of one guess-you-like game entry. inflate creates the
 * layout and hands the result to bind, which resolves each child by id and builds the binding.
 * Calling bind directly suits a view that was inflated elsewhere. Both paths end in the same
 * checks, so a missing child always surfaces as a NullPointerException naming its id.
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

/**
 * Binds holder_guess_u_like_item: icon, discount label, name and category of a game.
 */
public final class HolderGuessULikeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiscountLabelView guessYouLikeDiscountLabel;

  @NonNull
  public final TextView guessYouLikeGameCategory;

  @NonNull
  public final CommonImageView guessYouLikeGameIcon;

  @NonNull
  public final TextView guessYouLikeGameName;

  public HolderGuessULikeItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountLabelView guessYouLikeDiscountLabel,
      @NonNull TextView guessYouLikeGameCategory, @NonNull CommonImageView guessYouLikeGameIcon,
      @NonNull TextView guessYouLikeGameName) {
    this.rootView = rootView;
    this.guessYouLikeDiscountLabel = guessYouLikeDiscountLabel;
    this.guessYouLikeGameCategory = guessYouLikeGameCategory;
    this.guessYouLikeGameIcon = guessYouLikeGameIcon;
    this.guessYouLikeGameName = guessYouLikeGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since a true flag reaches
   * parent.addView.
   */
  @NonNull
  public static HolderGuessULikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params for the root
    // without attaching it. Attaching is then done by hand below, and either way bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.holder_guess_u_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGuessULikeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run discount label, category, icon, then name; the first null stops the sequence and
    // is the one reported.
    missingId: {
      id = R.id.guess_you_like_discount_label;
      DiscountLabelView guessYouLikeDiscountLabel = rootView.findViewById(id);
      if (guessYouLikeDiscountLabel == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_category;
      TextView guessYouLikeGameCategory = rootView.findViewById(id);
      if (guessYouLikeGameCategory == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_icon;
      CommonImageView guessYouLikeGameIcon = rootView.findViewById(id);
      if (guessYouLikeGameIcon == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_name;
      TextView guessYouLikeGameName = rootView.findViewById(id);
      if (guessYouLikeGameName == null) {
        break missingId;
      }

      return new HolderGuessULikeItemBinding((LinearLayout) rootView, guessYouLikeDiscountLabel,
          guessYouLikeGameCategory, guessYouLikeGameIcon, guessYouLikeGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
