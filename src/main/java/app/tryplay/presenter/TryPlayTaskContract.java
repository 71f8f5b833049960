package app.tryplay.presenter;

import app.model.TaskOperationArgs;
import app.model.TaskOperationType;
import lib.adapter.LoadDataCallback;
import lib.adapter.entity.ItemData;

/**
 * Presenter for the try-play task page. Call attach before any request and dispose when the page
 * goes away.
 */
public interface TryPlayTaskContract {

    void attach(TryPlayTaskPageView activityDelegate);

    void dispose();

    void requestTryPlayList(int page, int tabType, long searchId, LoadDataCallback<ItemData> callback);

    void requestTaskOperation(long taskId, TaskOperationType operationType, TaskOperationArgs data, LoadDataCallback<ItemData> callback);
}
