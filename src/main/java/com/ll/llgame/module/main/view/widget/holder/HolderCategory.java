/*
 * Renders each category of the bound item as a rounded grey chip inside a FlowLayout, rebuilding
 * all chips on every bind.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.FlowLayout;

import app.discover.item.CategoryItem;
import app.model.CategoryInfo;

/**
 * The hot categories module (CategoryItem): one chip per category name.
 */
public class HolderCategory extends BaseViewHolder<CategoryItem> {
    private final FlowLayout chips;

    public HolderCategory(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        chips = new FlowLayout(itemView.getContext());
        itemView.addView(chips);
    }

    @Override
    public void setData(CategoryItem data) {
        super.setData(data);
        // Old chips are removed before the null check, so a recycled row bound to an item with no
        // list shows nothing instead of the previous categories.
        chips.removeAllViews();
        if (data.getData() == null) {
            return;
        }
        int padding = RowViews.dp(itemView.getContext(), 10);
        for (CategoryInfo category : data.getData()) {
            TextView chip = RowViews.text(itemView.getContext(), 13, "#333333");
            chip.setText(category.getName());
            // Horizontal padding is 10dp, vertical padding is half that, and the corner radius
            // equals the horizontal padding. At density 3 that is 30px at the sides, 15px top and
            // bottom and a 30px radius.
            chip.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5F6F8"));
            background.setCornerRadius(padding);
            chip.setBackground(background);
            chips.addView(chip);
        }
    }
}
