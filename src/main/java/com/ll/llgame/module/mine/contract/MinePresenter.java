package com.ll.llgame.module.mine.contract;

/**
 * Loads the user's summary for the mine page.
 */
public interface MinePresenter {

    void attachView(MineView view);

    void loadData();
}
