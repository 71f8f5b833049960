/*
 * Plain data holder for one guess-you-like module on the discover page. It is filled through
 * setters and read back through getters by its adapter row, and its item type is fixed at 1009.
 */
package app.guess;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;

import app.core.game.module.recommend.data.GuessYouLikeData;
import app.home.item.ActionInfo;

/**
 * A "guess you like" module of the discover page: its games, its title bar (actionInfo), its
 * module type (1 the AI recommend module, noticeModuleType() the new-game notice module), the
 * number of games a batch holds (aiLevel, read back as getIndex) and its left margin.
 */
public class GuessModule extends ItemData {
    /**
     * Callers compare getType against noticeModuleType to tell when a module is the notice module.
     */
    private static final int NOTICE_MODULE_TYPE = 2;

    private ArrayList<GuessYouLikeData> gameList;
    private ActionInfo actionInfo;
    private int type;
    /**
     * Filled by setAiLevel and read back by getIndex: the same value under two names.
     */
    private int index;
    private int marginLeft;

    public static int noticeModuleType() {
        return NOTICE_MODULE_TYPE;
    }

    public ArrayList<GuessYouLikeData> getGameList() {
        return gameList;
    }

    public void setData(ArrayList<GuessYouLikeData> gameList) {
        this.gameList = gameList;
    }

    public ActionInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public int getType() {
        return type;
    }

    public void setModule(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the batch size into index; the class has no field named aiLevel.
     */
    public void setAiLevel(int count) {
        this.index = count;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    @Override
    public int getItemType() {
        return 1009;
    }
}
