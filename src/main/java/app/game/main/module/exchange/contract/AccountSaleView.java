/*
 * Callbacks the presenter needs from the screen; getPageView is read for every request sent while
 * the view is attached.
 */
package app.game.main.module.exchange.contract;

import app.model.net.PageView;

/**
 * The sell-account screen as its presenter sees it: the page its requests belong to, and the
 * one-time guide shown over the list.
 */
public interface AccountSaleView {

    PageView getPageView();

    void showSaleGuide();
}
