package com.ll.llgame.module.open.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.open.contract.OpenGameNotificationContract;
import com.ll.llgame.module.open.model.OpenGameItem;
import com.ll.llgame.module.open.request.OpenServerApi;
import com.ll.llgame.module.open.util.NetworkChangeSubscriber;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.model.OpenServerProto;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.util.ToastUtils;
import app.view.dialog.DialogHelper;

/**
 * Loads the user's open-server reminders of one server type page by page and cancels a reminder.
 * A request that needs a login (code 1001) shows the login dialog.
 */
public class OpenGamePresenter implements CommonRecyclerView.Loader {

    private final int serverType;
    private OpenGameNotificationContract view;
    private CommonRecyclerView<?> list;

    public OpenGamePresenter(int serverType) {
        this.serverType = serverType;
    }

    public void attachView(OpenGameNotificationContract view) {
        this.view = view;
    }

    @Override
    public void onAttachedToList(CommonRecyclerView<?> list) {
        this.list = list;
    }

    @Override
    public void onLoadData(int start, int count, final DataCallback<ItemData> callback) {
        boolean sent = OpenServerApi.requestMyReminders(serverType, start, count, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                OpenServerProto proto = (OpenServerProto) result.data;
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ItemData> rows = new ArrayList<>();
                for (OpenServerProto.Reminder reminder : proto.getRemindersList()) {
                    rows.add(new OpenGameItem(reminder.getGame(), reminder.getStatus()));
                    if (reminder.getStatus() == 1) {
                        NetworkChangeSubscriber.getInstance().setSubscribed(reminder.getGame().getAppInfo().getId(), true);
                    }
                }
                callback.onDataLoaded(rows);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                if (result.code == 1001 && view != null) {
                    DialogHelper.showLoginDialog(view.getBaseActivity());
                }
                callback.onLoadFailed();
            }
        });
        if (!sent) {
            callback.onLoadFailed();
        }
    }

    /** Stops the reminder of the item's game; the row then shows it cancelled. */
    public void cancelRemind(final OpenGameItem item) {
        final long appId = item.getGameInfo().getAppInfo().getId();
        boolean sent = OpenServerApi.setRemind(appId, false, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                OpenServerProto proto = (OpenServerProto) result.data;
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                NetworkChangeSubscriber.getInstance().setSubscribed(appId, false);
                item.setStatus(0);
                if (list != null && list.getAdapter() != null) {
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                OpenServerProto proto = (OpenServerProto) result.data;
                if (result.code == 1001 && view != null) {
                    DialogHelper.showLoginDialog(view.getBaseActivity());
                } else if (proto != null && !TextUtils.isEmpty(proto.getMsg())) {
                    ToastUtils.show(proto.getMsg());
                } else {
                    ToastUtils.show(R.string.gp_game_no_net);
                }
            }
        });
        if (!sent) {
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }
}
