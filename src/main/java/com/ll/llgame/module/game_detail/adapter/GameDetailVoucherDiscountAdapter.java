/*
 * Adapts a list of pages for a pager, each page being a list of goods. Binding clears the page's
 * GridLayout and adds one vertical cell per goods, built in code by cell() and text(); each cell
 * is half of the screen width less 32dp. price() formats amounts from fen. The adapter keeps the
 * list it was given, so its page count follows that list.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanquanyouxi.apk.R;

import java.util.List;
import java.util.Locale;

import app.base.util.ScreenUtils;
import app.model.GoodsItem;

/**
 * The pages of a game's voucher-discount pop-up (ViewPager2): each page shows its deals two a
 * row, with the title, the price, the original price struck through and the condition.
 */
public class GameDetailVoucherDiscountAdapter extends RecyclerView.Adapter<GameDetailVoucherDiscountAdapter.PageHolder> {

    private final List<List<GoodsItem>> pages;

    public GameDetailVoucherDiscountAdapter(List<List<GoodsItem>> pages) {
        this.pages = pages;
    }

    /** One page: a two-column grid. */
    static final class PageHolder extends RecyclerView.ViewHolder {
        final GridLayout grid;

        PageHolder(View itemView) {
            super(itemView);
            grid = itemView.findViewById(R.id.game_detail_voucher_discount_content);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_detail_voucher_discount_cotent, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Pages are recycled, so the previous page's cells must be removed before new ones are
        // added; an empty page shows an empty grid.
        holder.grid.removeAllViews();
        // For example, a 1080 px screen at density 3 gives (1080 - 96) / 2 = 492 px per cell; the
        // integer division drops any odd pixel.
        int cellWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(holder.grid.getContext(), 32f)) / 2;
        for (GoodsItem item : pages.get(position)) {
            holder.grid.addView(cell(holder.grid, item), new ViewGroup.LayoutParams(cellWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static View cell(ViewGroup parent, GoodsItem item) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtils.dp2px(parent.getContext(), 8f);
        cell.setPadding(padding, padding, padding, padding);
        cell.addView(text(parent, item.getTitle(), 14, R.color.common_272b37));
        cell.addView(text(parent, price(item.getPrice()), 16, R.color.common_orange2));
        // The struck-through original price shows only when it is above the price, e.g. price 800
        // with original 1000 gives "¥8.00" over "¥10.00"; an equal or lower original is hidden.
        if (item.getOriginalPrice() > item.getPrice()) {
            TextView original = text(parent, price(item.getOriginalPrice()), 12, R.color.common_979ca5);
            original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            cell.addView(original);
        }
        // An empty or null description adds no line, so the cell stays compact.
        if (!TextUtils.isEmpty(item.getDescription())) {
            cell.addView(text(parent, item.getDescription(), 12, R.color.common_5f6672));
        }
        return cell;
    }

    private static TextView text(ViewGroup parent, String value, int sizeSp, int color) {
        TextView text = new TextView(parent.getContext());
        text.setText(value);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // color is a resource id, not a colour value, and is resolved with the parent's resources.
        text.setTextColor(parent.getResources().getColor(color));
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /** Prices are in fen, e.g. 1050 gives "¥10.50". */
    private static String price(long fen) {
        return String.format(Locale.CHINA, "¥%.2f", fen / 100.0);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
