package com.client.app.ui.home.contract;

import java.util.List;

import app.model.GoodsItem;
import app.model.net.PageView;

/**
 * A page showing an account-exchange list. Its presenter tells it when loading ends, the official
 * recommendation (or that there is none) and the activity name; the page draws what it has.
 */
public interface ListView {

    /** The page whose life the requests follow. */
    PageView getPageView();

    /**
     * Every method but getPageView has an empty default, so a page overrides only what it draws.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showError(String message) {
    }

    default void showOfficialRecommend(List<GoodsItem> list) {
    }

    /**
     * Called when there is no recommendation; by default nothing is hidden.
     */
    default void hideOfficialRecommend() {
    }

    /**
     * Does nothing unless the page overrides it, so the activity name is dropped on pages that
     * don't.
     */
    default void showActivityName(String name) {
    }

    default void setSearchKey(String key) {
    }
}
