/*
 * Expandable list row. It always reports itself expandable, keeps its own expanded flag for the
 * adapter to flip, and owns a list of sub rows filled through addSubItem. How it lays out in a
 * grid is left to subclasses through the three abstract methods.
 */
package app.adapter.item;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that holds sub rows of type T, which the adapter shows under it while it is expanded
 * (BaseQuickAdapter.expand / collapse). A subclass tells how it lays out in a grid.
 */
public abstract class ParentItem<T> extends ItemData implements IExpandable<T> {

    /**
     * The field is final and getSubItems returns it directly, so the adapter and callers share and
     * may change this same list.
     */
    private final List<T> subItems = new ArrayList<>();
    /**
     * Starts false: a new row shows collapsed until the adapter expands it.
     */
    private boolean expanded;

    /** Whether the row spans every column of a grid. */
    public abstract boolean isFullSpan();

    /** Columns the row takes in a grid (0: the adapter's default). */
    public abstract int getSpanSize();

    /** Whether the row stays pinned at the top while its sub rows scroll. */
    public abstract boolean isSticky();

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T item) {
        subItems.add(item);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public T getSubItem(int position) {
        return subItems.get(position);
    }
}
