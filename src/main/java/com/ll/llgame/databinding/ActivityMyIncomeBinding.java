/*
 * Holds typed references to the views of the activity_my_income layout so callers need not look
 * each one up. Both inflate and bind lead to the same place: inflate builds the view tree with no
 * parent and hands its root to bind. bind looks up every child view by id and fails on the first
 * one that is absent. The result is an immutable holder whose fields all point into one view tree,
 * with the root frame stored twice.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

/**
 * Views of activity_my_income. The root frame holds the content (balance header, tabs, pager),
 * the title bar drawn over it, and the page state view and detail overlays added at run time.
 */
public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView myIncomeBalance;

  @NonNull
  public final LinearLayout myIncomeContent;

  /**
   * This is the same object as rootView, because bind casts the root view itself for both fields;
   * my_income_root is not searched for among the children.
   */
  @NonNull
  public final FrameLayout myIncomeRoot;

  @NonNull
  public final TabIndicator myIncomeTabIndicator;

  @NonNull
  public final TextView myIncomeTips;

  @NonNull
  public final GPGameTitleBar myIncomeTitleBar;

  @NonNull
  public final TextView myIncomeTotalIncome;

  @NonNull
  public final TextView myIncomeTotalWithdraw;

  @NonNull
  public final ViewPager myIncomeViewPager;

  @NonNull
  public final TextView myIncomeWithdraw;

  /**
   * Stores the views as given, with no checks. Only bind confirms that they all come from one
   * inflated tree, so a direct call could mix views from different trees.
   */
  public ActivityMyIncomeBinding(@NonNull FrameLayout rootView, @NonNull TextView myIncomeBalance,
      @NonNull LinearLayout myIncomeContent, @NonNull FrameLayout myIncomeRoot,
      @NonNull TabIndicator myIncomeTabIndicator, @NonNull TextView myIncomeTips,
      @NonNull GPGameTitleBar myIncomeTitleBar, @NonNull TextView myIncomeTotalIncome,
      @NonNull TextView myIncomeTotalWithdraw, @NonNull ViewPager myIncomeViewPager,
      @NonNull TextView myIncomeWithdraw) {
    this.rootView = rootView;
    this.myIncomeBalance = myIncomeBalance;
    this.myIncomeContent = myIncomeContent;
    this.myIncomeRoot = myIncomeRoot;
    this.myIncomeTabIndicator = myIncomeTabIndicator;
    this.myIncomeTips = myIncomeTips;
    this.myIncomeTitleBar = myIncomeTitleBar;
    this.myIncomeTotalIncome = myIncomeTotalIncome;
    this.myIncomeTotalWithdraw = myIncomeTotalWithdraw;
    this.myIncomeViewPager = myIncomeViewPager;
    this.myIncomeWithdraw = myIncomeWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, which is narrower than the View type the ViewBinding
    // interface declares.
    return rootView;
  }

  /**
   * This is the only inflate variant here, so this binding cannot attach itself to a container the
   * way the parent-taking variants in the other bindings can.
   */
  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_my_income, null, false);
    return bind(root);
  }

  /**
   * findViewById checks the root and all its descendants. The lookups run in the name order of the
   * ids, so if both my_income_tips and my_income_withdraw are missing, the message names
   * my_income_tips.
   */
  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.my_income_balance;
      TextView myIncomeBalance = rootView.findViewById(id);
      if (myIncomeBalance == null) {
        break missingId;
      }

      id = R.id.my_income_content;
      LinearLayout myIncomeContent = rootView.findViewById(id);
      if (myIncomeContent == null) {
        break missingId;
      }

      id = R.id.my_income_tab_indicator;
      TabIndicator myIncomeTabIndicator = rootView.findViewById(id);
      if (myIncomeTabIndicator == null) {
        break missingId;
      }

      id = R.id.my_income_tips;
      TextView myIncomeTips = rootView.findViewById(id);
      if (myIncomeTips == null) {
        break missingId;
      }

      id = R.id.my_income_title_bar;
      GPGameTitleBar myIncomeTitleBar = rootView.findViewById(id);
      if (myIncomeTitleBar == null) {
        break missingId;
      }

      id = R.id.my_income_total_income;
      TextView myIncomeTotalIncome = rootView.findViewById(id);
      if (myIncomeTotalIncome == null) {
        break missingId;
      }

      id = R.id.my_income_total_withdraw;
      TextView myIncomeTotalWithdraw = rootView.findViewById(id);
      if (myIncomeTotalWithdraw == null) {
        break missingId;
      }

      id = R.id.my_income_view_pager;
      ViewPager myIncomeViewPager = rootView.findViewById(id);
      if (myIncomeViewPager == null) {
        break missingId;
      }

      id = R.id.my_income_withdraw;
      TextView myIncomeWithdraw = rootView.findViewById(id);
      if (myIncomeWithdraw == null) {
        break missingId;
      }

      // The root carries its own id; a root of another type throws ClassCastException here.
      FrameLayout myIncomeRoot = (FrameLayout) rootView;

      // The same cast root goes in twice, first as rootView and again as myIncomeRoot.
      return new ActivityMyIncomeBinding((FrameLayout) rootView, myIncomeBalance, myIncomeContent,
          myIncomeRoot, myIncomeTabIndicator, myIncomeTips, myIncomeTitleBar, myIncomeTotalIncome,
          myIncomeTotalWithdraw, myIncomeViewPager, myIncomeWithdraw);
    }
    // The id is turned into its full resource name, in package:id/entry form. For example, a
    // missing withdraw view gives a message ending in id/my_income_withdraw.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path. The failure comes out as a NullPointerException that
    // carries the resource name rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
