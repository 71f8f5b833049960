/*
 * Binds the release-time row: formats the item's creation time as year-month-day hours:minutes and
 * applies the item's top and bottom margins to the row.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountDetailReleaseDateBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.account.holder.AccountTimeItem;

/**
 * 账号详情 发布时间: when the goods went on sale; the row's margins come from the item (0 keeps
 * the layout's).
 */
public class HolderAccountReleaseDate extends BaseViewHolder<AccountTimeItem> {
    private final HolderAccountDetailReleaseDateBinding binding;

    public HolderAccountReleaseDate(View view) {
        super(view);
        binding = HolderAccountDetailReleaseDateBinding.bind(view);
    }

    @Override
    public void setData(AccountTimeItem data) {
        super.setData(data);
        // getCreateTime is multiplied by 1000 because Date takes milliseconds, e.g. 90 becomes
        // 90000 ms; SimpleDateFormat renders the result in the device's default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(data.getCreateTime() * 1000));
        binding.releaseDateText.setText("发布时间：" + date);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin = data.getMarginTop();
            margins.bottomMargin = data.getMarginBottom();
            // Setting the params again makes the row lay itself out with the new margins; rows
            // whose params carry no margins keep their layout untouched.
            itemView.setLayoutParams(margins);
        }
    }
}
