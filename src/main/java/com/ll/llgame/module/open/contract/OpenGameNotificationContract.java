package com.ll.llgame.module.open.contract;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The open-server reminder screen as its presenter sees it.
 */
public interface OpenGameNotificationContract {

    BaseActivity getBaseActivity();
}
