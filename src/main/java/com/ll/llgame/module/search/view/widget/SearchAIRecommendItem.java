/*
 * Shows one game in the AI search results as a list row with its icon, name and an optional
 * discount label. Clicking the row opens a web page or the game detail screen and logs an
 * analytics event. The name's width is capped only after layout, so it does not overlap the icon
 * or the label. bindData does all the work and may run again whenever the holder is reused for
 * another GameInfo.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.WidgetSearchAiRecommendItemBinding;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

import app.config.AppConstants;
import app.init.ViewJumpManager;
import app.game.detail.util.DiscountUtils;
import app.model.PlatformType;
import app.model.GameInfo;
import app.eventbus.image.option.ImageOptions;
import app.eventbus.Analytics;
import app.base.util.ScreenUtils;

public final class SearchAIRecommendItem extends RecyclerView.ViewHolder {

    /**
     * Created once in the constructor from the item view and reused on every bindData call.
     */
    public final WidgetSearchAiRecommendItemBinding binding;

    public SearchAIRecommendItem(View itemView) {
        super(itemView);
        WidgetSearchAiRecommendItemBinding itemBinding = WidgetSearchAiRecommendItemBinding.bind(itemView);
        binding = itemBinding;
    }

    /**
     * Each call replaces the click listener and adds a new one-shot pre-draw listener, so
     * rebinding a recycled holder does not stack handlers.
     */
    public final void bindData(final GameInfo softData) {
        // Captured here so the pre-draw listener can tell later whether to reserve room for the
        // discount label.
        final float discountValue = DiscountUtils.INSTANCE.getDiscountValue(softData);

        binding.gameIcon.setImage(softData.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        final TextView gameName = binding.gameName;
        gameName.setText(softData.getBase().getAppName());
        // The name stays hidden until its width is capped in onPreDraw, so it is never drawn at an
        // uncapped width.
        gameName.setVisibility(View.GONE);
        gameName.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                // Removing the listener makes the measurement run once per bind
                                // instead of on every frame.
                                gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                                int itemWidth = binding.getRoot().getWidth();
                                int iconWidth = binding.gameIcon.getWidth();

                                // For example, a 300px row with a 60px icon at density 3 gives 300
                                // - 60 - 30 = 210px.
                                int maxWidth = itemWidth - iconWidth - ScreenUtils
                                        .dp2px(gameName.getContext(), 10f);

                                // With a 50px label, the width shrinks further by 50 + 15 = 65px,
                                // leaving 145px.
                                if (discountValue > 0) {
                                    maxWidth =
                                            maxWidth - binding.gameDiscount.getWidth() - ScreenUtils
                                                    .dp2px(gameName.getContext(), 5f);
                                }
                                binding.gameName.setMaxWidth(maxWidth);
                                gameName.setVisibility(View.VISIBLE);

                                // Returning true lets the current frame draw.
                                return true;
                            }
                        });

        // Visibility is settled before the next layout pass, so gameDiscount.getWidth() in
        // onPreDraw reflects this choice.
        binding.gameDiscount.setVisibility(View.GONE);
        if (AppConstants.appType == PlatformType.PI_LiuLiu_Community
                || AppConstants.appType == PlatformType.PI_GPGAME_Community) {
            binding.gameDiscount.setVisibility(View.GONE);
        } else {
            binding.gameDiscount.setVisibility(View.VISIBLE);
            DiscountLabelView.bindDataWithDefaults(binding.gameDiscount, softData, 3, false, 4, null);
        }


        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The two community platform types open the game's description in a web
                        // view, while all other types open the detail page by name, package and
                        // id.
                        if (AppConstants.appType == PlatformType.PI_LiuLiu_Community
                                || AppConstants.appType == PlatformType.PI_GPGAME_Community) {
                            ViewJumpManager
                                    .openSimpleWebViewWithDefaults(itemView.getContext(), "", softData.getDescription(), false, null, false, 0, 120, null);
                        } else {
                            ViewJumpManager.openGameDetailWithDefaults(itemView.getContext(),
                                    softData.getBase().getAppName(), softData.getBase().getPkgName(),
                                    softData.getId(), 0, 16, null);
                        }


                        // The event records name, package and id and is reported for both
                        // branches.
                        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
                        eventBuilder.put("appName", softData.getBase().getAppName());
                        eventBuilder.put("pkgName", softData.getBase().getPkgName());
                        eventBuilder.put("gameID", String.valueOf(softData.getId()));
                        eventBuilder.report(1215);
                    }
                });
    }
}
