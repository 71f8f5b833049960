/*
 * Stateless click handler shared through INSTANCE. On a click it opens the withdraw page through
 * ViewJumpManager and reports analytics code 3301, and MyIncomeActivity attaches it to its
 * withdraw button.
 */
package com.ll.llgame.module.my_income.view.activity;

import android.view.View;

import app.init.ViewJumpManager;
import app.eventbus.Analytics;

public final class ServiceClickListener implements View.OnClickListener {

  public static final ServiceClickListener INSTANCE = new ServiceClickListener();

  @Override
  public final void onClick(View view) {
    ViewJumpManager.instance.openWithdraw();
    Analytics.getInstance().getReporter().report(3301);
  }
}
