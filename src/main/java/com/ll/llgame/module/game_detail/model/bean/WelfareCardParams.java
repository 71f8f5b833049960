/*
 * Mutable holder whose setters are called before the pop-up reads it. The two strings start empty
 * rather than null, while the card list stays null until setCardListInfo is called.
 */
package com.ll.llgame.module.game_detail.model.bean;

import app.model.CardListInfo;

/**
 * What the welfare-card pop-up of the game detail page shows: the game's name and package and the
 * welfare cards the game supports.
 */
public class WelfareCardParams {
    private String appName = "";
    private String pkgName = "";
    /**
     * Stays null until setCardListInfo runs, so readers must handle a pop-up with no card list.
     */
    private CardListInfo cardListInfo;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public CardListInfo getCardListInfo() {
        return cardListInfo;
    }

    public void setCardListInfo(CardListInfo cardListInfo) {
        this.cardListInfo = cardListInfo;
    }
}
