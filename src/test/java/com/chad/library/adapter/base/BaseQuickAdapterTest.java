/*
 * Tests BaseQuickAdapter behaviour through GiftDetailAdapter inside a RecyclerView. The load
 * listener does not fetch anything; it records each requested start and its callback, and each
 * test then answers those callbacks by hand. page builds alternating gift rows and text rows, so
 * the bound holders and texts can be checked by position, and stateText reads the text of the
 * empty view or the error view. Paging is triggered by scrolling far past the end, and a page
 * shorter than the one before stops further requests.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.module.gift.adapter.GiftDetailAdapter;
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailCard;
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailTitleDesc;
import com.quanquanyouxi.apk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gift.model.GiftGroupItem;
import app.gift.model.GiftItem;

/**
 * The list library through the app's GiftDetailAdapter: gift cards (GiftItem, 3000) and text
 * blocks (GiftGroupItem, 3001) bind in their own holders, paging asks by offset, an empty page
 * shows the empty text and a failure shows retry.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /**
     * Parallel lists: entry n of starts and entry n of callbacks belong to the nth load request.
     */
    private final List<Integer> starts = new ArrayList<>();
    private final List<DataCallback<ItemData>> callbacks = new ArrayList<>();
    private GiftDetailAdapter adapter;
    private RecyclerView list;
    private EmptyViewConfig config;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new GiftDetailAdapter();
        config = new EmptyViewConfig();
        config.setContext(activity);
        config.setEmptyText("暂无礼包");
        adapter.setEmptyViewConfig(config);
        // Only records the request; the test completes it later through the stored callback.
        adapter.setOnLoadDataListener((start, count, callback) -> {
            starts.add(start);
            callbacks.add(callback);
        });
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        // Idling after the adapter is attached lets the first load request fire, so every test
        // starts with exactly one entry.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Even indexes give a GiftItem and odd indexes give a GiftGroupItem, each labelled with its
     * index. For example, page(15, 4) gives text #15, gift #16, text #17 and gift #18.
     */
    private static List<ItemData> page(int from, int count) {
        List<ItemData> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            if (i % 2 == 0) {
                GiftItem gift = new GiftItem();
                gift.appName = "#" + i;
                rows.add(gift);
            } else {
                GiftGroupItem text = new GiftGroupItem();
                text.setTitle("#" + i);
                rows.add(text);
            }
        }
        return rows;
    }

    private String text(int child, int id) {
        return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
    }

    /**
     * Walks down from the first child through each last child until it reaches a TextView, so it
     * depends on the state view placing its text last.
     */
    private String stateText() {
        View view = list.getChildAt(0);
        while (!(view instanceof TextView)) {
            view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void rowsOfTwoTypesBindAndPagingAsksForTheNextStart() {
        assertEquals(1, starts.size());
        // Answers the first request with 15 rows.
        callbacks.get(0).onDataLoaded(page(0, 15));
        idle();
        assertEquals(HolderGiftDetailCard.class, list.getChildViewHolder(list.getChildAt(0)).getClass());
        assertEquals("#0", text(0, R.id.game_name));
        assertEquals(HolderGiftDetailTitleDesc.class, list.getChildViewHolder(list.getChildAt(1)).getClass());
        assertEquals("#1", text(1, R.id.gift_normal_content));

        // Scrolling far past the end reaches the last row, which asks for the next page at an
        // offset equal to the current count, 15.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(2, starts.size());
        assertEquals(15, (int) starts.get(1));
        callbacks.get(1).onDataLoaded(page(15, 4));
        // 15 + 4 = 19 rows. Four rows after a page of 15 make a short page, so the next scroll
        // makes no request.
        assertEquals(19, adapter.getItemCount());
        list.scrollBy(0, 100000);
        idle();
        assertEquals("a short page is the last one", 2, starts.size());
    }

    @Test
    public void emptyPageShowsEmptyTextAndFailureShowsRetry() {
        callbacks.get(0).onDataLoaded(new ArrayList<>());
        idle();
        assertEquals("暂无礼包", stateText());

        // reload makes a second request, which this test then fails.
        adapter.reload();
        callbacks.get(1).onLoadFailed();
        idle();
        assertEquals("加载失败，点击重试", stateText());
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the retry view's first child makes a third request, which starts again at 0.
        assertEquals(3, starts.size());
        assertEquals(0, (int) starts.get(2));
    }
}
