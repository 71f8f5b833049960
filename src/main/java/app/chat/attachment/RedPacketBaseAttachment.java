/*
 * Shared state for red-packet attachments: a reward type fixed by the subclass, id, money, tip,
 * status, a list of claim records and a RedPackageInfoModel. Subclasses write only the fields they
 * choose. fillRecords turns record models into the display list, and applyResult copies a claim
 * result into redPacketInfo.
 */
package app.chat.attachment;

import app.chat.message.RedPacketRecord;
import app.model.RedPacketRecordModel;
import app.model.RedPacketResultModel;

import com.veltevio.chat_lib.model.RedPackageInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包消息体
 */
public abstract class RedPacketBaseAttachment extends Attachment {
    public final int rewardType;
    /**
     * Null until fillRecords is first called.
     */
    public ArrayList<RedPacketRecord> records;
    public long redPacketId;
    public long money;
    public String tip;
    /**
     * Created in the constructor, so it is non-null unless setRedPacketInfo is passed null;
     * applyResult recreates it in that case.
     */
    public RedPackageInfoModel redPacketInfo;
    public int status;

    public RedPacketBaseAttachment(String attachType, int rewardType) {
        super(attachType);
        this.rewardType = rewardType;
        this.tip = "";
        if (this.redPacketInfo == null) {
            this.redPacketInfo = new RedPackageInfoModel();
        }
    }

    public final ArrayList<RedPacketRecord> getRecords() {
        return this.records;
    }

    public final long getRedPacketId() {
        return this.redPacketId;
    }

    public final long getMoney() {
        return this.money;
    }

    public final String getTip() {
        return this.tip;
    }

    public final RedPackageInfoModel getRedPacketInfo() {
        return this.redPacketInfo;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getRewardType() {
        return this.rewardType;
    }

    public final void setRedPacketId(long redPacketId) {
        this.redPacketId = redPacketId;
    }

    public final void setMoney(long money) {
        this.money = money;
    }

    public final void setTip(String tip) {
        this.tip = tip;
    }

    public final void setRedPacketInfo(RedPackageInfoModel redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void fillRecords(List<RedPacketRecordModel> result) {
        // The list is reused and cleared, so each call replaces the earlier records, and an empty
        // result leaves an empty list.
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.clear();
        for (RedPacketRecordModel record : result) {
            RedPacketRecord redPacketRecord = new RedPacketRecord();
            String nickName = record.getNickName();
            redPacketRecord.setNickname(nickName);
            String userIcon = record.getUserIcon();
            redPacketRecord.setUserIcon(userIcon);
            String gainAward = record.getGainAward();
            redPacketRecord.setGainAward(gainAward);
            this.records.add(redPacketRecord);
        }
    }

    /**
     * Status, money, tip and reward type are overwritten, but replies are appended with addAll, so
     * calling this twice with the same result lists each reply twice.
     */
    public final void applyResult(int status, RedPacketResultModel result) {
        if (this.redPacketInfo == null) {
            this.redPacketInfo = new RedPackageInfoModel();
        }
        // Only redPacketInfo changes; the top-level money, tip and status fields keep their
        // values.
        this.redPacketInfo.setRedPackageStatus(status);
        this.redPacketInfo.setRedPackageMoney(result.getMoney());
        this.redPacketInfo.getRedPackageReply().addAll(result.getRepliesList());
        String tips = result.getTips();
        this.redPacketInfo.setRedPackageTip(tips);
        this.redPacketInfo.setRedPackageRewardType(result.getType());
    }
}
