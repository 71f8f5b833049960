/*
 * Creates paged lists through Builder.build(). build() instantiates the adapter class by
 * reflection and applies layout manager, padding, background and decorations to a new list. It
 * then sets the adapter's state view, refresh and load-more flags and click listeners. Next it
 * lets the Loader see the list, registers the Loader as the adapter's data listener, and only then
 * sets the adapter. getAdapter() returns the typed field, so callers get A without a cast.
 */
package com.ll.llgame.view.widget.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list built in one go: the Builder creates the adapter from its class, gives it the
 * screen's loader (which loads each page), the state view, decorations and listeners, and puts it
 * on the list. getAdapter() returns that adapter.
 */
public class CommonRecyclerView<A extends BaseQuickAdapter<?, ?>> extends RecyclerView {

    /** Loads the list's pages; told which list it loads for when the list is built. */
    public interface Loader extends LoadDataListener<ItemData> {
        /**
         * Called from build() after the adapter is created and configured, but before the adapter
         * takes the loader as its listener and before the list holds the adapter. The default does
         * nothing.
         */
        default void onAttachedToList(CommonRecyclerView<?> list) {
        }
    }

    /**
     * Assigned directly by build() before setAdapter, so getAdapter() already returns it while the
     * RecyclerView is being set up.
     */
    private A adapter;

    public CommonRecyclerView(Context context) {
        super(context);
    }

    @Override
    public A getAdapter() {
        return adapter;
    }

    /** Collects the list's parts; build() makes the list. */
    public static class Builder {
        private final Activity activity;
        private final Loader loader;
        /**
         * Needs an accessible no-argument constructor, because build() creates the adapter by
         * reflection.
         */
        private final Class<? extends BaseQuickAdapter> adapterClass;
        private final List<ItemDecoration> decorations = new ArrayList<>();
        private LayoutManager layoutManager;
        private EmptyViewConfig stateView;
        /**
         * Null keeps the list's default background; only a colour that was set is applied.
         */
        private Integer backgroundColor;
        private int paddingLeft;
        private int paddingRight;
        private BaseQuickAdapter.OnItemClickListener onItemClickListener;
        private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener;
        private boolean refreshEnabled;
        /**
         * On by default, unlike refreshEnabled.
         */
        private boolean loadMoreEnabled = true;

        public Builder(Activity activity, Loader loader, Class<? extends BaseQuickAdapter> adapterClass) {
            this.activity = activity;
            this.loader = loader;
            this.adapterClass = adapterClass;
        }

        /** Left and right padding of the list, in pixels. */
        public Builder setPadding(int left, int right) {
            this.paddingLeft = left;
            this.paddingRight = right;
            return this;
        }

        public Builder setLayoutManager(LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** The loading, empty and failure states shown while the list has no rows. */
        public Builder setStateView(EmptyViewConfig stateView) {
            this.stateView = stateView;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** The background colour as "#RRGGBB" or "#AARRGGBB". */
        public Builder setBackgroundColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            return setBackgroundColor(Color.parseColor(color));
        }

        public Builder addItemDecoration(ItemDecoration decoration) {
            decorations.add(decoration);
            return this;
        }

        public Builder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public Builder setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
            this.onItemChildClickListener = listener;
            return this;
        }

        /** Whether pulling the list down reloads it (off unless set). */
        public Builder setRefreshEnabled(boolean enabled) {
            this.refreshEnabled = enabled;
            return this;
        }

        /** Whether scrolling to the end loads the next page (on unless set). */
        public Builder setLoadMoreEnabled(boolean enabled) {
            this.loadMoreEnabled = enabled;
            return this;
        }

        @SuppressWarnings("unchecked")
        public CommonRecyclerView build() {
            CommonRecyclerView list = new CommonRecyclerView(activity);
            BaseQuickAdapter adapter;
            try {
                // Class.newInstance calls the no-argument constructor; failing to create or access
                // it becomes an IllegalArgumentException that names the class.
                adapter = adapterClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("can not create " + adapterClass.getName(), e);
            }
            list.adapter = adapter;
            // Without a layout manager set, the list uses a vertical LinearLayoutManager.
            list.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(activity));
            // Only left and right padding are set; top and bottom are always 0.
            list.setPadding(paddingLeft, 0, paddingRight, 0);
            // Children draw into the side padding instead of being clipped at it.
            list.setClipToPadding(false);
            if (backgroundColor != null) {
                list.setBackgroundColor(backgroundColor);
            }
            for (ItemDecoration decoration : decorations) {
                list.addItemDecoration(decoration);
            }
            if (stateView == null) {
                // Without a state view set, a fresh EmptyViewConfig is used, with the activity as
                // its context.
                stateView = new EmptyViewConfig();
                stateView.setContext(activity);
            }
            adapter.setEmptyViewConfig(stateView);
            adapter.setRefreshEnable(refreshEnabled);
            adapter.setLoadMoreEnable(loadMoreEnabled);
            // Null listeners are passed on as they are.
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
            // Without a loader, the adapter gets no data listener, so no pages come from a loader.
            if (loader != null) {
                loader.onAttachedToList(list);
                adapter.setOnLoadDataListener(loader);
            }
            // The adapter goes on the list last, once every setting and the loader are in place.
            list.setAdapter(adapter);
            return list;
        }
    }
}
