/*
 * Reports an item click with its module id, index and loaded data list.
 */
package app.anchor.callback;

import app.adapter.base.recycler.list.LoadResult;

public interface AnchorClickCallback {

  void onItemClick(long moduleId, int index, LoadResult<?> dataList);
}
