/*
 * Stand-in for the app's customised RecyclerView adapter library (see BaseQuickAdapter): the
 * contract of a row that shows its sub rows below itself when expanded.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A parent row: BaseQuickAdapter.expand inserts its sub rows after it, collapse removes them.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
