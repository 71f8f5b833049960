/*
 * A single shared instance reads the buyer notice from the app's string resources through the
 * application context, so callers pass no Context of their own.
 */
package com.ll.llgame.module.exchange.manager;

import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;

/**
 * The notice a buyer agrees to before buying an account.
 */
public final class BuyersNoticeManager {
    private static final BuyersNoticeManager INSTANCE = new BuyersNoticeManager();

    /**
     * The constructor is private, so INSTANCE is the only object ever made.
     */
    private BuyersNoticeManager() {
    }

    public static BuyersNoticeManager getInstance() {
        return INSTANCE;
    }

    /** The notice as shown. */
    public String getBuyersNotice() {
        return AppContext.getContext().getString(R.string.buyer_notice);
    }
}
