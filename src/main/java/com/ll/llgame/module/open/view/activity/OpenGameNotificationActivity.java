/*
 * Shows the user's list of open-game reminders and lets them cancel one or open a game's detail
 * page. initPresenter reads the required server type from the launching intent, then creates the
 * presenter and attaches this view. createRecyclerView hands that presenter to the list builder as
 * its data source, so it relies on initPresenter having already set the field. Row taps open the
 * game detail page. Taps on a row's status button go through a confirmation dialog before the
 * presenter cancels the reminder.
 */
package com.ll.llgame.module.open.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.init.ViewJumpManager;
import com.ll.llgame.module.open.contract.OpenGameNotificationContract;
import com.ll.llgame.module.open.model.OpenGameItem;
import com.ll.llgame.module.open.presenter.OpenGamePresenter;
import com.ll.llgame.module.open.view.adapter.OpenGameAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import app.view.dialog.DialogHelper;
import app.widget.dialog.CommonDialog.DialogClickListener;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;
import com.quanquanyouxi.apk.R;
import com.chad.library.adapter.base.state.EmptyViewConfig;

/**
 * @brief 即将开服游戏通知列表
 */
public class OpenGameNotificationActivity extends BaseSingleRecyclerViewActivity
    implements OpenGameNotificationContract {

  /**
   * Created in initPresenter; used both as the list's data source and for cancelling reminders.
   */
  public OpenGamePresenter presenter;
  /**
   * Taken from the intent extra and passed to the presenter constructor.
   */
  public int serverType;

  /**
   * Fails fast with IllegalArgumentException when there is no intent or it lacks
   * INTENT_SERVER_TYPE, so the screen cannot run without a server type.
   */
  @Override
  public void initPresenter() {
    Intent intent = getIntent();
    if (intent == null) {
      throw new IllegalArgumentException("server type has not found");
    }

    // The presence check comes first, so a missing extra throws instead of quietly falling back to
    // 1.
    if (intent.hasExtra("INTENT_SERVER_TYPE")) {
      serverType = intent.getIntExtra("INTENT_SERVER_TYPE", 1);
    } else {
      throw new IllegalArgumentException("server type has not found");
    }

    presenter = new OpenGamePresenter(serverType);
    // Attaching registers this activity as the contract view the presenter reports back to.
    presenter.attachView(this);
  }

  /**
   * Builds a linear, decorated list on the dark background that is filled by the presenter through
   * OpenGameAdapter.
   */
  @Override
  public CommonRecyclerView createRecyclerView() {
    // The empty-state view tells the user no reminders are set when the presenter supplies no
    // rows.
    EmptyViewConfig emptyView = new EmptyViewConfig();
    emptyView.setContext(this);
    emptyView.setEmptyText("您还没有设置提醒哦~");

    CommonRecyclerView.Builder builder = new CommonRecyclerView.Builder(this, presenter, OpenGameAdapter.class);
    builder.setLayoutManager(new LinearLayoutManager(this));
    builder.setStateView(emptyView);
    builder.setBackgroundColor(getResources().getColor(R.color.dark_bg));
    builder.addItemDecoration(new CommonRecyclerViewDecoration(this));
    // Child clicks come from the status button that OpenGameNotificationHolder registers with
    // addOnClickListener.
    builder.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the row at the clicked position of the adapter's data list to OpenGameItem; final
        // so the dialog callback can use it later.
        final OpenGameItem item = (OpenGameItem) adapter.getData().get(position);
        if (view.getId() == R.id.tv_my_notification_status) {
          // Only status 1, shown as "取消提醒", leads to cancellation; taps on other statuses do
          // nothing here.
          if (item.getStatus() == 1) {
            // 取消订阅
            DialogHelper.showConfirmDialog(getString(R.string.tips),
                getString(R.string.open_game_cancel_content),
                getString(R.string.confirm), getString(R.string.cancel),
                new DialogClickListener() {
                  @Override
                  public void onConfirm(Dialog dialog, Context context) {
                    // The cancel request is sent only on confirm; both buttons dismiss the dialog.
                    presenter.cancelRemind(item);
                    dialog.dismiss();
                  }

                  @Override
                  public void onCancel(Dialog dialog, Context context) {
                    dialog.dismiss();
                  }
                });
          }
        }
      }
    });

    builder.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OpenGameItem item = (OpenGameItem) adapter.getData().get(position);
        // Opens the detail page with the app name, package name and id, all taken from the item's
        // nested app info.
        ViewJumpManager.openGameDetail(OpenGameNotificationActivity.this,
            item.getGameInfo().getAppInfo().getBase().getAppName(),
            item.getGameInfo().getAppInfo().getBase().getPkgName(),
            item.getGameInfo().getAppInfo().getId());
      }
    });

    return builder.build();
  }

  @Override
  public String getTitleText() {
    return getString(R.string.my_notification_title);
  }

  @Override
  public BaseActivity getBaseActivity() {
    return this;
  }
}
