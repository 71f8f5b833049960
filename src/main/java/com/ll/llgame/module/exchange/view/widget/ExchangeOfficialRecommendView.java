/*
 * Builds itself in code as a vertical LinearLayout holding a bold title and a horizontal
 * RecyclerView. The view's own items list backs an inner adapter that inflates
 * HolderExchangeOfficialItem rows and binds each one to the item at its position. setData replaces
 * that list wholesale, wrapping each GoodsItem in an AccountItem and then in an
 * ExchangeOfficialItem, and redraws every row.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.exchange.view.widget.holder.HolderExchangeOfficialItem;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.account.holder.AccountItem;
import app.core.main.module.exchange.item.ExchangeOfficialItem;
import app.model.GoodsItem;

/**
 * The account market's "官方推荐" strip: a heading over a sideways list of recommended goods; a
 * goods item opens its detail page.
 */
public class ExchangeOfficialRecommendView extends LinearLayout {

    /**
     * Read by the adapter and changed only in setData, which notifies the adapter right after, so
     * getItemCount and onBindViewHolder see the same list.
     */
    private final List<ExchangeOfficialItem> items = new ArrayList<>();
    private final RecyclerView.Adapter<HolderExchangeOfficialItem> adapter =
            new RecyclerView.Adapter<HolderExchangeOfficialItem>() {
                @NonNull
                @Override
                public HolderExchangeOfficialItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new HolderExchangeOfficialItem(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.holder_exchange_official_recommend_item, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull HolderExchangeOfficialItem holder, int position) {
                    holder.bindData(items.get(position));
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            };

    public ExchangeOfficialRecommendView(Context context) {
        // Creation from code passes null attributes, so both constructors build the same children.
        this(context, null);
    }

    public ExchangeOfficialRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 10 dp in pixels, used for the padding, the spacing between items and the list's top
        // margin.
        final int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // Left padding is 1.5 × gap (15 dp) and top and bottom are 10 dp each; there is none on
        // the right, so the list runs to the view's right edge.
        setPadding(gap + gap / 2, gap, 0, gap);

        TextView title = new TextView(context);
        title.setText("官方推荐");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#FF272B37"));
        title.getPaint().setFakeBoldText(true);
        addView(title);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                // Every item, the last included, gets gap on its right; the first item's left room
                // comes from the view's padding.
                outRect.right = gap;
            }
        });
        list.setAdapter(adapter);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = gap;
        addView(list, params);
    }

    /** Shows these goods. */
    public void setData(List<GoodsItem> goodsList) {
        // Cleared first, so each call replaces the shown goods. An empty list empties the strip,
        // while a null list throws a NullPointerException in the loop.
        items.clear();
        for (GoodsItem goods : goodsList) {
            AccountItem item = new AccountItem();
            item.accountInfo = goods;
            items.add(new ExchangeOfficialItem(item));
        }
        // A full refresh, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }
}
