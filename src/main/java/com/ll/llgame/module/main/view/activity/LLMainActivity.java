/*
 * Hosts the app's main screen: a tab pager built from TabManager's tab list, with overlays for a
 * startup ad banner, a new-user gift image, a floating ad banner, a float point icon, a purchase
 * download bar and a reservation reminder dialog. onCreate wires all of these up. Later work
 * arrives through EventBus subscriptions, login callbacks, page selection and touch dispatch.
 * Shared state lives in InitManager statics (ad data, the current soft, callbacks) and in
 * SharedPreferences keys that record which ads and guides were already shown. Closing or clicking
 * the startup ad, or having no ad at all, leads on to the reservation reminder request. Back is
 * handled as a two-press exit within two seconds.
 */
package com.ll.llgame.module.main.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.databinding.ActivityMainBinding;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView;
import com.ll.llgame.module.main.view.adapter.MainTabAdapter;
import com.ll.llgame.module.main.view.fragment.MainDiscoverFragment;
import com.ll.llgame.module.main.view.widget.popup.GameListAdPopUp;
import com.ll.llgame.module.main.view.widget.popup.LegendGameAdPopUp;
import com.ll.llgame.service.DownloadNotifyManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.MainTabIconView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.quanquanyouxi.apk.R;

import app.model.GameInfo;
import app.model.SoftItem;
import shared.proto.model.ServerResponse;
import app.model.MineBannerData;
import app.model.FeedItem;
import shared.proto.model.ReservationRemind;
import app.model.PlatformType;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import app.base.util.TimeUtils;
import app.util.ToastUtils;
import app.utils.UrlUtil;
import app.base.util.NetworkUtils;
import app.support.util.StringUtils;
import app.base.util.log.Logger;
import app.base.util.prefs.SpUtil;
import app.eventbus.image.option.ImageOptions;
import shared.kit.image.loader.request.ImageLoadCallback;
import common.util.ImageLoader;
import app.eventbus.Analytics;
import app.config.AppConstants;
import app.main.core.module.download.task.TaskGroup;
import app.main.core.module.download.task.DownloadTask;
import app.init.CloudSwitchManager;
import app.init.InitManager;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.client.core.common.navigator.ChatNavigator;
import com.ll.llgame.core.login.LoginStateListener;
import app.client.core.module.data.model.ShowFloatPointAdEvent;
import app.client.core.module.data.model.ShowFloatPointEvent;
import app.client.core.module.data.model.ShowMainBottomIndicatorEvent;
import app.data.model.PayloadHolder;
import app.client.core.module.data.model.NetworkChangeEvent;
import app.data.model.TimedToggle;
import app.data.model.PositionSelection;
import com.client.app.ui.home.item.TabData;
import app.tabs.TabManager;
import app.game.core.request.RequestHelper;
import app.client.core.module.user.manager.UserInfoSubscriber;
import com.ll.llgame.helper.AdJumpHelper;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as a LoginStateListener with ChatNavigator and as the pager's page change
 * listener; the static instance field points at this activity from onCreate until finish.
 */
public class LLMainActivity extends BaseActivity implements LoginStateListener, ViewPager.OnPageChangeListener {

  private static final String TAG = "LLMainActivity";

  /**
   * View binding inflated in onCreate; nearly every UI method here dereferences it, so none of
   * them may run before setContentView in onCreate.
   */
  public ActivityMainBinding binding;

  /**
   * Set by initTabs to the tab fragment that is a MainDiscoverFragment; it stays null if no tab
   * holds one, and jumpToFindGameTab dereferences it.
   */
  public MainDiscoverFragment discoverFragment;
  /**
   * Non-null only during the two-second window after a first back press; a second press in that
   * window pushes 2 through it to exit.
   */
  public ObservableEmitter<Integer> exitEmitter;

  /**
   * Float point animation state: -1 before any animation, 2 once a show animation starts, 1 once a
   * hide animation starts; each direction returns early if the state already matches.
   */
  public int floatState = -1;

  /**
   * Shared by both the float point show and hide animations.
   */
  public TimeInterpolator interpolator = new FastOutLinearInInterpolator();

  /**
   * Static reference set in onCreate and cleared in finish, so it is non-null only while this
   * activity has not started finishing.
   */
  public static LLMainActivity instance;

  /**
   * False only when onCreate found no network; onNetworkChangeEvent then runs init once a
   * qualifying change arrives.
   */
  public boolean initialized = true;
  /**
   * True once the float point bitmap has loaded; it gates the show and hide calls made from page
   * selection.
   */
  public boolean floatPointShown;
  /**
   * Y of the last touch, used as the reference for the 50 px drag threshold in dispatchTouchEvent.
   */
  public float lastTouchY = 0;

