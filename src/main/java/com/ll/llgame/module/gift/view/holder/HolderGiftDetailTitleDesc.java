/*
 * Binds a GiftGroupItem into the gift description block, which has a title plus one of three
 * content forms: card text, normal text, or a list of rebate rows. setData chooses the form. A
 * non-empty title shows as card text when the item is expanded and as normal text otherwise.
 * Without a title, a non-empty gift list becomes rebate rows, and with neither, hideAllContent
 * hides all three. Each show method sets the visibility of all three views, so at most one form is
 * visible after a bind, whatever the reused holder showed before.
 */
package com.ll.llgame.module.gift.view.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderGiftDetailTitleDescBinding;
import com.ll.llgame.databinding.ViewRebateGiftBinding;

import app.gift.model.GiftGroupItem;
import app.model.GiftInfo;
import app.base.util.GiftHelper;
import app.base.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 礼包介绍
 */
public final class HolderGiftDetailTitleDesc extends BaseViewHolder<GiftGroupItem> {
    public final HolderGiftDetailTitleDescBinding binding;

    public HolderGiftDetailTitleDesc(final View itemView) {
        super(itemView);
        HolderGiftDetailTitleDescBinding holderGiftDetailTitleDescBinding = HolderGiftDetailTitleDescBinding
                .bind(itemView);
        binding = holderGiftDetailTitleDescBinding;
    }

    public final void showCardContent(final String cardTitle) {
        TextView giftNormalContent = binding.giftNormalContent;
        giftNormalContent.setVisibility(View.GONE);
        TextView giftCardContent = binding.giftCardContent;
        giftCardContent.setVisibility(View.VISIBLE);
        LinearLayout rebateContentContainer = binding.rebateContentContainer;
        rebateContentContainer.setVisibility(View.GONE);
        TextView cardView = binding.giftCardContent;
        cardView.setText(cardTitle);
    }

    public final void showNormalContent(final String normalTitle) {
        TextView giftNormalContent = binding.giftNormalContent;
        giftNormalContent.setVisibility(View.VISIBLE);
        TextView giftCardContent = binding.giftCardContent;
        giftCardContent.setVisibility(View.GONE);
        LinearLayout rebateContentContainer = binding.rebateContentContainer;
        rebateContentContainer.setVisibility(View.GONE);
        TextView giftNormalContent1 = binding.giftNormalContent;
        giftNormalContent1.setText(normalTitle);
    }

    public final void showRebateList(final ArrayList<GiftInfo> rebateList) {
        TextView giftNormalContent = binding.giftNormalContent;
        giftNormalContent.setVisibility(View.GONE);
        TextView giftCardContent = binding.giftCardContent;
        giftCardContent.setVisibility(View.GONE);
        LinearLayout rebateContentContainer = binding.rebateContentContainer;
        rebateContentContainer.setVisibility(View.VISIBLE);

        // The container is cleared before rows are added, so rebinding a reused holder does not
        // stack the previous item's rows under the new ones. setData only calls this with a
        // non-null, non-empty list.
        final LinearLayout container = binding.rebateContentContainer;
        container.removeAllViews();
        for (final GiftInfo info : rebateList) {
            final View view = createRebateView(info);
            // Each row gets its own params: full width, wrapped height and a 10dp top margin
            // converted to pixels for the container's density. The first row is therefore also
            // pushed 10dp below the top of the container.
            final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    0, ScreenUtils.dp2px(container.getContext(), 10.0F), 0, 0
            );
            container.addView(
                    view, params
            );
        }
    }

    /**
     * Inflates a rebate row with no parent, so the layout params it ends up with are the ones
     * showRebateList passes to addView. The percentage text comes from GiftHelper.calculateRatio
     * applied to the remaining and total counts.
     */
    public final View createRebateView(final GiftInfo giftData) {
        LinearLayout root = binding.getRoot();
        ViewRebateGiftBinding rebateGiftBinding = ViewRebateGiftBinding
                .inflate(LayoutInflater.from(root.getContext()));

        TextView giftName = rebateGiftBinding.giftName;
        giftName.setText(giftData.getName());
        TextView giftDesc = rebateGiftBinding.giftDesc;
        giftDesc.setText(giftData.getDescription());
        TextView remain = rebateGiftBinding.giftRemain;
        remain.setText(
                "剩余" + GiftHelper.calculateRatio(giftData.getRemainCount(), giftData.getTotalCount()) + "%"
        );

        LinearLayout rebateRoot = rebateGiftBinding.getRoot();
        return rebateRoot;
    }

    @Override
    public void setData(final GiftGroupItem data) {
        super.setData(data);

        TextView contentTitle = binding.giftContentTitle;
        contentTitle.setText(data.getName());

        // The title takes priority over the gift list. When both are present, the rebate rows are
        // never shown and the container stays hidden.
        String cardContent = data.getTitle();
        if (!TextUtils.isEmpty(cardContent)) {
            if (data.isExpanded()) {
                showCardContent(cardContent);
            } else {
                showNormalContent(cardContent);
            }
        } else if (data.getGifts() != null && !data.getGifts().isEmpty()) {
            ArrayList<GiftInfo> rebateList = data.getGifts();
            showRebateList(rebateList);
        } else {
            hideAllContent();
        }
    }

    public final void hideAllContent() {
        TextView giftNormalContent = binding.giftNormalContent;
        giftNormalContent.setVisibility(View.GONE);
        TextView giftCardContent = binding.giftCardContent;
        giftCardContent.setVisibility(View.GONE);
        LinearLayout rebateContentContainer = binding.rebateContentContainer;
        rebateContentContainer.setVisibility(View.GONE);
    }
}
