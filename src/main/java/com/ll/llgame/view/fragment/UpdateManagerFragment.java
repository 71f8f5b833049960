/*
 * Shows one row for each game in the package manager's software list and runs a single "update
 * all" button over those rows. Each row is paired with an existing download task if one is found,
 * or with a placeholder record built from the game data otherwise. The fragment registers with the
 * download center and the package manager in onViewCreated and unregisters in onDestroyView.
 * Between those calls, every task change and some list changes rebuild all rows. The button checks
 * the network and the task states, may ask for confirmation, and then starts a download for every
 * row that has a package URL.
 */
package com.ll.llgame.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.view.adapter.DownloadViewHolder;
import com.ll.llgame.view.widget.recycler.LinearDecoration;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.base.util.NetworkUtils;
import app.util.ToastUtils;
import app.model.GameInfo;
import app.download.task.DownloadUtils;
import app.main.core.module.download.record.TaskGroupRecord;
import app.game.client.service.download.manager.DownloadCenter;
import app.client.core.service.download.listener.TaskObserver;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;
import app.init.PackageStateManager;
import app.init.SoftwareList;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.google.protobuf.InvalidProtocolBufferException;
import app.eventbus.Analytics;

import java.util.ArrayList;
import java.util.List;

public class UpdateManagerFragment extends Fragment implements TaskObserver,
    PackageStateManager.PackageStateListener {

  /**
   * Assigned in onViewCreated before initViews runs, because the local findViewById helper looks
   * up views from this root.
   */
  public View rootView;
  public RecyclerView recyclerView;
  public UpdateAdapter adapter;

  /**
   * Filled in the same order as items, one entry per game. The button logic reads these entries,
   * and startDownloadTasks writes new task ids back into them.
   */
  public ArrayList<DownloadInfo> downloadInfos;
  public List<ItemData> items;

  public TextView updateAllButton;

  /**
   * Reports event 1315 first, then stops with a toast if there is no network. If some row has no
   * task or has a task with status 1, it asks for confirmation; otherwise it only hides the
   * button.
   */
  public View.OnClickListener updateAllClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
      newEvent.report(1315);

      if (!NetworkUtils.isNetworkAvailable(getContext())) {
        ToastUtils.show(R.string.gp_game_no_net);
        return;
      }

      if (hasUnfinishedTask()) {
        CommonDialog dialog = new CommonDialog();
        Context context = AppContext.getContext();
        dialog.cancelable = false;
        dialog.content = context.getString(R.string.gp_game_download_update_all_confirm);
        dialog.positiveText = context.getString(R.string.ok);
        dialog.negativeText = context.getString(R.string.cancel);
        dialog.clickListener = new CommonDialog.DialogClickListener() {
          @Override
          public void onConfirm(Dialog dialog, Context context) {
            // After confirmation, a connection other than Wi-Fi leads to a second dialog, which
            // starts the downloads itself. On Wi-Fi the downloads start here and the button state
            // is refreshed right away.
            if (!isWifiConnected()) {
              showNoWifiDownloadDialog();
            } else {
              startDownloadTasks();
              updateButtonState();
            }
            dialog.dismiss();
          }

          @Override
          public void onCancel(Dialog dialog, Context context) {
            dialog.dismiss();
          }
        };
        DialogHelper.show(getContext(), dialog);
      } else {
        // Reached when every row already has a task with a status other than 1.
        updateAllButton.setVisibility(View.GONE);
      }
    }
  };

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Only inflates the layout. Lookups and listener setup wait for onViewCreated, where rootView
    // is assigned.
    return inflater.inflate(R.layout.gp_game_activity_update_manager, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Matches the registration in onViewCreated, so task and list callbacks stop reaching this
    // fragment once its views are gone.
    DownloadCenter.getInstance().removeObserver(this);
    PackageStateManager.getInstance().removeListener(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    rootView = view;

    downloadInfos = new ArrayList<>();
    items = new ArrayList<>();
    adapter = new UpdateAdapter();
    // The adapter's paging arguments are ignored; each load rebuilds the whole list and hands it
    // back through the callback.
    adapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
      @Override
      public void onLoadData(int from, int size, DataCallback<ItemData> callback) {
        loadDownloadList(callback);
      }
    });
    EmptyViewConfig emptyViewConfig = new EmptyViewConfig();
    emptyViewConfig.setContext(getContext());
    emptyViewConfig.setEmptyText(R.string.gp_game_update_manager_no_update_tips);
    adapter.setEmptyViewConfig(emptyViewConfig);

    // Must run before the observers are registered, because their callbacks call loadDownloadList,
    // which uses updateAllButton and the adapter.
    initViews();

    DownloadCenter.getInstance().addObserver(this);
    PackageStateManager.getInstance().addListener(this);

    recyclerView.setAdapter(adapter);
  }

  /**
   * Clears both lists and rebuilds them from the package manager's current software list. For each
   * game it looks up a task by the game's selected download URL: without a task it uses a
   * placeholder record, and with one it reads the record from file. The rows go either to the
   * given callback or, when the callback is null, straight into the adapter.
   */
  public final void loadDownloadList(DataCallback<ItemData> callback) {
    downloadInfos.clear();
    items.clear();

    // Iterates over a copy of the manager's list.
    ArrayList<GameInfo> updateList = new ArrayList<>(PackageStateManager.getInstance().getSoftwareList().getItems());

    if (0 == updateList.size()) {
        // With no games, items stays empty, so the adapter shows the empty view configured in
        // onViewCreated.
        updateAllButton.setVisibility(View.GONE);
    } else {
      for (GameInfo soft : updateList) {
        DownloadTask task = TaskGroup.getInstance().getTask(DownloadUtils.selectDownloadUrl(soft));

        if (null == task) {
          downloadInfos.add(DownloadInfo.buildTempSoftInfo(soft));
          // The row receives its own DownloadInfo instance, separate from the one stored in
          // downloadInfos. A task id written later by startDownloadTasks therefore reaches the row
          // only on the next reload.
          items.add(new DownloadViewHolder.DownloadItem(DownloadInfo.buildTempSoftInfo(soft), true));
        } else {
          downloadInfos.add(DownloadInfo.initSoftDataFromFile(
              DownloadUtils.selectDownloadUrl(soft)));
          items.add(new DownloadViewHolder.DownloadItem(
              DownloadInfo.initSoftDataFromFile(DownloadUtils.selectDownloadUrl(soft)), true));
        }
      }

      updateAllButton.setVisibility(View.VISIBLE);

      updateButtonState();
    }

    // A non-null callback comes from the adapter's own load request; the observer callbacks pass
    // null and replace the adapter data directly.
    if (null != callback) {
      callback.onDataLoaded(items);
    } else {
      adapter.setNewData(items);
      adapter.notifyDataSetChanged();
    }
  }

  public final boolean isWifiConnected() {
    return NetworkUtils.isWifi(AppContext.getContext());
  }

  /**
   * Both buttons finish the Activity behind the dialog's context, so that context has to be an
   * Activity for the cast to succeed.
   */
  public final void showNoWifiDownloadDialog() {
    CommonDialog dialog = new CommonDialog();
    Context context = AppContext.getContext();
    dialog.cancelable = false;
    dialog.content = context.getString(R.string.gp_game_download_download_no_wifi_confirm);
    dialog.positiveText = context.getString(R.string.continuation);
    dialog.negativeText = context.getString(R.string.cancel);
    dialog.clickListener = new CommonDialog.DialogClickListener() {
      @Override
      public void onConfirm(Dialog dialog, Context context) {
        startDownloadTasks();
        ((Activity) context).finish();
      }

      @Override
      public void onCancel(Dialog dialog, Context context) {
        ((Activity) context).finish();
      }
    };
    DialogHelper.show(dialog);
  }

  /**
   * The result type comes from the caller's assignment, so a wrong target type fails with a
   * ClassCastException at the call site.
   */
  public final <T> T findViewById(int id) {
    return (T) rootView.findViewById(id);
  }

  /**
   * Returns true at the first row whose task is missing or has status 1. For example, with three
   * rows where the second has no task, it returns true at index 1. An empty list returns false.
   */
  public final boolean hasUnfinishedTask() {
    for (int i = 0; i < downloadInfos.size(); ++i) {
      // Looks the task up by mTaskId, while loadDownloadList looks tasks up by the selected URL.
      DownloadTask task = TaskGroup.getInstance().getTask(downloadInfos.get(i).mTaskId);

      if (null == task) {
        return true;
      }
      int status = task.getStatus();
      if (status == 1) {
        return true;
      }
    }
    return false;
  }

  public final void initViews() {
    recyclerView = findViewById(R.id.gp_game_update_man_recycler_view);
    LinearDecoration.Builder builder = new LinearDecoration.Builder(getContext());
    builder.setColor(0);
    builder.setMode(LinearDecoration.Mode.ALL);
    builder.setSize(10.0F);
    recyclerView.addItemDecoration(builder.build());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    updateAllButton = (TextView) findViewById(R.id.update_fragment_update_all);

    updateAllButton.setOnClickListener(updateAllClickListener);
  }

  /**
   * Counts the rows whose task has status 2 or 4; a row without a task is never counted. If all
   * rows count, the button is disabled. For example, statuses 2, 4 and 1 give a count of 2, which
   * is not 3, so the button stays enabled. A null or empty list leaves the button unchanged.
   */
  public final void updateButtonState() {
    if (null != downloadInfos && downloadInfos.size() > 0) {
      int finishedTaskCount = 0;
      for (DownloadInfo downloadInfo : downloadInfos) {
        DownloadTask task = TaskGroup.getInstance().getTask(downloadInfo.mTaskId);

        if (null != task) {
          int state = task.getStatus();
          if (state == 2 || state == 4) {
            ++finishedTaskCount;
          }
        }
      }
      if (finishedTaskCount == downloadInfos.size()) {
        updateAllButton.setEnabled(false);
        updateAllButton.setClickable(false);
      } else {
        updateAllButton.setEnabled(true);
        updateAllButton.setClickable(true);
      }
    }
  }

  /**
   * Parses each row's stored protobuf bytes into a GameInfo. Only rows with a non-empty package
   * URL get a new download task, and each started download reports event 1005. A row that fails to
   * parse is logged and skipped, and the loop goes on.
   */
  public final void startDownloadTasks() {
    for (int i = 0; i < downloadInfos.size(); ++i) {
      GameInfo record = null;
      try {
        record = GameInfo.parseFrom(downloadInfos.get(i).mSoftData);

        if (!TextUtils.isEmpty(record.getBase().getPackageFile().getUrl())) {

          app.download.task.DownloadTask task = new app.download.task.DownloadTask.Builder(record).build();
          DownloadUtils.startDownload(task);

          // Storing the new task's file name lets hasUnfinishedTask and updateButtonState find
          // this task by id.
          downloadInfos.get(i).mTaskId = task.getFileName2();

          Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
          newEvent.put("appName", record.getBase().getAppName());
          newEvent.put("pkgName", record.getBase().getPkgName());
          newEvent.put("gameID", String.valueOf(record.getId()));
          newEvent.report(1005);
        }
      } catch (InvalidProtocolBufferException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onListChanged(SoftwareList softwareList) {
    // Reloads only when the count differs from the number of rows shown (not counting the empty
    // row). A change that keeps the same count leaves the list as it is.
    int updateListSize = softwareList.getItems().size();
    if (updateListSize != adapter.getData().size()) {
      downloadInfos.clear();
      loadDownloadList(null);
    }
  }

  @Override
  public void onTaskChanged(TaskGroupRecord groupRecord) {
    // Any task change triggers a full rebuild, which also refreshes the button state.
    loadDownloadList(null);
  }

  public class UpdateAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      // Only view type 1 gets a holder here; any other type returns null.
      switch (viewType) {
        case 1:
          return new DownloadViewHolder(getItemView(R.layout.gp_game_download_man_item, parent));
      }

      return null;
    }
  }
}
