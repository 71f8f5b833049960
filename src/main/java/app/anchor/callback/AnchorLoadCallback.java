package app.anchor.callback;

import app.adapter.base.recycler.list.LoadResult;

/**
 * Reports count loaded items starting at index for one module.
 */
public interface AnchorLoadCallback {

  void notifyLoaded(long moduleId, int index, int count, LoadResult<?> dataList);
}
