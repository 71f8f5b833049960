/*
 * Binds one GiftItem into a gift card row. setData fills the game name, icon, title and optional
 * type label, then picks one of two bottom sections by the item's status. Status 1 goes to
 * bindRemainProgress, which shows the remaining-percentage bar; any other status goes to
 * bindGiftCode, which shows the code view and the claim time. Each branch sets the visibility of
 * the remain layout, the code view and the claim time itself, so a reused holder never keeps the
 * other branch's views visible.
 */
package com.ll.llgame.module.gift.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderGiftDetailCardBinding;
import com.ll.llgame.module.gift.view.widget.GiftCodeView;

import app.eventbus.image.option.ImageOptions;
import app.gift.model.GiftItem;
import app.base.util.TimeUtils;

import java.util.Date;

/**
 * 礼包卡号
 */
public final class HolderGiftDetailCard extends BaseViewHolder<GiftItem> {
    public final HolderGiftDetailCardBinding binding;

    public HolderGiftDetailCard(final View itemView) {
        super(itemView);
        HolderGiftDetailCardBinding holderGiftDetailCardBinding = HolderGiftDetailCardBinding.bind(itemView);
        binding = holderGiftDetailCardBinding;
    }

    @Override
    public void setData(final GiftItem data) {
        super.setData(data);
        TextView gameName = binding.gameName;
        gameName.setText(data.getName());
        // load icon
        binding.gameIcon.setImage(data.getDesc(), ImageOptions.iconOptions());

        TextView giftTitle = binding.giftTitle;
        giftTitle.setText(data.getCode());
        // A null or empty label hides the label view. A later item with a label has to make it
        // visible again, because a reused holder keeps its last visibility.
        if (TextUtils.isEmpty(data.getTypeLabel())) {
            TextView giftLabel = binding.giftLabel;
            giftLabel.setVisibility(View.GONE);
        } else {
            TextView giftLabel = binding.giftLabel;
            giftLabel.setVisibility(View.VISIBLE);
            TextView giftLabel2 = binding.giftLabel;
            giftLabel2.setText(data.getTypeLabel());
        }
        // Only the exact value 1 selects the progress section; every other status, including 0 or
        // negative values, binds the code view.
        int status = data.getStatus();
        if (status == 1) {
            bindRemainProgress(data);
        } else {
            bindGiftCode(data);
        }
    }

    public final void bindRemainProgress(final GiftItem data) {
        LinearLayout remainLayout = binding.giftDetailRemainLayout;
        remainLayout.setVisibility(View.VISIBLE);
        LinearLayout giftCode = binding.giftCode;
        giftCode.setVisibility(View.GONE);
        TextView userGetTime = binding.userGetTime;
        userGetTime.setVisibility(View.GONE);

        // A discount of -1 means no ratio is shown, so the remain layout that was just made
        // visible is hidden again. Any other value is used as both the text and the progress: for
        // example, 40 gives "剩余:40%" and a bar at 40.
        int discount = data.getDiscount();
        if (discount != -1) {
            TextView giftRemain = binding.giftRemain;
            giftRemain.setText("剩余:" + discount + "%");
            ProgressBar progressbar = binding.giftProgressbar;
            progressbar.setProgress(discount);
        } else {
            // 不显示剩余进度
            LinearLayout remainLayout2 = binding.giftDetailRemainLayout;
            remainLayout2.setVisibility(View.GONE);
        }
    }

    public final void bindGiftCode(final GiftItem data) {
        LinearLayout remainLayout = binding.giftDetailRemainLayout;
        remainLayout.setVisibility(View.GONE);
        LinearLayout giftCode = binding.giftCode;
        giftCode.setVisibility(View.VISIBLE);
        TextView userGetTime = binding.userGetTime;
        userGetTime.setVisibility(View.VISIBLE);

        // binding.giftCode is the same view made visible above, used here as a GiftCodeView. The
        // item's name, icon, code, time and url values are passed as game name, package name,
        // title, id and code, in that order. refresh comes after all the setters so that it works
        // from the full set.
        final GiftCodeView giftCodeView = binding.giftCode;
        giftCodeView.setGameName(data.getName());
        giftCodeView.setPkgName(data.getIcon());
        giftCodeView.setGiftTitle(data.getCode());
        giftCodeView.setGiftId(data.getTime());
        giftCodeView.setGiftCode(data.getUrl());
        giftCodeView.setSrc(2);
        giftCodeView.refresh();

        TextView userGetTime1 = binding.userGetTime;
        // seconds to milliseconds
        userGetTime1.setText(TimeUtils.dateFormat.format(new Date(data.getExpire() * 1000)) + "领取");
    }
}