  /**
   * Order matters here: the binding must exist before EventBus registration and before initTabs,
   * because subscribers and tab setup write to binding views. The ad popup, main ad, float point
   * and new-user gift all read the InitManager statics as they stand at creation.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    instance = this;
    ChatNavigator navigator = ChatNavigator.getInstance();
    navigator.addListener(this);

    // With a network, init registers both InitManager callbacks now; without one, only the network
    // callback is registered and init waits for onNetworkChangeEvent.
    if (NetworkUtils.isNetworkAvailable(this)) {
      init();
    } else {
      initialized = false;
      InitManager.registerNetworkCallback(this);
    }

    // Tabs are loaded before initTabs reads getTabs to build the pages and indicator views.
    TabManager.Companion.getInstance().loadTabs();

    binding = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    EventBus.getDefault().register(this);

    initTabs();

    // The preference defaults to true and is set to false before the popup shows, so the ad
    // collection popup appears at most once for the stored preferences.
    if (SpUtil.getBoolean("KEY_GAME_AD_COLLECTION", true)
        && InitManager.adState != -1
        && InitManager.adGameList != null
        && InitManager.adGameList.size() > 0) {
      SpUtil.putBoolean("KEY_GAME_AD_COLLECTION", false);
      showAdPopup(InitManager.adState);
    }

    // The main ad and the float point are skipped entirely in exchange or pretender mode.
    if (!CloudSwitchManager.isExchangeVersion && !CloudSwitchManager.isPretender) {
      showMainAd(InitManager.soft_list);
      refreshFloatPoint();
    }
    if (AppConstants.appType == PlatformType.PI_LiuLiu_BT) {
      showNewUserGift(InitManager.lastSoft, InitManager.autoDownloadFlag);
    }

    // In the community channels with a current soft, this posts a ShowFloatPointAdEvent.
    // onShowFloatPointAD handles it and shows the float banner.
    if (AppConstants.appType == PlatformType.PI_LiuLiu_Community
        || AppConstants.appType == PlatformType.PI_GPGAME_Community) {
      if (InitManager.currentSoft != null) {
        new ShowFloatPointAdEvent().setValue(0);
        EventBus.getDefault().post(new ShowFloatPointAdEvent());
      }
    }

    // A Handler created here binds to the main thread, so the jump check and the download bar
    // restore run on the main thread one second after onCreate.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        tryJumpApkTail();
        showPurchaseDownloadView();
      }
    }, 1000);

  }

  /**
   * Any TimedToggle posted on the bus switches the discover tab to its find-game page; nothing in
   * the event is read beyond the null check.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onJumpToMainDiscoverFindGameTabEvent(TimedToggle event) {
    if (event == null) {
      return;
    }

    jumpToFindGameTab();
  }

  public final void jumpToFindGameTab() {
    discoverFragment.jumpToFindGameTab();
  }

  /**
   * Reuses showNewUserGift with the event payload, so its preference and availability checks still
   * apply.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowNewUserGiftGuide(PayloadHolder event) {
    if (event == null) {
      return;
    }
    showNewUserGift(event.getPayload(), event.isLoaded());
  }

  /**
   * Marks setup as done first, so a later network event does not call init again.
   */
  public final void init() {
    initialized = true;
    InitManager.registerCallback(this);
    InitManager.registerNetworkCallback(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowFloatPoint(ShowFloatPointEvent event) {
    if (event == null) {
      return;
    }

    refreshFloatPoint();
  }

  /**
   * Passes the event's value on to showBannerAd, where it is used only as the analytics state
   * field.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowFloatPointAD(ShowFloatPointAdEvent event) {
    if (event == null) {
      return;
    }

    showBannerAd(event.getValue());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowMainBottomIndicator(ShowMainBottomIndicatorEvent event) {
    if (event.isFlag()) {
      binding.mainTabIndicator.setVisibility(View.VISIBLE);
    } else {
      binding.mainTabIndicator.setVisibility(View.GONE);
    }
  }

  /**
   * Login state codes 1 and 2 dismiss a visible new-user gift overlay; hideGuideGift also records
   * it as shown, so it does not return on later launches.
   */
  @Override
  public void onLoginStateChanged(int stateCode) {
    if (stateCode == 1 || stateCode == 2) {
      if (binding.newUserGiftLayout != null && binding.newUserGiftLayout.getVisibility() == View.VISIBLE) {
        hideGuideGift();
      }
    }
  }

  /**
   * Both branches build identical XPopup settings: a centre scale-alpha animation, no dismiss on
   * an outside tap or on back, and destroy on dismiss. Any adState other than 1 or 2 shows
   * nothing.
   */
  public final void showAdPopup(int adState) {
    // 1是传奇游戏也2是游戏合集
    if (adState == 1) {
      XPopup.Builder builder = new XPopup.Builder(this);
      builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
      Boolean dismiss = Boolean.FALSE;
      builder.dismissOnTouchOutside(dismiss);
      builder.dismissOnBackPressed(dismiss);
      builder.isDestroyOnDismiss(true);
      BasePopupView popupView = new LegendGameAdPopUp(this);
      builder.asCustom(popupView);
      popupView.show();
    } else if (adState == 2) {
      XPopup.Builder builder = new XPopup.Builder(this);
      builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
      Boolean dismiss = Boolean.FALSE;
      builder.dismissOnTouchOutside(dismiss);
      builder.dismissOnBackPressed(dismiss);
      builder.isDestroyOnDismiss(true);
      BasePopupView popupView = new GameListAdPopUp(this);
      builder.asCustom(popupView);
      popupView.show();
    }
  }

  /**
   * Builds one page and one indicator view per TabData in list order, so pager positions match
   * indexOfTab results. Every fragment is later cast to BasePageFragment in refreshCurrentPage.
   */
  public final void initTabs() {
    MainTabAdapter tabAdapter = new MainTabAdapter(
        getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    final List<Fragment> fragments = new ArrayList<>();
    TabManager.Companion companion = TabManager.Companion;
    // Indicator items share the screen width evenly, e.g. 1080 px over 4 tabs gives 270 px each;
    // with no tabs the 48 dp fallback avoids a division by zero.
    int itemWidth = companion.getInstance().getTabs().size() != 0
        ? ScreenUtils.getScreenWidth() / companion.getInstance()
        .getTabs().size()
        : ScreenUtils.dp2px(this, 48f);
    for (TabData tabItem : companion.getInstance().getTabs()) {
      fragments.add(tabItem.getFragment());
      if (tabItem.getFragment() instanceof MainDiscoverFragment) {
        discoverFragment = (MainDiscoverFragment) tabItem.getFragment();
      }
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
          ViewGroup.LayoutParams.MATCH_PARENT);
      binding.mainTabIndicator.addView(createTabView(tabItem), layoutParams);
    }
    tabAdapter.setFragments(fragments);

    binding.mainViewPager.setCanScroll(false);

    // 增加预加载
    binding.mainViewPager.setOffscreenPageLimit(fragments.size());

    binding.mainViewPager.setAdapter(tabAdapter);
    binding.mainViewPager.addOnPageChangeListener(this);

    // The indicator is linked to the pager after the adapter is set. Its tab listener calls
    // onPageRefresh only when the tapped tab is already the current page; selecting any other tab
    // does nothing in this listener.
    binding.mainTabIndicator.setViewPager(binding.mainViewPager);
    binding.mainTabIndicator.setOnTabChangedListner(position -> refreshCurrentPage(fragments, position));

    // Opens on the tab whose id is TabManager.hiddenFromTab, using indexOfTab to turn that id into
    // a pager position.
    binding.mainViewPager.setCurrentItem(TabManager.Companion.getInstance().indexOfTab(TabManager.hiddenFromTab));

    // Event 1006 is reported here for starting tab ids 0 and 5; it is the same event that
    // onPageSelected reports for tab id 0.
    switch (TabManager.hiddenFromTab) {
      case 0:
        Analytics.getInstance().newEvent().report(1006);
        break;
      case 5:
        Analytics.getInstance().newEvent().report(1006);
        break;
      default:
        break;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * Tab ids are compared through indexOfTab, so the branch taken depends on which id sits at the
   * selected position, not on the position itself. Each branch sets the status bar colour. The
   * branches that set eventId get one generic report at the end; tab id 2 instead reports event
   * 1028 with its title and leaves eventId at 0.
   */
  @Override
  public void onPageSelected(int position) {
    // Restores the float point on every page change once its image has loaded; the tab id 2 branch
    // hides it again.
    showFloatPointIfReady();
    TabManager.Companion companion = TabManager.Companion;
    int eventId = 0;
    if (position == companion.getInstance().indexOfTab(0)) {
      eventId = 1006;
      setStatusBarColor(Color.parseColor("#F5F6F8"));
    } else if (position == companion.getInstance().indexOfTab(2)) {

      if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
        setStatusBarColor(Color.WHITE);
      } else if (AppConstants.appType == PlatformType.PI_LiuLiu_BT
          || AppConstants.appType == PlatformType.PI_XXAppStore) {
        setStatusBarColor(Color.parseColor("#F5F6F8"));
      }

      hideFloatPointIfShown();

      Analytics.EventBuilder event = Analytics
          .getInstance()
          .newEvent();

      // The title is looked up by pager position, which matches the tab list order built in
      // initTabs.
      event.put("tabName", companion.getInstance().getTabs().get(position).getTitle());

      event.report(1028);

    } else if (position == companion.getInstance().indexOfTab(3)) {
      eventId = 1026;
      setStatusBarColor(Color.WHITE);

      // On this platform the white colour set just above is replaced by a transparent bar drawn
      // over the page content.
      if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
        setStatusBarTransparent();
      }

    } else if (position == companion.getInstance().indexOfTab(4)) {
      eventId = 1008;
      setStatusBarColor(Color.parseColor("#F5F6F8"));
    } else if (position == companion.getInstance().indexOfTab(1)) {
      setStatusBarColor(Color.parseColor("#F5F6F8"));
      eventId = 1040;
    } else if (position == companion.getInstance().indexOfTab(5)) {
      eventId = 1044;
      setStatusBarColor(Color.parseColor("#F5F6F8"));
    } else if (position == companion.getInstance().indexOfTab(6)) {
      eventId = 1045;
      setStatusBarColor(Color.parseColor("#F5F6F8"));
    } else if (position == companion.getInstance().indexOfTab(7)) {
      eventId = 1046;
      setStatusBarColor(Color.parseColor("#F5F6F8"));
    }
    if (eventId > 0) {
      Analytics.getInstance().newEvent().report(eventId);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  /**
   * Acts only on API 23 and above, where the light status bar flag exists: content is laid out
   * under the status bar, the bar becomes transparent and its icons turn dark. Below API 23
   * nothing changes.
   */
  public final void setStatusBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decorView.setSystemUiVisibility(option);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
  }

  /**
   * Acts only when the reported tab is already current, so tapping the selected tab refreshes it;
   * every fragment in the list must be a BasePageFragment.
   */
  private void refreshCurrentPage(List<Fragment> fragments, int position) {
    if (position == binding.mainViewPager.getCurrentItem()) {
      ((BasePageFragment) fragments.get(position)).onPageRefresh();
    }
  }

  /**
   * Returns null for a null tab; otherwise returns a MainTabIconView bound to the tab's data.
   */
  public final View createTabView(TabData tab) {
    if (tab == null) {
      return null;
    }

    MainTabIconView mainTabIconView = new MainTabIconView(this);
    mainTabIconView.bindTab(tab);

    return mainTabIconView;
  }

  /**
   * Only intents carrying tab_pos switch pages; the fallback position is the tab whose id is
   * hiddenFromTab.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null && intent.hasExtra("tab_pos")) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          int tabPos = intent.getIntExtra("tab_pos",
              TabManager.Companion
                  .getInstance()
                  .indexOfTab(TabManager.hiddenFromTab));
          // When the target is tab id 3, a PositionSelection is posted before the page switch. It
          // carries the ACCOUNT_EXCHANGE_TAB_INTENT sub-tab (default 0) and selected index 3.
          if (tabPos == TabManager.Companion.getInstance().indexOfTab(3)) {
            int tab = intent.getIntExtra("ACCOUNT_EXCHANGE_TAB_INTENT", 0);
            PositionSelection event = new PositionSelection();
            event.setPosition(tab);
            event.setSelectedIndex(3);
            EventBus.getDefault().post(event);
          }
          binding.mainViewPager.setCurrentItem(tabPos);
        }
      });
    }
  }

  /**
   * The base implementation is not called, so nothing is written into outState by this activity or
   * its superclasses.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  /**
   * Back is swallowed while any attached BasePageFragment reports shouldLazyLoad as true.
   * Otherwise the first press starts a two-second Observable that emits 1 and shows a toast. A
   * press inside that window emits 2 and exits the process. When the window ends, onComplete
   * clears exitEmitter so the next press starts over.
   */
  @Override
  public void onBackPressed() {
    List<Fragment> list = getSupportFragmentManager().getFragments();
    for (Fragment fragment : list) {
      if (fragment instanceof BasePageFragment && ((BasePageFragment) fragment).shouldLazyLoad()) {
        return;
      }
    }

    if (this.exitEmitter == null) {
      // 第一次返回发出 1 提示，2 秒内再次返回发出 2 退出
      Observable.<Integer>create(emitter -> setExitEmitter(emitter))
          .take(2L, TimeUnit.SECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Integer>() {
            // Kept so the stream can be disposed on completion or on error.
            public Disposable disposable;

            @Override
            public void onComplete() {
              if (this.disposable != null) {
                this.disposable.dispose();
              }
              LLMainActivity.this.exitEmitter = null;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
              this.disposable = disposable;
            }

            @Override
            public void onNext(Integer signal) {
              // The value 1 comes from setExitEmitter on the first press; any other value means
              // the second press.
              if (signal == 1) {
                ToastUtils.show(R.string.exit_tip);
              } else {
                LLMainActivity.this.exitEmitter = null;

                // Download notifications are released and analytics flushed before System.exit,
                // because the process then ends without normal teardown.
                DownloadNotifyManager.getInstance().release();
                Analytics.getInstance().flush();

                LLMainActivity.this.finish();
                System.exit(0);
              }
            }

            @Override
            public void onError(Throwable error) {
              if (this.disposable != null) {
                this.disposable.dispose();
              }
              LLMainActivity.this.exitEmitter = null;
            }
          });
    } else {
      this.exitEmitter.onNext(2);
    }

  }

  /**
   * The emitter is stored before 1 is emitted, so exitEmitter is already non-null when the tip
   * appears. The next back press therefore goes to the exit branch.
   */
  private void setExitEmitter(ObservableEmitter<Integer> emitter)
      throws Throwable {
    this.exitEmitter = emitter;
    this.exitEmitter.onNext(1);
  }

  /**
   * Clears the static instance as soon as finishing starts, before onDestroy runs.
   */
  @Override
  public void finish() {
    super.finish();
    instance = null;
  }

  /**
   * Removes the ChatNavigator listener added in onCreate.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    ChatNavigator.getInstance().removeListener(this);
  }

  /**
   * Picks at most one ad from the list, shows the banner with its impression report, records the
   * ad for the frequency rules, then loads the image. A null, empty or fully filtered list falls
   * through to hideAdView and so to the reservation reminder.
   */
  public void showMainAd(List<FeedItem> soft_list) {
    if (soft_list != null && soft_list.size() > 0) {
      final FeedItem itemData = pickAdToShow(soft_list);
      if (itemData == null) {
        hideAdView();
        return;
      }

      showAdBanner(itemData);

      // The close button reports 1402 and hides the banner, which also triggers the reservation
      // reminder.
      binding.mainAdClose.setOnClickListener(v -> onAdBannerClick(itemData, v));

      // Records the display before the image loads. Type 3 appends its id plus a comma to
      // MAIN_AD_IDS for isAdIdShown; type 2 stores the current time for the same-day check; type 1
      // records nothing.
      switch (itemData.getAdType()) {
        case 3: {
          SpUtil.putString("MAIN_AD_IDS",
              SpUtil.getString("MAIN_AD_IDS") + itemData.getAdId() + ",");
          break;
        }
        case 2: {
          SpUtil.putLong("MAIN_AD_TIME", System.currentTimeMillis());
          break;
        }
        default:
          break;
      }

      ImageLoader.getInstance()
          .load(
              itemData.getBannerData().getImageUrl(),
              new ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                  if (bitmap == null) {
                    return;
                  }

                  int bitWidth = bitmap.getWidth();
                  int bitHeight = bitmap.getHeight();

                  // Image fit: take the screen width minus 30 dp per side and scale the height by
                  // the image ratio; if that is taller than the screen height minus the same
                  // margins, cap the height and derive the width instead. E.g. a 1080x2340 px
                  // screen at 3x density gives a 900x2160 box; a 600x400 image becomes 900x600,
                  // and a 400x1200 image becomes 720x2160.
                  float radio = (float) bitHeight / bitWidth;

                  int showWidth = (int) (ScreenUtils.getScreenWidth() - ScreenUtils
                      .dp2pxFloat(LLMainActivity.this, 30) * 2);
                  int showHeight = (int) (ScreenUtils.getScreenHeight() - ScreenUtils
                      .dp2pxFloat(LLMainActivity.this, 30) * 2);
                  int tempHeight = (int) (showWidth * radio);
                  if (showHeight >= tempHeight) {
                    showHeight = tempHeight;
                  } else {
                    showWidth = (int) (showHeight / radio);
                  }

                  ViewGroup.LayoutParams meLP = binding.mainAdImage.getLayoutParams();
                  meLP.width = showWidth;
                  meLP.height = showHeight;

                  binding.mainAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
                  binding.mainAdImage.setImageBitmap(bitmap);
                  // Clicking the image opens the ad target, hides the banner and reports 1401.
                  binding.mainAdImage.setOnClickListener(v -> onImageClick(itemData, v));
                }

                private void onImageClick(FeedItem itemData1, View v) {
                  AdJumpHelper.jump(LLMainActivity.this, itemData1.getBannerData());

                  LLMainActivity.this.hideAdView();

                  Analytics.EventBuilder event = Analytics
                      .getInstance()
                      .newEvent();

                  event.put("adID", String.valueOf(itemData1.getAdId()));
                  event.put("title", itemData1.getBannerData().getTitle());
                  event.report(1401);
                }
              });
    } else {
      hideAdView();
    }
  }

  /**
   * 类型 1 每次都展示，2 每天展示一次，3 只展示一次
   */
  public final FeedItem pickAdToShow(List<FeedItem> itemDataList) {
    if (itemDataList == null) {
      return null;
    }

    if (itemDataList.size() <= 0) {
      return null;
    }

    for (FeedItem itemData : itemDataList) {
      switch (itemData.getAdType()) {
        case 1:
          return itemData;
        case 2:
          // A type 2 ad is skipped while MAIN_AD_TIME falls on the same day as now, so it can come
          // back on a later day.
          final long firstTime = SpUtil.getLong("MAIN_AD_TIME");
          final long nowTime = System.currentTimeMillis();
          if (TimeUtils.isSameDay(firstTime, nowTime)) {
            continue;
          }
          return itemData;
        case 3:
          if (isAdIdShown(itemData.getAdId())) {
            continue;
          }
          return itemData;
        default:
      }
    }

    return null;
  }

  /**
   * Splits the comma list written by showMainAd. Trailing empty pieces are dropped by split, so
   * "12,34," yields 12 and 34. A piece that fails to parse ends the scan, and the method returns
   * false.
   */
  public final boolean isAdIdShown(long adId) {
    try {
      final String adIds = SpUtil.getString("MAIN_AD_IDS", "");
      if (TextUtils.isEmpty(adIds)) {
        return false;
      }
      final String[] adIdList = adIds.split(",");
      for (String strId : adIdList) {
        final long id = Long.parseLong(strId);
        if (id == adId) {
          return true;
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Skipped when the guide was already closed (KEY_GUIDE_NEW_USER_GIFT), when data is null, or
   * when the gift is unavailable. The overlay becomes visible before its image loads. shoeGuide
   * decides whether the close button appears; in this class the other way to hide the overlay is a
   * login state change.
   */
  public void showNewUserGift(MineBannerData data, boolean shoeGuide) {
    if (SpUtil.getBoolean("KEY_GUIDE_NEW_USER_GIFT", false) ||
        data == null || !data.getIsGiftAvailable()) {
      return;
    }
    //show新手礼包图片
    showGuideGift(null);
    ImageLoader.getInstance().load(data.getImageUrl(),
        new ImageLoadCallback() {

          @Override
          public void onLoaded(Bitmap bitmap) {
            if (bitmap == null) {
              return;
            }

            int bitWidth = bitmap.getWidth();
            int bitHeight = bitmap.getHeight();

            // Same fit as the main ad: the image fills the screen width less 30 dp margins unless
            // that would exceed the height limit.
            float radio = (float) bitHeight / bitWidth;

            int showWidth = (int) (ScreenUtils.getScreenWidth() - ScreenUtils
                .dp2pxFloat(LLMainActivity.this, 30) * 2);
            int showHeight = (int) (ScreenUtils.getScreenHeight() - ScreenUtils
                .dp2pxFloat(LLMainActivity.this, 30) * 2);
            int tempHeight = (int) (showWidth * radio);
            if (showHeight >= tempHeight) {
              showHeight = tempHeight;
            } else {
              showWidth = (int) (showHeight / radio);
            }

            ViewGroup.LayoutParams meLP = binding.newUserGiftImage.getLayoutParams();
            meLP.width = showWidth;
            meLP.height = showHeight;

            binding.newUserGiftImage.setScaleType(ImageView.ScaleType.FIT_XY);
            binding.newUserGiftImage.setImageBitmap(bitmap);
            binding.newUserGiftImage.setOnClickListener(v -> onImageClick(v));
          }

          private void onImageClick(View v) {
            // Jumps using the gift banner data itself; the overlay stays visible after the click.
            AdJumpHelper.jump(LLMainActivity.this, data);
          }
        });
    //上报新手礼包展示事件
    Analytics.getInstance().newEvent().report(1600);
    if (shoeGuide) {
      binding.newUserGiftClose.setVisibility(View.VISIBLE);
      binding.newUserGiftClose.setOnClickListener(v -> onGuideClick(v));
    } else {
      binding.newUserGiftClose.setVisibility(View.GONE);
    }
  }

  /**
   * Ignored once initialized; after an offline start, any event value other than 1 triggers init.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetworkChangeEvent(NetworkChangeEvent event) {
    if (event == null) {
      return;
    }
    if (initialized) {
      return;
    }
    if (event.getValue() != 1) {
      Logger.e(TAG, "onNetworkChangeEvent--init");
      init();
    }
  }

  /**
   * Only shows the overlay; the data argument is not used.
   */
  public final void showGuideGift(MineBannerData data) {
    binding.newUserGiftLayout.setVisibility(View.VISIBLE);
  }

  private void onGuideClick(View v) {
    hideGuideGift();
  }

  public final void hideGuideGift() {
    //关闭首页礼包展示浮层,并记录已展示过
    SpUtil.putBoolean("KEY_GUIDE_NEW_USER_GIFT", true);
    binding.newUserGiftLayout.setVisibility(View.GONE);
  }


  private void onAdBannerClick(FeedItem itemData, View v) {
    hideAdView();
    Analytics.EventBuilder event = Analytics
        .getInstance()
        .newEvent();

    event.put("adID", String.valueOf(itemData.getAdId()));
    event.put("title", itemData.getBannerData().getTitle());
    event.report(1402);

  }

  /**
   * Makes the banner layout visible before its image loads, and reports impression 1400 with the
   * ad id and title when an item is given.
   */
  public final void showAdBanner(FeedItem itemData) {
    binding.mainAdLayout.setVisibility(View.VISIBLE);

    if (itemData != null) {
      Analytics.EventBuilder event = Analytics
          .getInstance()
          .newEvent();

      event.put("adID", String.valueOf(itemData.getAdId()));
      event.put("title", itemData.getBannerData().getTitle());
      event.report(1400);
    }
  }

  /**
   * Every path that ends the startup ad, including having no ad at all, goes through here and asks
   * for the reservation reminder.
   */
  public final void hideAdView() {
    binding.mainAdLayout.setVisibility(View.GONE);

    requestReservationRemind();
  }

  /**
   * 请求是否要弹出预约提醒的弹窗，仅在需要的时候才弹出
   */
  public final void requestReservationRemind() {
    // Only logged-in users are asked. The dialog opens only for code 0 with a non-null payload;
    // all other results just log.
    if (UserInfoManager.getUserInfo().isLogined()) {
      Logger.e(TAG, "requestReservationRemind");
      RequestHelper.requestReservationRemind(
          new RequestCallbackWrapper2(
              new ResponseCallback() {
                @Override
                public void onSuccess(ResponseWrapper data) {
                  if (data != null && data.data != null) {
                    ServerResponse response = (ServerResponse) data.data;
                    if (response.getCode() == 0) {
                      showReservationRemind(response.getRemind());
                    } else {
                      // Non-zero codes and empty responses are routed through onFailure, so they
                      // share one log path.
                      onFailure(data);
                    }
                  } else {
                    onFailure(data);
                  }
                }

                @Override
                public void onFailure(ResponseWrapper data) {
                  Logger.e(TAG, "requestReservationRemind fail");
                }

                @Override
                public void onProgress(int current, int target) {

                }
              }, this));
    }
  }

  /**
   * Returns without a dialog when the remind list is missing or its count is not positive.
   */
  public final void showReservationRemind(ReservationRemind remind) {
    if (remind == null || remind.getListList() == null || remind.getCount() <= 0) {
      Logger.e(TAG, "reservation remindList is null or size=0");
      return;
    }
    final List<SoftItem> softList = remind.getListList();
    final ArrayList<Long> idList = new ArrayList<>();
    for (SoftItem item : softList) {
      idList.add(item.getId());
    }

    CommonDialog dialog = new CommonDialog();
    dialog.setCancelable(false);
    dialog.setNegativeText(getString(R.string.close));
    dialog.setPositiveText(getString(R.string.reservation_remind_dialog_pos));
    dialog.setClickListener(new CommonDialog.DialogClickListener() {
      @Override
      public void onCancel(Dialog dialog, Context context) {
        dialog.dismiss();
        ViewJumpManager.openReservationRemindList();
      }

      @Override
      public void onConfirm(Dialog dialog, Context context) {
        dialog.dismiss();
      }
    });

    // The displayed total is at least the number of reminded games. A stored count of 3 with 4
    // reminded gives 4 and the short text. A stored count of 10 with 2 reminded gives 10 and the
    // long text with the count, and the stored count then drops to 8.
    final int remindSoftCount = softList.size();
    int reservationCount = UserInfoSubscriber.Companion.getInstance().getReservationCount();
    reservationCount = reservationCount < remindSoftCount ? remindSoftCount : reservationCount;
    // Only the first game's icon is shown, as the dialog's custom view.
    GameInfo gameInfo = softList.get(0).getSoft();
    StringBuilder sbContent = new StringBuilder();
    //游戏图标
    if (gameInfo != null) {
      CommonImageView iconIv = new CommonImageView(this);
      iconIv.setCornerRadius(getResources().getDimension(R.dimen.gp_game_icon_corner_radius));
      Logger.e(TAG, "url:" + gameInfo.getBase().getThumbnail().getUrl());
      iconIv.setImage(gameInfo.getBase().getThumbnail().getUrl(),
          ImageOptions.defaultOptions()
      );
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.width = getResources()
          .getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_size);
      layoutParams.height = getResources()
          .getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_size);
      layoutParams.topMargin = getResources()
          .getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_margin);
      layoutParams.gravity = Gravity.CENTER;
      iconIv.setLayoutParams(layoutParams);

      dialog.setCustomView(iconIv);
    }
    //游戏名字拼接
    for (int i = 0; i < remindSoftCount; i++) {
      // Names are joined with the 、 separator, with none after the last entry; entries without a
      // soft are left out.
      GameInfo game = softList.get(i).getSoft();
      if (game != null) {
        if (i == remindSoftCount - 1) {
          sbContent.append(game.getBase().getAppName());
        } else {
          sbContent.append(game.getBase().getAppName()).append("、");
        }
      }
    }

    if (reservationCount > 5) {
      dialog.setContent(StringUtils
          .fromHtml(getString(R.string.reservation_remind_dialog_content2, sbContent, reservationCount)));
    } else {
      dialog.setContent(StringUtils
          .fromHtml(getString(R.string.reservation_remind_dialog_less_five_content2, sbContent)));
    }
    DialogHelper.show(this, dialog);

    // After the dialog is shown, the reminded games are subtracted from the stored count, and
    // their ids are sent through updateReservationRemind.
    UserInfoSubscriber.Companion.getInstance().setReservationCount(reservationCount - remindSoftCount);
    RequestHelper.updateReservationRemind(false, idList, new ReservationReadCallback());
  }

  /**
   * Result handler for marking reminders as read. It only logs, using code -1 and a null message
   * when no response body arrived.
   */
  public class ReservationReadCallback implements ResponseCallback {

    @Override
    public void onSuccess(ResponseWrapper data) {
      if (data != null && data.data != null) {
        if (((ServerResponse) data.data).getCode() == 0) {
          Logger.e(TAG, "请求预约提醒已读成功");
        } else {
          onFailure(data);
        }
      } else {
        onFailure(data);
      }
    }

    @Override
    public void onFailure(ResponseWrapper data) {
      String errorMsg = null;
      int code = -1;
      if (data != null && data.data != null) {
        ServerResponse response = (ServerResponse) data.data;
        code = response.getCode();
        errorMsg = response.getMsg();
      }
      Logger.e(TAG, "请求预约提醒已读失败--errorCode:" + code + "  errorMsg:" + errorMsg);
    }

    @Override
    public void onProgress(int current, int target) {

    }
  }

  /**
   * InitManager.currentSoft must be non-null, because its cover is read at once. The layout and
   * close button become visible before the image loads; state only feeds event 1048.
   */
  public void showBannerAd(int state) {
    final MineBannerData itemData = InitManager.currentSoft;

    binding.floatAdLayout.setVisibility(View.VISIBLE);
    ImageLoader.getInstance().load(itemData.getCover().getImageUrl(),

        new ImageLoadCallback() {
          @Override
          public void onLoaded(Bitmap bitmap) {
            if (bitmap == null) {
              return;
            }

            int bitWidth = bitmap.getWidth();
            int bitHeight = bitmap.getHeight();

            float radio = (float) bitHeight / bitWidth;

            int showWidth = (int) (ScreenUtils.getScreenWidth() - ScreenUtils
                .dp2pxFloat(LLMainActivity.this, 30) * 2);
            int showHeight = (int) (ScreenUtils.getScreenHeight() - ScreenUtils
                .dp2pxFloat(LLMainActivity.this, 30) * 2);
            int tempHeight = (int) (showWidth * radio);
            if (showHeight >= tempHeight) {
              showHeight = tempHeight;
            } else {
              showWidth = (int) (showHeight / radio);
            }

            ViewGroup.LayoutParams meLP = binding.floatAdImage.getLayoutParams();
            meLP.width = showWidth;
            meLP.height = showHeight;

            binding.floatAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
            binding.floatAdImage.setImageBitmap(bitmap);
            // Clicks open the cover's jump URL with the application context.
            binding.floatAdImage.setOnClickListener(v -> UrlUtil.openUrl(AppContext.getContext(), itemData.getCover().getJumpUrl()));

          }

        });

    Analytics.EventBuilder event = Analytics
        .getInstance()
        .newEvent();
    event.put("state", "" + state);
    event.report(1048);

    binding.floatAdClose.setVisibility(View.VISIBLE);
    binding.floatAdClose.setOnClickListener(v -> onCloseBannerClick(v));
  }

  /**
   * Hides the floating banner layout and reports 1049.
   */
  private void onCloseBannerClick(View v) {
    binding.floatAdLayout.setVisibility(View.GONE);

    Analytics.getInstance().newEvent().report(1049);
  }

  /**
   * Watches every touch before the children get it, without consuming any. A vertical drag of more
   * than 50 px from the reference point shows the float point when moving down and hides it when
   * moving up, then moves the reference. E.g. a press at y 300 followed by a move to 360 shows it
   * and sets the reference to 360; smaller moves leave the reference where it was.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      lastTouchY = ev.getY();
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      float currentTouchY = ev.getY();
      if (Math.abs(currentTouchY - lastTouchY) > 50) {
        if (currentTouchY > lastTouchY) {
          showFloatPoint();
        } else {
          hideFloatPoint();
        }
        lastTouchY = currentTouchY;
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  /**
   * Called on page selection; does nothing until the float point image has loaded.
   */
  public final void showFloatPointIfReady() {
    if (floatPointShown) {
      showFloatPoint();
    }
  }

  public final void hideFloatPointIfShown() {
    if (floatPointShown) {
      hideFloatPoint();
    }
  }

  /**
   * Fades and scales the float point to full size over 200 ms. Cancelling first stops a running
   * hide from finishing over it. floatState turns 2 when the animation starts, so repeated drags
   * do not restart it.
   */
  public final void showFloatPoint() {
    if (floatState == 2) {
      return;
    }
    if (InitManager.currentSoft == null) {
      return;
    }

    binding.floatPoint.animate().cancel();
    binding.floatPoint.animate().scaleX(1f).scaleY(1f).alpha(1.0f).setDuration(200).setInterpolator(interpolator)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            // Update the visibility flag.
            floatState = 2;
          }
        });
    binding.floatPoint.setClickable(true);
  }

  /**
   * Mirrors showFloatPoint, shrinking the view to zero and making it unclickable. It does nothing
   * in the two community apps, where the float point stays at full size.
   */
  public final void hideFloatPoint() {
    if (floatState == 1) {
      return;
    }
    if (InitManager.currentSoft == null) {
      return;
    }

    if (AppConstants.appType == PlatformType.PI_LiuLiu_Community
        || AppConstants.appType == PlatformType.PI_GPGAME_Community) {
      return;
    }

    binding.floatPoint.animate().cancel();
    binding.floatPoint.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).setInterpolator(interpolator)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            // Update the visibility flag.
            floatState = 1;
          }
        });

    binding.floatPoint.setClickable(false);
  }

  /**
   * Sets visibility from InitManager.currentSoft: no soft or an empty image URL hides the view and
   * clears floatPointShown; otherwise the bitmap callback decides. In the community apps the view
   * is first sized to 78 dp square.
   */
  public final void refreshFloatPoint() {
    if (InitManager.currentSoft == null) {
      floatPointShown = false;
      binding.floatPoint.setVisibility(View.GONE);
      return;
    }

    if (AppConstants.appType == PlatformType.PI_LiuLiu_Community
        || AppConstants.appType == PlatformType.PI_GPGAME_Community) {
      binding.floatPoint.getLayoutParams().width = ScreenUtils.dp2px(AppContext.getContext(), 78);
      binding.floatPoint.getLayoutParams().height = ScreenUtils.dp2px(AppContext.getContext(), 78);
    }

    final String iconUrl = InitManager.currentSoft.getImageUrl();
    Logger.e(TAG, "FloatPointBanner iconUrl : " + iconUrl);
    if (TextUtils.isEmpty(iconUrl)) {
      floatPointShown = false;
      binding.floatPoint.setVisibility(View.GONE);
      return;
    }

    binding.floatPoint.loadBitmap(iconUrl, bitmap -> showFloatPointBitmap(bitmap));
    binding.floatPoint.setOnClickListener(v -> onFloatPointClick(v));
  }

  /**
   * Callback for loadBitmap. A null bitmap hides the view; a loaded one shows it and, through
   * floatPointShown, enables the page and drag show/hide logic.
   */
  private void showFloatPointBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      Logger.e(TAG, "FloatPointBanner bitmap = null 不显示浮点");
      floatPointShown = false;
      binding.floatPoint.setVisibility(View.GONE);
    } else {
      floatPointShown = true;
      binding.floatPoint.setImageBitmap(bitmap);
      binding.floatPoint.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Jumps to the current soft, then reports. Community apps send 1047 with a page label picked by
   * pager position 0, 1 or 2 and send nothing for other positions; other apps send 1518 with the
   * title, id and current tab title.
   */
  private void onFloatPointClick(View v) {
    final MineBannerData itemData = InitManager.currentSoft;
    if (itemData != null) {
      // 做跳转操作
      AdJumpHelper.jump(this, itemData);
    }

    if (AppConstants.appType == PlatformType.PI_LiuLiu_Community
        || AppConstants.appType == PlatformType.PI_GPGAME_Community) {
      switch (binding.mainViewPager.getCurrentItem()) {
        case 0: {
          Analytics.EventBuilder event = Analytics.getInstance().newEvent();
          event.put("page", "首页");
          event.report(1047);
          break;
        }
        case 1: {
          Analytics.EventBuilder event = Analytics.getInstance().newEvent();
          event.put("page", "圈子");
          event.report(1047);
          break;
        }
        case 2: {
          Analytics.EventBuilder event = Analytics.getInstance().newEvent();
          event.put("page", "个人中心");
          event.report(1047);
          break;
        }
        default:
          break;
      }
    } else {
      Analytics.EventBuilder event = Analytics.getInstance().newEvent();
      event.put("title", InitManager.currentSoft.getTitle());
      event.put("adID", String.valueOf(InitManager.currentSoft.getId()));
      event.put("page", currentPageName());
      event.report(1518);
    }

  }

  /**
   * Returns the title of the tab at the current pager position; this relies on the pager and the
   * tab list sharing the same order.
   */
  public final String currentPageName() {
    int item = binding.mainViewPager.getCurrentItem();
    return TabManager.Companion.getInstance().getTabs().get(item).getTitle();
  }

  /**
   * Opens the game detail for AppConstants.appChannel, passed as the package name. It does so when
   * the channel is set and either differs from the stored last package name or the shown flag is
   * false. Returns whether it jumped; onCreate ignores the result.
   */
  public final boolean tryJumpApkTail() {
    final String preChannel = SpUtil.getString(
        "KEY_APK_TAIL_LAST_TIME_PKG_NAME", null);
    if (!TextUtils.isEmpty(AppConstants.appChannel)
        && (!AppConstants.appChannel.equals(preChannel)
        || !SpUtil.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false))) {

      // 跳转到pkgName对应的soft的详情界面
      SpUtil.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false);

      Logger.e(TAG, "apk-tail-jumpToGameDetail");
      ViewJumpManager.openGameDetail(this, "", AppConstants.appChannel, 0L);
      return true;
    }
    return false;
  }

  /**
   * 显示底部下载进度条，并恢复上次记录的下载任务进度
   */
  public final void showPurchaseDownloadView() {
    // The static listener lets BaseGameDetailBottomDownloadView report a newly downloading game
    // here, which is routed to showDownloadingGame.
    BaseGameDetailBottomDownloadView.Companion.setOnDownloadListener(game -> showDownloadingGame(game));
    // A stored task id makes the bar visible even when TaskGroup no longer has that task; only an
    // existing task fills in the game and its progress.
    String taskId = SpUtil.getString("KEY_PURCHASE_AMOUNT_TASK_ID");
    if (!TextUtils.isEmpty(taskId)) {
      if (TaskGroup.getInstance().getTask(taskId) != null) {
        DownloadInfo info = DownloadInfo.initSoftDataFromFile(taskId);
        DownloadTask task = TaskGroup.getInstance().getTask(taskId);
        try {
          GameInfo gameInfo = GameInfo.parseFrom(info.mSoftData);
          binding.purchaseDownloadView.setSoftData(gameInfo);
          // Progress is a percentage: 30 MB of 120 MB gives 25.0. The float multiply keeps the
          // byte division from truncating to zero.
          binding.purchaseDownloadView.setValue(task.getDownloadedBytes() * 1.0F / task.getTotalBytes() * 100.0F);
          binding.purchaseDownloadView.setOnClickListener(
              v -> ViewJumpManager.openGameDetail(this, "", gameInfo.getBase().getPkgName(), 0L));
          Analytics.EventBuilder event = Analytics.getInstance().newEvent();
          event.put("appName", gameInfo.getBase().getAppName());
          event.put("pkgName", gameInfo.getBase().getPkgName());
          event.report(1573);
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
        }
      }
      binding.purchaseDownloadView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Ignores null. Otherwise fills the bar with the new game, links it to the game detail and
   * reports 1573, without setting progress.
   */
  private void showDownloadingGame(GameInfo gameInfo) {
    if (gameInfo != null) {
      binding.purchaseDownloadView.setSoftData(gameInfo);
      binding.purchaseDownloadView.setVisibility(View.VISIBLE);
      binding.purchaseDownloadView.setOnClickListener(
          v -> ViewJumpManager.openGameDetail(this, "", gameInfo.getBase().getPkgName(), 0L));
      Analytics.EventBuilder event = Analytics.getInstance().newEvent();
      event.put("appName", gameInfo.getBase().getAppName());
      event.put("pkgName", gameInfo.getBase().getPkgName());
      event.report(1573);
    }
  }

}
