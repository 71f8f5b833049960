/*
 * Feeds a RecyclerView a list of ClickablePageItem indicators and picks each row's layout from the
 * item itself. getItemViewType returns the item's getLayoutId, and RecyclerView passes that value
 * back to onCreateViewHolder. onCreateViewHolder inflates the text layout for 1000, inflates the
 * icon layout for 1001, and throws for any other value. onBindViewHolder then passes the item at
 * that position to the holder's bindData, which also wires the row's click handling.
 */
package com.ll.llgame.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ClickablePageItem;

import com.ll.llgame.module.common.view.holder.SimpleIndicatorBaseHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorIconHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorTextHolder;
import com.quanquanyouxi.apk.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 1000 是文案
 * 1001 是 文案 + icon
 */
public final class SimpleIndicatorAdapter extends RecyclerView.Adapter<SimpleIndicatorBaseHolder> {
    public final List<ClickablePageItem> indicators;

    public SimpleIndicatorAdapter(List<? extends ClickablePageItem> indicatorList) {
        Intrinsics.checkNotNullParameter(indicatorList, "indicatorList");
        // The cast keeps the caller's list reference rather than a copy. Later changes to that
        // list affect getItemCount and the next bind.
        this.indicators = (List<ClickablePageItem>) indicatorList;
    }

    public final List<ClickablePageItem> getIndicators() {
        return indicators;
    }

    @Override
    public void onBindViewHolder(SimpleIndicatorBaseHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindData(indicators.get(position));
    }

    @Override
    public SimpleIndicatorBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        SimpleIndicatorBaseHolder holder;
        View view;
        // viewType is the layoutId returned by getItemViewType. An item whose layoutId is neither
        // 1000 nor 1001 reaches the default branch, so creating its row throws.
        switch (viewType) {
            case 1000:
                view = LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_text, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ator_text, parent, false)");
                holder = new SimpleIndicatorTextHolder(view);
                break;
            case 1001:
                view = LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_icon, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ator_icon, parent, false)");
                holder = new SimpleIndicatorIconHolder(view);
                break;
            default:
                throw new IllegalArgumentException("SimpleIndicatorAdapter can not define the view holder");
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return indicators.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id doubles as the view type, so items with the same id share
        // recycled holders of the same class.
        return indicators.get(position).getLayoutId();
    }
}
