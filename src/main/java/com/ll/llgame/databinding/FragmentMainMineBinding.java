/*
 * Binds the mine page layout, whose root is a SwipeRefreshLayout, to its app bar, banners, tab
 * entrance container, tab indicator, pager, user header and floating top bar. inflate creates the
 * tree and hands it to bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent. Since the root is itself the refresh layout, no lookup is needed for
 * mineRefresh; it is the same object as rootView. Callers then wire adapters and listeners onto
 * these fields. The indicator is presumably paired with mineTabViewPager by calling code.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;

import com.ll.llgame.module.common.view.widget.SimpleIndicator;
import com.ll.llgame.module.main.view.widget.HolderMineTabUserLayout;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.ll.llgame.view.widget.CommonBanner;
import com.quanquanyouxi.apk.R;

/**
 * Binds fragment_main_mine. The root is the pull-to-refresh layout (mineRefresh); inside it
 * the app bar holds the user header, entrance banners, ad banner and the my-games tabs, and
 * the pager below scrolls with it. topBarUserView floats over the top.
 */
public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Same instance as mineRefresh; bind passes the one cast root into both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonBanner mineAdvertiseBanner;

  @NonNull
  public final ImageView mineBackground;

  @NonNull
  public final TextView mineMyGameTitle;

  /**
   * Never looked up by id: bind stores the root here, so refresh calls on this field and on
   * rootView affect the same view.
   */
  @NonNull
  public final SwipeRefreshLayout mineRefresh;

  @NonNull
  public final LinearLayout mineTabEntranceContainer;

  @NonNull
  public final SimpleIndicator mineTabIndicator;

  @NonNull
  public final ViewPager mineTabViewPager;

  @NonNull
  public final HolderMineTabUserLayout mineUserInfo;

  /**
   * Resolved last in bind, so it is only checked after every view inside the app bar was found.
   */
  @NonNull
  public final MineTopBar topBarUserView;

  public FragmentMainMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonBanner mineAdvertiseBanner,
      @NonNull ImageView mineBackground, @NonNull TextView mineMyGameTitle,
      @NonNull SwipeRefreshLayout mineRefresh, @NonNull LinearLayout mineTabEntranceContainer,
      @NonNull SimpleIndicator mineTabIndicator, @NonNull ViewPager mineTabViewPager,
      @NonNull HolderMineTabUserLayout mineUserInfo, @NonNull MineTopBar topBarUserView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mineAdvertiseBanner = mineAdvertiseBanner;
    this.mineBackground = mineBackground;
    this.mineMyGameTitle = mineMyGameTitle;
    this.mineRefresh = mineRefresh;
    this.mineTabEntranceContainer = mineTabEntranceContainer;
    this.mineTabIndicator = mineTabIndicator;
    this.mineTabViewPager = mineTabViewPager;
    this.mineUserInfo = mineUserInfo;
    this.topBarUserView = topBarUserView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets this method decide when to call addView, which it does
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // After a break this variable still holds the last id tried. For example, a missing
    // mine_tab_indicator leaves id equal to R.id.mine_tab_indicator, and all later lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mine_advertise_banner;
      CommonBanner mineAdvertiseBanner = rootView.findViewById(id);
      if (mineAdvertiseBanner == null) {
        break missingId;
      }

      id = R.id.mine_background;
      ImageView mineBackground = rootView.findViewById(id);
      if (mineBackground == null) {
        break missingId;
      }

      id = R.id.mine_my_game_title;
      TextView mineMyGameTitle = rootView.findViewById(id);
      if (mineMyGameTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup because its id is the refresh layout itself; a root of
      // another type throws ClassCastException here rather than the usual NullPointerException.
      SwipeRefreshLayout mineRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.mine_tab_entrance_container;
      LinearLayout mineTabEntranceContainer = rootView.findViewById(id);
      if (mineTabEntranceContainer == null) {
        break missingId;
      }

      id = R.id.mine_tab_indicator;
      SimpleIndicator mineTabIndicator = rootView.findViewById(id);
      if (mineTabIndicator == null) {
        break missingId;
      }

      id = R.id.mine_tab_view_pager;
      ViewPager mineTabViewPager = rootView.findViewById(id);
      if (mineTabViewPager == null) {
        break missingId;
      }

      id = R.id.mine_user_info;
      HolderMineTabUserLayout mineUserInfo = rootView.findViewById(id);
      if (mineUserInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_user_view;
      MineTopBar topBarUserView = rootView.findViewById(id);
      if (topBarUserView == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView parameter; mineRefresh already holds the same
      // reference, so both fields point to one view.
      return new FragmentMainMineBinding((SwipeRefreshLayout) rootView, appBarLayout,
          mineAdvertiseBanner, mineBackground, mineMyGameTitle, mineRefresh,
          mineTabEntranceContainer, mineTabIndicator, mineTabViewPager, mineUserInfo,
          topBarUserView);
    }
    // The thrown message names only the first missing view; any others after it in the lookup
    // order are not reported until that one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
