/*
 * Shows one expired gift from the user's gift list, using the GiftInfo wrapped in a
 * GiftHeaderItem. setData sets the game thumbnail and gift name. When the gift has at least one
 * get record, it formats the claim and exchange times from the first record and makes the row open
 * the gift detail popup for this gift. No gift code view is bound here, and a click reports no
 * analytics event.
 */
package com.ll.llgame.module.gift.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderMyGiftOutOfDateBinding;

import kotlin.collections.CollectionsKt;

import app.eventbus.image.option.ImageOptions;
import app.init.ViewJumpManager;
import app.gift.model.GiftHeaderItem;
import app.model.GiftInfo;
import app.model.GameInfo;
import app.model.SoftBase;
import app.model.Thumbnail;
import app.model.UserGetInfo;
import app.base.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 过期礼包
 */
public final class MyGiftOutOfDateHolder extends BaseViewHolder<GiftHeaderItem> {
    public final HolderMyGiftOutOfDateBinding binding;

    public MyGiftOutOfDateHolder(final View itemView) {
        super(itemView);
        HolderMyGiftOutOfDateBinding holderMyGiftOutOfDateBinding = HolderMyGiftOutOfDateBinding
                .bind(itemView);
        binding = holderMyGiftOutOfDateBinding;
    }

    @Override
    public void setData(final GiftHeaderItem data) {
        super.setData(data);
        CommonImageView thumbnailView = binding.gameIcon;
        GameInfo gameInfo = data.getData().getGameInfo();
        SoftBase base = gameInfo.getBase();
        Thumbnail thumbnail = base.getThumbnail();
        thumbnailView.setImage(thumbnail.getUrl(), ImageOptions.thumbnailOptions());
        TextView giftTitle = binding.giftTitle;
        giftTitle.setText(data.getData().getName());
        // Only the first get record is used, and the click listener is set only inside this
        // branch; an item without records has its listener and times cleared.
        if (data.getData().getUserGetInfoCount() > 0) {
            final UserGetInfo userGetInfo = data.getData().getUserGetInfoList().get(0);
            TextView userGetTime = binding.userGetTime;
            SimpleDateFormat dateFormat = TimeUtils.dateFormat;
            long time = userGetInfo.getTime();
            // As a long, millisPerSecond makes both seconds-to-milliseconds conversions use long
            // arithmetic. The exchange time is read from the gift itself, not from the get record.
            long millisPerSecond = 1000;
            userGetTime.setText("领取时间：" + dateFormat.format(new Date(time * millisPerSecond)));
            TextView exchangeTime = binding.exchangeTime;
            long exchangeMillis = data.getData().getExchangeTime() * millisPerSecond;
            exchangeTime.setText("兑换时间：" + dateFormat.format(new Date(exchangeMillis)));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    // data is read again when the click happens, so the popup gets a one-element
                    // list holding the GiftInfo that the bound item carries at that moment.
                    final ArrayList<GiftInfo> list = CollectionsKt.arrayListOf(data.getData());
                    View holderView = itemView;
                    Context context = holderView.getContext();
                    ViewJumpManager
                            .showGiftDetailPopupWithDefaults(context,
                                    list, 0, 2, null, null, 0L, 112,
                                    null);
                }
            });
        } else {
            binding.userGetTime.setText("");
            binding.exchangeTime.setText("");
            // A reused holder would otherwise keep the previous item's listener, and a row with no
            // records would open that other gift's popup.
            itemView.setOnClickListener(null);
        }
    }
}
