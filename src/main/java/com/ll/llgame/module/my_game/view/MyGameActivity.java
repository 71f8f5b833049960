/*
 * Shows the user's games in one recycler list built from MyGamePresenter and GameAdapter, with
 * title-bar buttons for a FAQ web page and a stats page. createRecyclerView creates the presenter
 * and the list, and registerListeners subscribes the activity to the event bus and to
 * InstallManager. onDestroy removes both subscriptions. While registered, install results go to
 * the presenter through notifyAdapter, and a RecycleSuccessPopupEvent resets paging and reloads
 * the adapter.
 */
package com.ll.llgame.module.my_game.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.module.my_game.adapter.GameAdapter;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.LinearDecoration;
import com.quanquanyouxi.apk.R;

import kotlin.jvm.internal.Intrinsics;

import app.config.UrlConfig;
import install.manager.InstallManager;
import app.init.ViewJumpManager;
import app.client.core.module.data.model.RecycleSuccessPopupEvent;
import app.mygame.presenter.MyGamePresenter;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import app.base.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Game list screen. It reloads when a RecycleSuccessPopupEvent arrives and passes install results on to
 * the presenter.
 */
public final class MyGameActivity extends BaseSingleRecyclerViewActivity implements
    InstallManager.InstallListener {

  /**
   * Set in createRecyclerView and read by onInstallResult; it is null until the base class has
   * asked for the recycler view.
   */
  public MyGamePresenter presenter;
  public CommonRecyclerView<?> recyclerView;

  /**
   * Delivered on the main thread, so the adapter is touched only from the UI thread; the event's
   * contents are not read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void showRecycleSuccessPopupView(RecycleSuccessPopupEvent dummyData) {
    // Paging is reset before the reload, so the list reloads from a fresh page state.
    resetPage();
    mView.getAdapter().reload();
  }

  @Override
  public void onInstallResult(String pkgName, int status) {
    Intrinsics.checkNotNullParameter(pkgName, "pkgName");
    MyGamePresenter myGamePresenter = this.presenter;
    // Throws if an install result arrives before createRecyclerView has set the presenter.
    Intrinsics.checkNotNull(myGamePresenter);
    myGamePresenter.notifyAdapter(pkgName, status);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes both registrations made in registerListeners, so a destroyed activity gets no further
    // events or install callbacks.
    EventBus.getDefault().unregister(this);
    InstallManager.getInstance().removeListener(this);
  }

  @Override
  public int getRightIconRes() {
    return R.drawable.icon_question;
  }

  @Override
  public int getLeftIconRes() {
    return R.drawable.ic_service_mic;
  }

  @Override
  public void onRightButtonClick(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
    super.onRightButtonClick(view);
    // After the base handling, opens the FAQ URL from UrlConfig in a web view with an empty title.
    ViewJumpManager.openSimpleWebViewWithDefaults(this, "", UrlConfig.instance.getMyGameFaqUrl(), false, null, false, 0, 120, null);
  }

  @Override
  public void onLeftButtonClick(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
    super.onLeftButtonClick(view);
    ViewJumpManager.openStatsPage(this, "游戏权益");
  }

  @Override
  public String getTitleText() {
    return "我的游戏";
  }

  @Override
  public CommonRecyclerView<?> createRecyclerView() {
    // The presenter must exist before the builder, because the builder takes it as the list's data
    // source.
    presenter = new MyGamePresenter(this);

    EmptyViewConfig stateManager = new EmptyViewConfig();
    stateManager.setContext(this);

    CommonRecyclerView.Builder builder = new CommonRecyclerView.Builder(this, presenter, GameAdapter.class);
    // 15 dp is converted to pixels for the current screen density.
    builder.setPadding(ScreenUtils.dp2px(getBaseContext(), 15.0F), ScreenUtils.dp2px(getBaseContext(), 15.0F));
    builder.setLayoutManager(new LinearLayoutManager(this));
    builder.setStateView(stateManager);
    LinearDecoration.Builder decorationBuilder = new LinearDecoration.Builder(this);
    // Colour 0 is fully transparent, so each item gets a blank size-10 gap below it instead of a
    // visible divider line.
    decorationBuilder.setColor(0);
    decorationBuilder.setSize(10.0F);
    decorationBuilder.setPosition(LinearDecoration.Position.BOTTOM);
    builder.addItemDecoration(decorationBuilder.build());

    recyclerView = builder.build();
    return recyclerView;
  }

  @Override
  public int getBackgroundColor() {
    return getResources().getColor(R.color.dark_bg);
  }

  @Override
  public void registerListeners() {
    super.registerListeners();
    // Paired with the unregister and removeListener calls in onDestroy.
    EventBus.getDefault().register(this);
    InstallManager.getInstance().addListener(this);
  }

}
