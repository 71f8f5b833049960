/*
 * Loads try-play task sections and runs task operations, turning server responses into list rows
 * or toasts and reporting through a DataCallback. attach wraps the screen in an ActivityDelegate,
 * and each request reads that delegate for its loader, activity, empty state and progress, so
 * attach must come first. dispose drops the screen reference; after that, the delegate's getters
 * return null and its show and progress calls do nothing. A successful list response becomes, for
 * each non-empty section, a title row followed by task rows. A failed list load either prompts
 * login on code 1001 or is reported as failed.
 */
package app.tryplay.presenter.impl;

import android.text.TextUtils;

import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData;
import com.ll.llgame.view.activity.BaseActivity;
import com.quanquanyouxi.apk.R;

import app.model.TaskOperationArgs;
import app.model.TaskOperationType;
import app.model.TaskResponse;
import app.model.TryPlayTaskGroups;
import app.model.TryPlayTaskInfo;
import app.model.net.PageView;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.game.core.request.RequestHelper;
import app.tryplay.presenter.TryPlayTaskContract;
import app.tryplay.presenter.TryPlayTaskPageView;
import app.tryplay.presenter.item.TitleItem;
import app.view.dialog.DialogHelper;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import app.util.ToastUtils;
import app.base.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class TryPlayTaskPresenter implements TryPlayTaskContract {

    /**
     * Set by attach and read without a null check by both requests. Calling either request before
     * attach throws NullPointerException when the loader is fetched.
     */
    public ActivityDelegate delegate;

    @Override
    public void dispose() {
        // Only the delegate's target is cleared; the delegate stays, so responses arriving after
        // dispose reach a delegate whose calls do nothing.
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public void attach(TryPlayTaskPageView activityDelegate) {
        // Each attach replaces the delegate. Pending callbacks read this field when they run, so
        // they see the newest screen.
        delegate = new ActivityDelegate();
        delegate.setTarget(activityDelegate);
    }

    @Override
    public void requestTaskOperation(long taskId, final TaskOperationType operationType, TaskOperationArgs args, final DataCallback<ItemData> callback) {
        // The callback is wrapped together with the screen's loader, which is fetched from the
        // delegate at call time.
        boolean result = RequestHelper.requestTaskOperation(taskId, operationType, args, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper responseWrapper) {
                TaskResponse response = (TaskResponse) responseWrapper.getData();
                if (response != null && response.getRetCode() == 0) {
                    // A non-empty server message always takes precedence. The local success toast
                    // shows only when the message is empty and the operation is GotTryPlayTask.
                    if (TextUtils.isEmpty(response.getRetMsg())) {
                        if (operationType == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                            ToastUtils.show(R.string.try_play_task_list_get_success_toast);
                        }
                    } else {
                        ToastUtils.show(response.getRetMsg());
                    }
                    // A successful operation carries no rows; null only signals completion to the
                    // caller.
                    callback.onDataLoaded(null);
                } else {
                    onFailure(responseWrapper);
                }
            }

            @Override
            public void onProgress(int current, int total) {

            }

            @Override
            public void onFailure(ResponseWrapper responseWrapper) {
                TaskResponse response = (TaskResponse) responseWrapper.getData();
                // The server message is shown when present, then onLoadFailed is always reported,
                // including for non-zero retCodes routed here from onSuccess.
                if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                    ToastUtils.show(response.getRetMsg());
                }
                callback.onLoadFailed();
            }
        }, delegate.getLoader()));
        if (!result) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void requestTryPlayList(final int page, int tabType, long searchId, final DataCallback<ItemData> callback) {
        boolean result = RequestHelper.requestTryPlayList(page, 0, 0L, new RequestCallbackWrapper2(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper responseWrapper) {
                TaskResponse response = (TaskResponse) responseWrapper.getData();
                if (response != null && response.getRetCode() == 0) {
                    TryPlayTaskGroups tryPlayGroups = response.getTryPlayGroups();

                    List<ItemData> dataList = new ArrayList<>();

                    // Sections are added in a fixed order with categories 1, 2 and 3, and an empty
                    // group adds neither a title nor rows. For example, 2 featured tasks, 0 new
                    // and 1 hot give five items: a title, two tasks, a title, one task.
                    if (!tryPlayGroups.getFeaturedList().isEmpty()) {
                        addTasks(dataList, "精选任务", 1, tryPlayGroups.getFeaturedList());
                    }

                    if (!tryPlayGroups.getNewList().isEmpty()) {
                        addTasks(dataList, "全新战区", 2, tryPlayGroups.getNewList());
                    }

                    if (!tryPlayGroups.getHotList().isEmpty()) {
                        addTasks(dataList, "热游试玩", 3, tryPlayGroups.getHotList());
                    }

                    // The empty state is shown only for an empty first page. Any other page, empty
                    // or not, updates the progress from the response instead.
                    if (dataList.size() == 0 && page == 0) {
                        delegate.showEmpty();
                    } else {
                        delegate.setProgress(tryPlayGroups.getProgress());
                    }
                    // The callback receives the list even when it is empty.
                    callback.onDataLoaded(dataList);
                } else {
                    onFailure(responseWrapper);
                }
            }

            @Override
            public void onFailure(ResponseWrapper responseWrapper) {
                // Code 1001 opens the login dialog and calls neither callback method. Any other
                // failure, including a null wrapper, reports failure and then updates the empty
                // state.
                if (responseWrapper != null && responseWrapper.getCode() == 1001) {
                    DialogHelper.showLoginDialog(delegate.getActivity());
                } else {
                    callback.onLoadFailed();
                    updateEmptyState(page);
                }
            }

            @Override
            public void onProgress(int current, int total) {

            }
        }, delegate.getLoader()));
        // A false return from the helper is handled like a failure that is not a login prompt.
        if (!result) {
            callback.onLoadFailed();
            updateEmptyState(page);
        }
    }

    /**
     * Appends one TitleItem, then one HolderTryPlayTaskData per task, copied field by field and
     * tagged with sectionType so each row keeps its section once the sections share one flat list.
     */
    public final void addTasks(List<ItemData> dataList, String title, int sectionType, List<TryPlayTaskInfo> taskInfoList) {
        TitleItem titleItem = new TitleItem(title);
        dataList.add(titleItem);
        for (TryPlayTaskInfo taskInfo : taskInfoList) {
            HolderTryPlayTaskData data = new HolderTryPlayTaskData();
            data.setTaskId(taskInfo.getId());
            data.setTaskDesc(taskInfo.getName());
            data.setCoin(taskInfo.getCoin());
            data.setCoinType(taskInfo.getCoinType());
            data.setLlxSoftData(taskInfo.getGameInfo());
            data.setLeftCount(taskInfo.getRemainNum());
            data.setType(taskInfo.getType());
            data.setStatus(taskInfo.getUserStatus());
            data.setUploadUrl(taskInfo.getUploadPicUrl());

            data.setExpireTime(taskInfo.getExpireTime());
            data.setTaskDetail(taskInfo.getDescription());
            data.setTaskCategory(sectionType);

            // Logs each task's fields at error level, once per task.
            Logger.e("TryPlayTaskPresenter", "id : " + taskInfo.getId() + ", name : "
                    + taskInfo.getGameInfo().getBase().getAppName() + ", coin : " + taskInfo.getCoin()
                    + ", remain num : " + taskInfo.getRemainNum() + ", total num : " + taskInfo.getTotalNum()
                    + ", user status : " + taskInfo.getUserStatus()
                    + ", upload pic url : " + taskInfo.getUploadPicUrl());

            dataList.add(data);
        }
    }

    // Shows the empty view when the first page failed and nothing is listed yet
    public final void updateEmptyState(int page) {
        // If the first page failed while the screen lists nothing, the empty view shows. Otherwise
        // progress is reset to 0. After dispose, getData returns null, so a failed first page
        // still calls showEmpty, which the delegate then drops.
        if (page == 0 && (delegate.getData() == null || delegate.getData().size() == 0)) {
            delegate.showEmpty();
        } else {
            delegate.setProgress(0);
        }
    }


    /**
     * Forwards each page-view call to the current target. With no target set, which is the state
     * after clear, getters return null and other calls do nothing.
     */
    public class ActivityDelegate implements TryPlayTaskPageView {

        public TryPlayTaskPageView target;

        @Override
        public BaseActivity getActivity() {
            if (target != null) {
                return target.getActivity();
            }
            return null;
        }

        public void setTarget(TryPlayTaskPageView target) {
            this.target = target;
        }

        public void clear() {
            if (target != null) {
                target = null;
            }
        }

        @Override
        public PageView getLoader() {
            if (target != null) {
                return target.getLoader();
            }
            return null;
        }

        @Override
        public List getData() {
            if (target != null) {
                return target.getData();
            }
            return null;
        }

        @Override
        public void showEmpty() {
            if (target != null) {
                target.showEmpty();
            }
        }

        @Override
        public void setProgress(double progress) {
            if (target != null) {
                target.setProgress(progress);
            }
        }
    }
}
