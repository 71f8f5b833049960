/*
 * Data of the discover reward-games module, item type 1016: title, description, the try-play task
 * list and its count. Each is null or zero until set.
 */
package app.discover.item;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;

import app.model.TryPlayTaskInfo;

/**
 * The reward-games module of the discover page: its title, description, the try-play tasks and
 * how many there are.
 */
public class RewardItem extends ItemData {
    private String title;
    private String titleDesc;
    /**
     * Set on its own rather than derived from rewardList, so the two are not kept in step by this
     * class.
     */
    private long rewardCount;
    private ArrayList<TryPlayTaskInfo> rewardList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public long getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(long rewardCount) {
        this.rewardCount = rewardCount;
    }

    public ArrayList<TryPlayTaskInfo> getRewardList() {
        return rewardList;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setRewardList(ArrayList<TryPlayTaskInfo> rewardList) {
        this.rewardList = rewardList;
    }

    @Override
    public int getItemType() {
        return 1016;
    }
}
