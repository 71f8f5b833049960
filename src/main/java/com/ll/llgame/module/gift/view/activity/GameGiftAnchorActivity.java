/*
 * The adapter's rows and the anchors are kept in step by hand. setAnchors keeps the builders the
 * presenter supplies; unfold edits the adapter data in place, shifts those builders by the change
 * in row count, and hands a fresh copy to the base class.
 */
package com.ll.llgame.module.gift.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.gift.adapter.AllGiftAdapter;
import com.ll.llgame.view.widget.AnchorIndicator;

import java.util.ArrayList;
import java.util.List;

import app.anchor.callback.AnchorLoadCallback;
import app.gift.model.GiftGroupItem2;
import gift.list.presenter.GiftListPresenter;

/**
 * All gifts of one game (ViewJumpManager.openGameGift: INTENT_KEY_OF_SOFT_DATA_GIFT /
 * INTENT_KEY_OF_GAME_ID), grouped by gift type with an anchor per type. The "show all N" row of a
 * folded group unfolds it in place; the anchors after it move down by the rows it adds.
 */
public class GameGiftAnchorActivity extends BaseAnchorListActivity {

    /**
     * Own copy of the builders, edited by unfold; the base class is never handed this list itself.
     */
    private final List<AnchorIndicator.Builder> anchors = new ArrayList<>();

    @Override
    public BaseQuickAdapter<?, ?> createAdapter() {
        AllGiftAdapter allGiftAdapter = new AllGiftAdapter();
        allGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click goes to unfold, which ignores rows that are not folded groups.
                unfold(position);
            }
        });
        return allGiftAdapter;
    }

    @Override
    public AnchorLoadCallback createPresenter() {
        GiftListPresenter giftListPresenter = new GiftListPresenter(this);
        giftListPresenter.setGameInfo(getSoftData());
        return giftListPresenter;
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initListData() {
    }

    @Override
    public String getPageName() {
        return "游戏礼包";
    }

    @Override
    public void setAnchors(List<AnchorIndicator.Builder> list) {
        anchors.clear();
        anchors.addAll(list);
        super.setAnchors(list);
    }

    /** Replaces the folded-group row at this position by the section rows it stands for. */
    private void unfold(int position) {
        List<ItemData> data = ((AllGiftAdapter) getAdapter()).getData();
        if (position < 0 || position >= data.size() || !(data.get(position) instanceof GiftGroupItem2)) {
            return;
        }
        // The folded row is removed and its gifts are inserted at the same position, so the first
        // gift takes its place.
        GiftGroupItem2 group = (GiftGroupItem2) data.remove(position);
        int added = 0;
        if (group.getGifts() != null) {
            data.addAll(position, group.getGifts());
            added = group.getGifts().size();
        }
        // Rows added minus the one removed: a group of 4 gifts gives +3, and a group with no gifts
        // gives -1.
        int shift = added - 1;
        for (AnchorIndicator.Builder anchor : anchors) {
            // For example, unfolding position 5 into 4 gifts moves an anchor at index 8 to 11. An
            // anchor at index 2 with count 4 reaches 6 >= 5, so its count grows to 7.
            if (anchor.index > position) {
                anchor.index += shift;
            } else if (anchor.index + anchor.count >= position) {
                anchor.count += shift;
            }
        }
        super.setAnchors(new ArrayList<>(anchors));
        // The whole list is refreshed because rows were removed and inserted on the adapter's data
        // directly.
        getAdapter().notifyDataSetChanged();
    }
}
