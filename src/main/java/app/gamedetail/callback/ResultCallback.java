/*
 * Reports a load result for a node, with a leading flag set when no more data follows.
 */
package app.gamedetail.callback;

import app.adapter.base.recycler.list.LoadResult;

public interface ResultCallback {

  void onResult(boolean noMore, long nodeId, int querySource, int reason, LoadResult<?> result);
}
