/*
 * Routes a banner tap. A positive app id on the linked game opens that game's detail page.
 * Otherwise the banner's own jump URL is opened, or failing that the game's URL. If neither URL is
 * set, nothing happens.
 */
package com.ll.llgame.helper;

import android.content.Context;
import android.text.TextUtils;

import app.init.ViewJumpManager;
import app.model.MineBannerData;
import app.utils.UrlUtil;

/**
 * Opens what a banner or ad points to: the game it links (its detail page), else its web link.
 */
public final class AdJumpHelper {

    private AdJumpHelper() {
    }

    public static void jump(Context context, MineBannerData data) {
        if (data == null) {
            return;
        }
        MineBannerData.GameLink game = data.getGameInfo();
        // An app id of 0 or less means no game is linked, and only then are the URLs tried.
        if (game.getAppId() > 0) {
            ViewJumpManager.openGameDetail(context, "", "", game.getAppId());
            return;
        }
        String url = !TextUtils.isEmpty(data.getJumpUrl()) ? data.getJumpUrl() : game.getUrl();
        if (!TextUtils.isEmpty(url)) {
            UrlUtil.openUrl(context, url);
        }
    }
}
