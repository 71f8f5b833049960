/*
 * Holds the app bar, banner, recommendation view, sort title and account list of
 * fragment_account_exchange, under a CoordinatorLayout root. inflate creates the tree with an
 * optional parent and passes it to bind. bind looks up the five ids in name order and throws
 * naming the first one missing. The binding only stores the references.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

import com.ll.llgame.module.exchange.view.widget.ExchangeOfficialRecommendView;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.view.widget.CommonBanner;
import com.quanquanyouxi.apk.R;

/**
 * Binds fragment_account_exchange: an app bar holding the banner, the official recommendations and
 * the sort title, above the list of accounts on sale.
 */
public final class FragmentAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The AppBarLayout is looked up like any other id. The binding does not check whether the
   * banner, recommendations and sort title sit inside it.
   */
  @NonNull
  public final AppBarLayout fragmentExchangeAppBarLayout;

  @NonNull
  public final CommonBanner fragmentExchangeBanner;

  @NonNull
  public final ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend;

  @NonNull
  public final RecyclerView fragmentExchangeRecyclerView;

  @NonNull
  public final ExchangeSortTitle fragmentExchangeSortTitle;

  /**
   * Stores the five views and the root as given. bind is the path that proves each one is
   * non-null.
   */
  public FragmentAccountExchangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentExchangeAppBarLayout,
      @NonNull CommonBanner fragmentExchangeBanner,
      @NonNull ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend,
      @NonNull RecyclerView fragmentExchangeRecyclerView,
      @NonNull ExchangeSortTitle fragmentExchangeSortTitle) {
    this.rootView = rootView;
    this.fragmentExchangeAppBarLayout = fragmentExchangeAppBarLayout;
    this.fragmentExchangeBanner = fragmentExchangeBanner;
    this.fragmentExchangeOfficialRecommend = fragmentExchangeOfficialRecommend;
    this.fragmentExchangeRecyclerView = fragmentExchangeRecyclerView;
    this.fragmentExchangeSortTitle = fragmentExchangeSortTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, the root is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The app bar is checked first. If both the banner and the sort title are missing,
   * fragment_exchange_banner is the id reported.
   */
  @NonNull
  public static FragmentAccountExchangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_exchange_app_bar_layout;
      AppBarLayout fragmentExchangeAppBarLayout = rootView.findViewById(id);
      if (fragmentExchangeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_banner;
      CommonBanner fragmentExchangeBanner = rootView.findViewById(id);
      if (fragmentExchangeBanner == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_official_recommend;
      ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend = rootView.findViewById(id);
      if (fragmentExchangeOfficialRecommend == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_recycler_view;
      RecyclerView fragmentExchangeRecyclerView = rootView.findViewById(id);
      if (fragmentExchangeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_sort_title;
      ExchangeSortTitle fragmentExchangeSortTitle = rootView.findViewById(id);
      if (fragmentExchangeSortTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new FragmentAccountExchangeBinding((CoordinatorLayout) rootView,
          fragmentExchangeAppBarLayout, fragmentExchangeBanner, fragmentExchangeOfficialRecommend,
          fragmentExchangeRecyclerView, fragmentExchangeSortTitle);
    }
    // The id that broke out of the block is turned into its full resource name, for example one
    // ending in id/fragment_exchange_sort_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
