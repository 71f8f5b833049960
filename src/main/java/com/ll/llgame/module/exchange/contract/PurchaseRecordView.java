package com.ll.llgame.module.exchange.contract;

import app.model.net.PageView;

/**
 * The user's purchase-record page as its presenter sees it.
 */
public interface PurchaseRecordView {

    /** The page the presenter's requests answer to. */
    PageView getPageView();

    /** Reloads the records from the first page (after an order changed). */
    void refreshList();
}
