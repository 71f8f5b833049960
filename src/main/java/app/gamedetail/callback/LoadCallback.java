/*
 * Reports a load result for a node, with its query source and reason codes.
 */
package app.gamedetail.callback;

import app.adapter.base.recycler.list.LoadResult;

public interface LoadCallback {

  void onLoadResult(long nodeId, int querySource, int reason, LoadResult<?> result);
}
