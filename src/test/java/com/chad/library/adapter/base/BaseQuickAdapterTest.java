package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
 * The list library in an activity, with the gift detail rows (GiftItem 3000, GiftGroupItem 3001):
 * holders by view type, paging by offset, the empty state and the failure state with retry.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /** Holder of a row: a 100 px TextView showing the bound item's name or title. */
    static final class RowHolder extends BaseViewHolder<ItemData> {
        RowHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        }

        @Override
        public void setData(ItemData data) {
            super.setData(data);
            ((TextView) itemView).setText(data instanceof GiftItem ? "gift " + ((GiftItem) data).getName()
                    : "group " + ((GiftGroupItem) data).getTitle());
        }
    }

    /** The two view types of GiftDetailAdapter, with holders built in code. */
    static final class GiftRows extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
        final List<Integer> createdTypes = new ArrayList<>();

        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            createdTypes.add(viewType);
            return new RowHolder(parent);
        }
    }

    private final List<int[]> requests = new ArrayList<>();
    private final List<DataCallback<ItemData>> callbacks = new ArrayList<>();
    private GiftRows adapter;
    private RecyclerView list;
    private EmptyViewConfig config;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new GiftRows();
        config = new EmptyViewConfig();
        config.setContext(activity);
        config.setEmptyText("暂无礼包");
        adapter.setEmptyViewConfig(config);
        adapter.setOnLoadDataListener((start, count, callback) -> {
            requests.add(new int[] {start, count});
            callbacks.add(callback);
        });
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ItemData> page(int from, int count) {
        List<ItemData> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            if (i % 2 == 0) {
                GiftItem gift = new GiftItem();
                gift.appName = "#" + i;
                rows.add(gift);
            } else {
                GiftGroupItem group = new GiftGroupItem();
                group.setTitle("#" + i);
                rows.add(group);
            }
        }
        return rows;
    }

    private String shownText(int child) {
        View view = list.getChildAt(child);
        while (!(view instanceof TextView)) {
            ViewGroup group = (ViewGroup) view;
            view = group.getChildAt(group.getChildCount() - 1);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void rowsOfTwoTypesBindAndPagingAppendsTheNextOffset() {
        assertEquals(1, requests.size());
        assertEquals(0, requests.get(0)[0]);
        assertEquals(15, requests.get(0)[1]);
        assertEquals("加载中…", shownText(0));

        callbacks.get(0).onDataLoaded(page(0, 15));
        idle();
        assertTrue(adapter.createdTypes.contains(3000) && adapter.createdTypes.contains(3001));
        assertEquals("gift #0", shownText(0));
        assertEquals("group #1", shownText(1));
        assertEquals(1, requests.size());

        list.scrollBy(0, 5000);
        idle();
        assertEquals(2, requests.size());
        assertEquals(15, requests.get(1)[0]);
        callbacks.get(1).onDataLoaded(page(15, 4));
        assertEquals(19, adapter.getItemCount());
        assertEquals("#18", ((GiftItem) adapter.getData().get(18)).getName());

        list.scrollBy(0, 5000);
        idle();
        assertEquals("a short page is the last one", 2, requests.size());
    }

    @Test
    public void emptyPageShowsEmptyTextAndFailureRetries() {
        callbacks.get(0).onDataLoaded(new ArrayList<>());
        idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("暂无礼包", shownText(0));

        adapter.reload();
        callbacks.get(1).onLoadFailed();
        idle();
        assertEquals(EmptyViewConfig.STATE_ERROR, config.getPageState());
        assertEquals("加载失败，点击重试", shownText(0));

        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(3, requests.size());
        assertEquals(0, requests.get(2)[0]);
        callbacks.get(2).onDataLoaded(page(0, 3));
        idle();
        assertEquals("gift #0", shownText(0));
        assertEquals(EmptyViewConfig.STATE_NONE, config.getPageState());
    }
}
