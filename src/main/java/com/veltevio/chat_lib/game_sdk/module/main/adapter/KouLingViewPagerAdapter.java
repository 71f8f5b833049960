/*
 * Maps each banner item to one of two page kinds and binds it. Items that are
 * KouLingRedPackageData get the kou-ling holder, and every other item falls back to the red
 * envelope notify holder. The list is kept by reference, not copied, so the items the banner
 * changes are the ones this adapter reads. The banner must notify the adapter after each change.
 */
package com.veltevio.chat_lib.game_sdk.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.KouLingRedPackageHolder;
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedEnvelopeNotifyViewHolder;
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedPackageScrollBaseHolder;

import java.util.List;

import app.chat.core.ui.main.banner.item.BannerItem;
import app.chat.sdk.module.main.redpackage.data.KouLingRedPackageData;

/**
 * The pages of a group chat's red packet banner: a kou-ling red packet row or a countdown row of a
 * red packet to come, one per item. The banner changes items itself and then tells the adapter.
 */
public final class KouLingViewPagerAdapter extends RecyclerView.Adapter<RedPackageScrollBaseHolder> {

    /**
     * These view types are local to this adapter. Only KOU_LING is tested in onCreateViewHolder,
     * so any other type yields the notify holder.
     */
    private static final int KOU_LING = 0;
    private static final int NOTIFY = 1;

    private final List<BannerItem> items;

    public KouLingViewPagerAdapter(List<BannerItem> items) {
        this.items = items;
    }

    /**
     * Returns the live list, so the adapter sees any change made through it.
     */
    public List<BannerItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof KouLingRedPackageData ? KOU_LING : NOTIFY;
    }

    @Override
    public RedPackageScrollBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == KOU_LING) {
            View view = inflater.inflate(R.layout.holder_kou_ling_red_package, parent, false);
            return new KouLingRedPackageHolder(view);
        }
        View view = inflater.inflate(R.layout.view_red_envelope_notify, parent, false);
        return new RedEnvelopeNotifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedPackageScrollBaseHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
