/*
 * Gives the exchange income activity typed handles to its title bar, tab strip and pager under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind resolves each
 * required id and throws with the missing view's resource name if any is absent. Nothing here
 * connects the tabs to the pager.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.quanquanyouxi.apk.R;

/**
 * Binds activity_exchange_income: the title bar and the two income tabs with their pager.
 */
public final class ActivityExchangeIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager exchangeIncomeViewPager;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityExchangeIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager exchangeIncomeViewPager, @NonNull TabIndicator tabIndicator,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.exchangeIncomeViewPager = exchangeIncomeViewPager;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the null parent is never used because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so the same root
    // is returned either way.
    View root = inflater.inflate(R.layout.activity_exchange_income, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeIncomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exchange_income_view_pager;
      ViewPager exchangeIncomeViewPager = rootView.findViewById(id);
      if (exchangeIncomeViewPager == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast requires a LinearLayout root,
      // otherwise it throws ClassCastException.
      return new ActivityExchangeIncomeBinding((LinearLayout) rootView, exchangeIncomeViewPager,
          tabIndicator, titleBar);
    }
    // For example, a name ending in id/tab_indicator when the tab strip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
