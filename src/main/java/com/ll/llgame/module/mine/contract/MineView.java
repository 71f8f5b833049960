package com.ll.llgame.module.mine.contract;

import app.home.item.LayoutConfig;
import app.model.net.PageView;

/**
 * The mine page as its presenter sees it: it shows the user's summary.
 */
public interface MineView {

    /** The page whose life the requests follow. */
    PageView getPageView();

    void showUserInfo(LayoutConfig userInfoLayoutConfig);
}
