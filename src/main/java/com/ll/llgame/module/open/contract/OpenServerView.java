package com.ll.llgame.module.open.contract;

import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter;

/**
 * A page showing a game's open-server table, as GameOpenServerPresenter sees it: the table's
 * adapter is refreshed when a reminder changes.
 */
public interface OpenServerView {

    GameOpenServerAdapter getOpenServerAdapter();
}
