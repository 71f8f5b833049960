/*
 * Renders one recommended game as a grid cell. The constructor inflates the view binding into this
 * layout. setData then fills the icon, name, first category and a discount label from a
 * GuessYouLikeData, and attaches the data's own click listener to the root view. setData relies on
 * the binding that the constructor has already created.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.WidgetGameGridItemBinding;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

import app.game.detail.util.DiscountUtils;
import app.core.game.module.recommend.data.GuessYouLikeData;
import app.eventbus.image.option.ImageOptions;
import app.model.GameInfo;
import app.model.ReservationInfo;

/**
 * 
 * 猜你喜欢数据
 */
public final class GameGridItem extends FrameLayout {

  public WidgetGameGridItemBinding binding;

  public GameGridItem(Context context) {
    super(context);
    initBinding();
  }

  public final void initBinding() {
    binding = WidgetGameGridItemBinding
        .inflate(LayoutInflater.from(getContext()), this, true);
  }

  public final void setData(GuessYouLikeData data) {
    final GameInfo gameItem = data.getGameItem();
    binding.guessYouLikeGameIcon.setImage(gameItem.getBase().getThumbnail().getUrl(),
        ImageOptions.defaultOptions());
    binding.getRoot().setOnClickListener(data.getClickListener());
    FrameLayout guessYouLikeDiscountLabel = binding.guessYouLikeDiscountLabel;
    // The label is hidden first so a reused cell never keeps a label from earlier data. It is
    // shown again only for a positive discount or a non-empty reservation date.
    guessYouLikeDiscountLabel.setVisibility(View.GONE);
    if (DiscountUtils.Companion.getDiscountValue(gameItem) > 0) {
      guessYouLikeDiscountLabel.setVisibility(View.VISIBLE);
      DiscountLabelView.bindDataWithDefaults(binding.guessYouLikeDiscountLabel, gameItem,
          2, false, 4, null);
    } else {
      final ReservationInfo reservationInfo = data.getGameItem().getReservationInfo();
      if (!TextUtils.isEmpty(reservationInfo.getReservationDate())) {
        binding.guessYouLikeDiscountLabel.setVisibility(View.VISIBLE);
      } else {
        guessYouLikeDiscountLabel.setVisibility(View.GONE);
      }
    }

    final TextView guessYouLikeGameName = binding.guessYouLikeGameName;
    guessYouLikeGameName.setText(gameItem.getBase().getAppName());

    final TextView guessYouLikeGameCategory = binding.guessYouLikeGameCategory;
    // A game with no categories gets an empty string, which also clears text left from an earlier
    // bind.
    final String text = gameItem.getCategorysCount() > 0 ? gameItem.getCategorys(0).getName() : "";

    guessYouLikeGameCategory.setText(text);
  }
}
