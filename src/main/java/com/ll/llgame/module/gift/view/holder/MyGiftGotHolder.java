/*
 * Shows one claimed gift in the user's gift list. setData unwraps the GiftDataItem and hands its
 * GiftInfo to bindGiftInfo. That method sets the game thumbnail and gift name, fills the claim
 * time, the exchange deadline and the GiftCodeView from the first user get record, and installs a
 * click listener on the whole row. A click opens the gift detail popup for this one gift and
 * reports an analytics event carrying the game and gift identifiers.
 */
package com.ll.llgame.module.gift.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderMyGiftHasGotBinding;
import com.ll.llgame.module.gift.view.widget.GiftCodeView;

import kotlin.collections.CollectionsKt;

import app.eventbus.image.option.ImageOptions;
import app.eventbus.Analytics;
import app.init.ViewJumpManager;
import app.gift.model.GiftDataItem;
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
 * 已领取的礼包
 */
public final class MyGiftGotHolder extends BaseViewHolder<GiftDataItem> {
    public final HolderMyGiftHasGotBinding binding;

    public MyGiftGotHolder(final View itemView) {
        super(itemView);
        HolderMyGiftHasGotBinding holderMyGiftHasGotBinding = HolderMyGiftHasGotBinding.bind(itemView);
        binding = holderMyGiftHasGotBinding;
    }

    /**
     * 礼包信息
     */
    public final void bindGiftInfo(final GiftInfo info) {
        // The thumbnail URL is read through the gift's game info and its base. The same chain
        // supplies the app and package names used for the code view and the event below.
        CommonImageView thumbnailView = binding.gameIcon;
        GameInfo gameInfo = info.getGameInfo();
        SoftBase base = gameInfo.getBase();
        Thumbnail thumbnail = base.getThumbnail();
        thumbnailView.setImage(thumbnail.getUrl(), ImageOptions.thumbnailOptions());
        TextView giftTitle = binding.giftTitle;
        giftTitle.setText(info.getName());
        // Only the first get record is used. With none, the times are cleared and the code view is
        // not touched in this bind.
        if (info.getUserGetInfoCount() > 0) {
            final UserGetInfo userGetInfo = info.getUserGetInfoList().get(0);
            TextView giftUserGetTime = binding.giftUserGetTime;
            SimpleDateFormat dateFormat = TimeUtils.dateFormat;
            long time = userGetInfo.getTime();
            // millisPerSecond is a long, so both seconds-to-milliseconds products are computed in
            // long arithmetic: for example, 1,700,000,000 s becomes 1,700,000,000,000 ms without
            // wrapping at int range.
            long millisPerSecond = 1000;
            giftUserGetTime.setText("领取时间：" + dateFormat.format(new Date(time * millisPerSecond)));
            TextView giftExchangeTime = binding.giftExchangeTime;
            // The deadline comes from the gift itself, not from the get record, while the claim
            // time above comes from the record.
            long exchangeMillis = info.getExchangeTime() * millisPerSecond;
            giftExchangeTime.setText("兑换期限：" + dateFormat.format(new Date(exchangeMillis)));
            // The code view receives the game name, package name, gift title, gift id and the
            // user's own code from the record. refresh is called only after all of them are set.
            GiftCodeView giftCodeView = binding.giftCode;
            GameInfo gameInfo2 = info.getGameInfo();
            SoftBase base2 = gameInfo2.getBase();
            String appName = base2.getAppName();
            giftCodeView.setGameName(appName);
            GameInfo gameInfo3 = info.getGameInfo();
            SoftBase base3 = gameInfo3.getBase();
            String pkgName = base3.getPkgName();
            giftCodeView.setPkgName(pkgName);
            String name = info.getName();
            giftCodeView.setGiftTitle(name);
            giftCodeView.setGiftId(info.getGiftId());
            String code = userGetInfo.getCode();
            giftCodeView.setGiftCode(code);
            giftCodeView.setSrc(1);
            giftCodeView.refresh();
        } else {
            binding.giftUserGetTime.setText("");
            binding.giftExchangeTime.setText("");
        }
        // The listener is set outside the record check, so every row is clickable even when it has
        // no get record. Each bind replaces the listener from the previous item, and the new one
        // captures the current info.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // The popup receives a one-element list holding only this gift.
                final ArrayList<GiftInfo> list = CollectionsKt.arrayListOf(info);
                View holderView = itemView;
                Context context = holderView.getContext();
                ViewJumpManager.showGiftDetailPopupWithDefaults(context, list,
                        0,
                        2, null, null, 0L, 112, null);
                // The event is built after the popup call, and its gift id is turned into a string
                // before it is put into the event.
                Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
                GameInfo gameInfo4 = info.getGameInfo();
                SoftBase base4 = gameInfo4.getBase();
                eventBuilder.put("appName", base4.getAppName());
                GameInfo gameInfo5 = info.getGameInfo();
                SoftBase base5 = gameInfo5.getBase();
                eventBuilder.put("pkgName", base5.getPkgName());
                eventBuilder.put("GiftrName", info.getName());
                eventBuilder.put("GiftID", String.valueOf(info.getGiftId()));
                eventBuilder.report(2212);
            }
        });
    }

    @Override
    public void setData(final GiftDataItem data) {
        super.setData(data);
        bindGiftInfo(data.getData());
    }
}
