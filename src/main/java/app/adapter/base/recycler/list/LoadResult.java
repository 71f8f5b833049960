/*
 * Carries one load's rows. The list is kept as given, not copied, so the receiver sees the same
 * list the loader built.
 */
package app.adapter.base.recycler.list;

import java.util.List;

/**
 * The rows one list load delivered, handed to AnchorClickCallback with the index of the row that
 * was clicked.
 */
public final class LoadResult<T> {

    private final List<T> list;

    public LoadResult(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
