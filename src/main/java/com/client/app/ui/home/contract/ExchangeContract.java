/*
 * attachView gives the presenter its ListView; loadExchangeList pages through sale items by start
 * and count.
 */
package com.client.app.ui.home.contract;

import com.chad.library.adapter.base.DataCallback;

/**
 * Loads an account-exchange page for its ListView: the official recommendation and the pages of
 * accounts on sale.
 */
public interface ExchangeContract {

    void attachView(ListView view);

    void detach();

    void loadRecommend();

    void loadExchangeList(int start, int count, DataCallback<?> callback);
}
