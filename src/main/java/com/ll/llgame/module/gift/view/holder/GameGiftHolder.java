/*
 * Binds one GiftSectionItem to a gift row. It takes the gift at the item's page index in its gift
 * list and fills the name, description, stock ratio and button label. Both the row and the button
 * open the gift detail popup with the whole list and that index. An item with no list, or an index
 * past its end, binds nothing.
 */
package com.ll.llgame.module.gift.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.base.util.GiftHelper;
import app.gift.model.GiftSectionItem;
import app.init.ViewJumpManager;
import app.model.GiftInfo;

/**
 * One gift of a game's gift list (GiftSectionItem, type 5003): the gift at the row's pageIndex in
 * its group, with the group's name above the group's first row, the remaining stock and a button
 * ("领取", or "查看" once the user holds a code). A tap opens the gift detail popup on this gift.
 */
public final class GameGiftHolder extends BaseViewHolder<GiftSectionItem> {

    private final TextView groupTitle;
    private final TextView name;
    private final TextView desc;
    private final TextView remain;
    private final TextView button;

    public GameGiftHolder(View itemView) {
        super(itemView);
        groupTitle = itemView.findViewById(R.id.game_gift_group_title);
        name = itemView.findViewById(R.id.game_gift_name);
        desc = itemView.findViewById(R.id.game_gift_desc);
        remain = itemView.findViewById(R.id.game_gift_remain);
        button = itemView.findViewById(R.id.game_gift_button);
    }

    @Override
    public void setData(final GiftSectionItem data) {
        super.setData(data);
        // With a null list or an index past the end, e.g. a list of 3 and pageIndex 3, nothing is
        // bound and a recycled view keeps its previous contents.
        if (data.getGiftList() == null || data.getPageIndex() >= data.getGiftList().size()) {
            return;
        }
        GiftInfo gift = data.getGiftList().get(data.getPageIndex());
        // The group title shows only when the item has more and its title is non-empty; otherwise
        // it is gone.
        groupTitle.setVisibility(data.isHasMore() && !TextUtils.isEmpty(data.getTitle()) ? View.VISIBLE : View.GONE);
        groupTitle.setText(data.getTitle());
        name.setText(gift.getName());
        desc.setText(gift.getDescription());
        desc.setVisibility(TextUtils.isEmpty(gift.getDescription()) ? View.GONE : View.VISIBLE);
        // The remain text puts the value GiftHelper.calculateRatio makes from the remain and total
        // counts into the game_gift_remain template.
        remain.setText(mContext.getString(R.string.game_gift_remain,
                GiftHelper.calculateRatio(gift.getRemainCount(), gift.getTotalCount())));
        // Any get-info count above zero switches the label to the view string; zero keeps the get
        // string.
        button.setText(gift.getUserGetInfoCount() > 0 ? R.string.game_gift_view : R.string.game_gift_get);

        // One listener serves both the row and the button, so either tap opens the same popup at
        // the same index.
        View.OnClickListener openDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1: a game's gift list; the popup offers the game's download or the gift.
                ViewJumpManager.showGiftDetailPopup(mContext, data.getGiftList(), data.getPageIndex(), 1,
                        data.getSoftData(), "", 0L);
            }
        };
        itemView.setOnClickListener(openDetail);
        button.setOnClickListener(openDetail);
    }
}
