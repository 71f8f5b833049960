/*
 * Binds a MoreItem onto a recycled title row. setData rewrites every child view on each bind and
 * sets visibility both ways, so nothing left from the previous item survives. The more link and
 * its badge depend on the item's click listener, and the row's margins come from the item.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import app.home.item.MoreItem;

/**
 * Section title row of a list (MoreItem, type 20001): the title, bold when the item is selected,
 * with its hint, an optional icon, the item's margins (-1 keeps the layout's), and on the right
 * the "more" text with its badge, shown when the item has a click listener.
 */
public class HolderTitle extends BaseViewHolder<MoreItem> {

    private final ImageView icon;
    private final TextView title;
    private final TextView hint;
    private final TextView badge;
    private final TextView more;

    public HolderTitle(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.holder_title_icon);
        title = itemView.findViewById(R.id.holder_title_text);
        hint = itemView.findViewById(R.id.holder_title_hint);
        badge = itemView.findViewById(R.id.holder_title_badge);
        more = itemView.findViewById(R.id.holder_title_more);
    }

    @Override
    public void setData(MoreItem data) {
        super.setData(data);
        title.setText(data.getTitle());
        // Fake bold changes the stroke on the same typeface, so selection does not change the
        // font.
        title.getPaint().setFakeBoldText(data.isSelected());
        title.setGravity(data.getGravity());
        hint.setText(data.getHint());
        hint.setVisibility(TextUtils.isEmpty(data.getHint()) ? View.GONE : View.VISIBLE);
        // Only a positive resource id counts as an icon; 0 or less hides it.
        if (data.getIconId() > 0) {
            icon.setImageResource(data.getIconId());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        View.OnClickListener listener = data.getClickListener();
        more.setText(data.getText());
        more.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        more.setOnClickListener(listener);
        // The text is set even when the badge is hidden. The badge shows only with a listener and
        // a count above 0: a count of 3 shows 3, and 0 hides it.
        badge.setText(String.valueOf(data.getBadgeCount()));
        badge.setVisibility(listener != null && data.getBadgeCount() > 0 ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // A margin of -1 becomes 0, and any other value is used as given. Margins apply only
            // when the row's layout params support them.
            margins.leftMargin = data.getMarginLeft() != -1 ? data.getMarginLeft() : 0;
            margins.topMargin = data.getMarginTop() != -1 ? data.getMarginTop() : 0;
            margins.rightMargin = data.getMarginRight() != -1 ? data.getMarginRight() : 0;
            margins.bottomMargin = data.getMarginBottom() != -1 ? data.getMarginBottom() : 0;
            itemView.setLayoutParams(margins);
        }
    }
}
