/*
 * Maps each view type to a layout id and an ItemViewHolder class registered through addItemType,
 * and caches one ItemViewHolder per item key within each type. On bind, the row's view type picks
 * the cache, and the item's key picks or creates by reflection the ItemViewHolder whose convert
 * draws into the RecyclerView row holder. Because the cache follows item keys, the same item
 * reaches the same ItemViewHolder whichever row holder shows it.
 */
package com.veltevio.chat_lib.common.ui.recyclerview.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.chat.kit.common.ui.recycler.holder.ItemViewHolder;

/**
 * The NIM UIKit's fetch-load adapter of several row kinds: each view type has its layout and its
 * ItemViewHolder class (addItemType), and each item gets its own ItemViewHolder of its type, made
 * with this adapter and kept by the item's key, which shows the item in the row.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {

    /**
     * Filled only by addItemType; a type that was never added reads as layout id 0.
     */
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends ItemViewHolder>> holderClasses = new SparseArray<>();
    /**
     * One inner map per registered type, created empty by addItemType; calling addItemType again
     * for the same type replaces that map and drops its cached holders.
     */
    private final Map<Integer, Map<String, ItemViewHolder>> itemHolders = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data, Context context) {
        super(recyclerView, data, context);
    }

    /** The view type of the item. */
    public abstract int getItemViewType(T item);

    /** The key that tells the item apart from the others. */
    public abstract String getItemKey(T item);

    /** Rows of type show with layoutResId and holderClass. */
    protected void addItemType(int type, int layoutResId, Class<? extends ItemViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
        itemHolders.put(type, new HashMap<String, ItemViewHolder>());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        // The holder's own view type, which RecyclerView set from getItemViewType when it created
        // the holder.
        int viewType = holder.getItemViewType();
        // A type not registered with addItemType has no map here, so every view type must be added
        // before the first bind.
        Map<String, ItemViewHolder> holders = itemHolders.get(viewType);
        String key = getItemKey(item);
        ItemViewHolder itemHolder = holders.get(key);
        if (itemHolder == null) {
            itemHolder = newItemHolder(holderClasses.get(viewType));
            holders.put(key, itemHolder);
        }
        itemHolder.convert(holder, item, position, isScrolling);
    }

    /** The holder class is made with its constructor taking the adapter. */
    private ItemViewHolder newItemHolder(Class<? extends ItemViewHolder> holderClass) {
        try {
            // getConstructor matches exact parameter types, so the holder class needs a public
            // constructor declared with BaseMultiItemFetchLoadAdapter as its one parameter; a
            // constructor taking a subclass of it is not found.
            return holderClass.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("no holder constructor taking the adapter in " + holderClass, e);
        } catch (InvocationTargetException e) {
            // An exception thrown by the constructor itself is unwrapped, and its cause is
            // rethrown inside IllegalStateException.
            throw new IllegalStateException(e.getCause());
        }
    }
}
