/*
 * Holds one task's fields as plain mutable properties for the list adapter. The item type is fixed
 * at 1001 so the adapter can tell these rows apart. The only derived value is the reward text,
 * which getAwardCoin builds from coin and coinType.
 */
package com.ll.llgame.module.task.adapter.data;

import com.chad.library.adapter.base.entity.ItemData;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.base.util.GiftHelper;
import app.model.GameInfo;

/**
 * Row of the try-play task list (type 1001): the task, its game (llxSoftData), reward, how many
 * are left, when it ends (seconds), the user's status on it (1 playing ... 8 rejected) and the
 * section it is listed in (taskCategory, 1 recommended). The holder changes status and leftCount
 * as the user acts.
 */
public final class HolderTryPlayTaskData extends ItemData {

    private long taskId;
    /**
     * The strings start empty rather than null, so readers get text even before the setters run.
     */
    private String taskDesc = "";
    private String taskDetail = "";
    /**
     * The raw reward amount. Its unit depends on coinType, and it is read only through
     * getAwardCoin.
     */
    private int coin;
    private int coinType;
    /**
     * Stays null until set; nothing in this class checks it.
     */
    private GameInfo llxSoftData;
    private int leftCount;
    private int type;
    private int status;
    private String uploadUrl = "";
    private long expireTime;
    private int taskCategory;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /** The task's name, shown as "任务：…". */
    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    /** The task's full description. */
    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /** 1: the reward is money, in fen; otherwise coins. */
    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    /** The reward as shown: money in yuan, or the number of coins. */
    public String getAwardCoin() {
        // A money reward is divided by 100 before formatting: coin 150 becomes 1.5f, which
        // GiftHelper formats and the award string wraps. Any other coinType returns the raw count,
        // so 30 becomes "30".
        if (coinType == 1) {
            return AppContext.getContext().getString(R.string.try_play_task_list_award,
                    GiftHelper.formatNumber(coin / 100.0f));
        }
        return String.valueOf(coin);
    }

    public GameInfo getLlxSoftData() {
        return llxSoftData;
    }

    public void setLlxSoftData(GameInfo llxSoftData) {
        this.llxSoftData = llxSoftData;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(int taskCategory) {
        this.taskCategory = taskCategory;
    }

    @Override
    public int getItemType() {
        // The same constant for every instance; the adapter switches on it to choose this row's
        // holder.
        return 1001;
    }
}
