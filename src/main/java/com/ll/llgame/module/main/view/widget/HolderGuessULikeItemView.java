/*
 * Binds one recommended game into a RecyclerView cell. bindData sets the icon, app name and first
 * category, and hands the data's own click listener to the root view. It fills the same fields as
 * GameGridItem, but here the discount label stays hidden for every game.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.HolderGuessULikeItemBinding;

import app.core.game.module.recommend.data.GuessYouLikeData;
import app.eventbus.image.option.ImageOptions;
import app.model.GameInfo;

/**
 *
 * 猜你喜欢数据
 */
public final class HolderGuessULikeItemView extends RecyclerView.ViewHolder {

  public HolderGuessULikeItemBinding binding;

  public HolderGuessULikeItemView(View itemView) {
    super(itemView);
    HolderGuessULikeItemBinding bind = HolderGuessULikeItemBinding.bind(itemView);
    binding = bind;
  }

  public final void bindData(GuessYouLikeData data) {
    final GameInfo gameItem = data.getGameItem();
    binding.guessYouLikeGameIcon.setImage(gameItem.getBase().getThumbnail().getUrl(),
        ImageOptions.defaultOptions());

    binding.getRoot().setOnClickListener(data.getClickListener());
    FrameLayout frameLayout = binding.guessYouLikeDiscountLabel;
    frameLayout.setVisibility(View.GONE);

    TextView textView = binding.guessYouLikeGameName;
    textView.setText(gameItem.getBase().getAppName());

    binding.guessYouLikeGameCategory
        .setText(gameItem.getCategorysCount() > 0 ? gameItem.getCategorys(0).getName() : "");
  }
}
