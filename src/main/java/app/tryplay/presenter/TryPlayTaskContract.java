/*
 * Declares the presenter side of a try-play task screen: attach a page view, dispose it, load a
 * paged list, and run an operation on one task. TryPlayTaskPresenter implements it and needs
 * attach called before either request.
 */
package app.tryplay.presenter;

import app.model.TaskOperationArgs;
import app.model.TaskOperationType;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

public interface TryPlayTaskContract {

    void attach(TryPlayTaskPageView activityDelegate);

    void dispose();

    void requestTryPlayList(int page, int tabType, long searchId, DataCallback<ItemData> callback);

    void requestTaskOperation(long taskId, TaskOperationType operationType, TaskOperationArgs data, DataCallback<ItemData> callback);
}
