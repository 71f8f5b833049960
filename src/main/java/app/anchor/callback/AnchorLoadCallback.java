/*
 * Reports a load for one module with its index, count and data callback.
 */
package app.anchor.callback;

import com.chad.library.adapter.base.DataCallback;

public interface AnchorLoadCallback {

  void notifyLoaded(long moduleId, int index, int count, DataCallback<?> dataList);
}
