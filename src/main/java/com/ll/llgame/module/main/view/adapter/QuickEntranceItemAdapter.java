/*
 * Shows a list of CouponHolder entries as fixed-width cells, each an icon over a one-line title,
 * built in code without a layout file. Binding takes each entry's MineBannerData. It loads the
 * icon from the image URL, sets the title, and makes a tap pass that banner to AdJumpHelper.jump.
 */
package com.ll.llgame.module.main.view.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.helper.AdJumpHelper;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.List;

import app.eventbus.image.option.ImageOptions;
import app.home.item.CouponHolder;
import app.model.MineBannerData;

/**
 * The quick entrances of the discover page's entrance row: each an icon over its title; a tap
 * opens what the entrance points to.
 */
public class QuickEntranceItemAdapter extends RecyclerView.Adapter<QuickEntranceItemAdapter.EntranceHolder> {
    private final List<CouponHolder> entrances;

    public QuickEntranceItemAdapter(List<CouponHolder> entrances) {
        this.entrances = entrances;
    }

    @Override
    public EntranceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare LinearLayout is enough here because EntranceHolder adds the icon and title
        // itself.
        return new EntranceHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(EntranceHolder holder, int position) {
        MineBannerData entrance = entrances.get(position).getCoupon();
        holder.icon.setImage(entrance.getImageUrl(), ImageOptions.defaultOptions());
        holder.title.setText(entrance.getTitle());
        // The lambda captures this position's banner, and every bind sets a new listener, so a
        // recycled cell jumps to its current entrance.
        holder.itemView.setOnClickListener(v -> AdJumpHelper.jump(v.getContext(), entrance));
    }

    @Override
    public int getItemCount() {
        return entrances.size();
    }

    static class EntranceHolder extends RecyclerView.ViewHolder {
        final CommonImageView icon;
        final TextView title;

        EntranceHolder(LinearLayout itemView) {
            super(itemView);
            // Density converts dp to pixels. At density 2.75 the cell is 176 px wide (64 × 2.75)
            // and the icon 121 px square (44 × 2.75).
            float density = itemView.getResources().getDisplayMetrics().density;
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each cell has a fixed 64dp width, however long its title; the title stays on one
            // line.
            itemView.setLayoutParams(new RecyclerView.LayoutParams((int) (64 * density),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new CommonImageView(itemView.getContext());
            itemView.addView(icon, new LinearLayout.LayoutParams((int) (44 * density), (int) (44 * density)));
            title = new TextView(itemView.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(Color.parseColor("#333333"));
            title.setSingleLine(true);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = (int) (6 * density);
            itemView.addView(title, titleParams);
        }
    }
}
